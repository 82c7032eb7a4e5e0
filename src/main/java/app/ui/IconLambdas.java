package app.ui;

import app.compose.LoweredComposableLambda;

/**
 * Holder of composable lambda definitions. The five navigation entries wrap the shared
 * NavIconFactory instances and the three button labels wrap ComposeLambdas constants; each carries
 * its own fixed integer.
 */
public abstract class IconLambdas {

   public static final LoweredComposableLambda homeIcon;
   public static final LoweredComposableLambda listIcon;
   public static final LoweredComposableLambda lockIcon;
   public static final LoweredComposableLambda confirmButtonLabel;
   public static final LoweredComposableLambda cancelButtonLabel;
   public static final LoweredComposableLambda exitButtonLabel;
   public static final LoweredComposableLambda settingsIcon;
   public static final LoweredComposableLambda starIcon;


   static {
      // All entries are created once, when the class is first initialised.
      ComposeLambdas confirm = ComposeLambdas.BUTTON_CONFIRM;
      confirmButtonLabel = new LoweredComposableLambda(false, -1430222162, confirm);
      ComposeLambdas exit = ComposeLambdas.BUTTON_EXIT;
      exitButtonLabel = new LoweredComposableLambda(false, 333787073, exit);
      ComposeLambdas cancel = ComposeLambdas.BUTTON_CANCEL;
      cancelButtonLabel = new LoweredComposableLambda(false, 122195806, cancel);
      NavIconFactory home = NavIconFactory.home;
      homeIcon = new LoweredComposableLambda(false, 1447245762, home);
      NavIconFactory list = NavIconFactory.list;
      listIcon = new LoweredComposableLambda(false, 1506466499, list);
      NavIconFactory star = NavIconFactory.star;
      starIcon = new LoweredComposableLambda(false, 1565687236, star);
      NavIconFactory lock = NavIconFactory.lock;
      lockIcon = new LoweredComposableLambda(false, 1624907973, lock);
      NavIconFactory settings = NavIconFactory.settings;
      settingsIcon = new LoweredComposableLambda(false, 1684128710, settings);
   }
}
