package app.ui;

import composable.SettingDef;

/**
 * Holder of composable lambda definitions. The five navigation entries wrap the shared
 * NavIconFactory instances and the three button labels wrap ComposeLambdas constants; each carries
 * its own fixed integer.
 */
public abstract class IconLambdas {

   public static final SettingDef homeIcon;
   public static final SettingDef listIcon;
   public static final SettingDef lockIcon;
   public static final SettingDef confirmButtonLabel;
   public static final SettingDef cancelButtonLabel;
   public static final SettingDef exitButtonLabel;
   public static final SettingDef settingsIcon;
   public static final SettingDef starIcon;


   static {
      // All entries are created once, when the class is first initialised.
      ComposeLambdas confirm = ComposeLambdas.BUTTON_CONFIRM;
      confirmButtonLabel = new SettingDef(false, -1430222162, confirm);
      ComposeLambdas exit = ComposeLambdas.BUTTON_EXIT;
      exitButtonLabel = new SettingDef(false, 333787073, exit);
      ComposeLambdas cancel = ComposeLambdas.BUTTON_CANCEL;
      cancelButtonLabel = new SettingDef(false, 122195806, cancel);
      NavIconFactory home = NavIconFactory.home;
      homeIcon = new SettingDef(false, 1447245762, home);
      NavIconFactory list = NavIconFactory.list;
      listIcon = new SettingDef(false, 1506466499, list);
      NavIconFactory star = NavIconFactory.star;
      starIcon = new SettingDef(false, 1565687236, star);
      NavIconFactory lock = NavIconFactory.lock;
      lockIcon = new SettingDef(false, 1624907973, lock);
      NavIconFactory settings = NavIconFactory.settings;
      settingsIcon = new SettingDef(false, 1684128710, settings);
   }
}
