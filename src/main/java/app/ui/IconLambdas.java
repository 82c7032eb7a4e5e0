/*
 * Static wrappers are built once, when the class is first loaded, so every caller shares the same
 * eight instances. Each wrapper pairs a false flag and a fixed integer with a lambda taken from
 * ComposeLambdas or NavIconFactory, and that inner lambda does the drawing.
 */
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
      // Assignment order does not matter here. Each line reads only static members of other
      // classes, and those classes initialize on first access.
      confirmButtonLabel = new LoweredComposableLambda(false, -1430222162, ComposeLambdas.BUTTON_CONFIRM);
      exitButtonLabel = new LoweredComposableLambda(false, 333787073, ComposeLambdas.BUTTON_EXIT);
      cancelButtonLabel = new LoweredComposableLambda(false, 122195806, ComposeLambdas.BUTTON_CANCEL);
      homeIcon = new LoweredComposableLambda(false, 1447245762, NavIconFactory.home);
      listIcon = new LoweredComposableLambda(false, 1506466499, NavIconFactory.list);
      starIcon = new LoweredComposableLambda(false, 1565687236, NavIconFactory.star);
      lockIcon = new LoweredComposableLambda(false, 1624907973, NavIconFactory.lock);
      settingsIcon = new LoweredComposableLambda(false, 1684128710, NavIconFactory.settings);
   }
}
