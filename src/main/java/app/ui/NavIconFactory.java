/*
 * Draws five filled 24-unit vector icons (home, list, star, lock, settings) as composable content
 * picked by kind. The five static instances are shared by all callers, and each reuses the vector
 * cached in a static field. When the field is null on first use, invoke builds the vector path by
 * path, stores it, and then emits an Icon. Before drawing, every branch checks Compose's skip
 * condition.
 */
package app.ui;

import app.compose.LoweredModifiers;
import app.compose.IconCache;
import app.compose.PackedColors;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;

import androidx.compose.ui.graphics.vector.PathBuilder;

import app.compose.SolidColorBrush;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;



import app.compose.LoweredIcon;


import util.ErrorLogger;

import app.compose.MaterialIconBuilder;

import java.util.List;

public final class NavIconFactory implements Function2 {

   /**
    * One shared instance per kind, 0 through 4. A kind outside 0 to 3 falls to the default branch
    * and draws the settings icon.
    */
   public static final NavIconFactory home = new NavIconFactory(0);
   public static final NavIconFactory list = new NavIconFactory(1);
   public static final NavIconFactory star = new NavIconFactory(2);
   public static final NavIconFactory lock = new NavIconFactory(3);
   public static final NavIconFactory settings = new NavIconFactory(4);
   public final int kind;

   public NavIconFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Unit unit = Unit.INSTANCE;
      Modifier.Companion modifier = Modifier.Companion;
      switch (this.kind) {
         case 0: {
            Composer composer = (Composer) composerArg;
            // When the low two bits of changed equal 2 and the composer reports it may skip, the
            // group is skipped and the icon drawn earlier stays. Otherwise the icon is emitted
            // again from the cached vector.
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The vector is built on first use and cached afterwards
               ImageVector homeVector = IconCache.homeIcon;
               if (homeVector == null) {
                  MaterialIconBuilder builder = new MaterialIconBuilder("Filled.Home");
                  SolidColorBrush fill = new SolidColorBrush(PackedColors.Black);
                  PathBuilder path = new PathBuilder();
                  // Traced in absolute points: (10,20) up to (10,14), right to (14,14), down to
                  // (14,20), right to (19,20), up to (19,12), right to (22,12), to the roof apex
                  // (12,3), to (2,12), right to (5,12), then down to (5,20). close returns to
                  // (10,20), leaving a door gap from x 10 to 14.
                  path.moveTo(10.0F, 20.0F);
                  path.verticalLineToRelative(-6.0F);
                  path.horizontalLineToRelative(4.0F);
                  path.verticalLineToRelative(6.0F);
                  path.horizontalLineToRelative(5.0F);
                  path.verticalLineToRelative(-8.0F);
                  path.horizontalLineToRelative(3.0F);
                  path.lineTo(12.0F, 3.0F);
                  path.lineTo(2.0F, 12.0F);
                  path.horizontalLineToRelative(3.0F);
                  path.verticalLineToRelative(8.0F);
                  path.close();
                  MaterialIconBuilder.addPath(builder, path.getNodes(), fill);
                  homeVector = IconCache.homeIcon = builder.build();
               }
               // The icon gets size 20 on a fresh Modifier, and this call is the same in all five
               // branches.
               LoweredIcon.Icon(homeVector, null, LoweredModifiers.size(modifier, 20), 0L, composer, 432, 8);
            }
            return unit;
         }
         case 1: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // The list vector is read from and stored in ErrorLogger.listIcon, not IconCache.
               // The null check and the store below must name the same field, or the vector is
               // rebuilt on every composition.
               ImageVector listVector = ErrorLogger.listIcon;
               if (listVector == null) {
                  MaterialIconBuilder builder = new MaterialIconBuilder("Filled.List");
                  SolidColorBrush fill = new SolidColorBrush(PackedColors.Black);
                  PathBuilder path = new PathBuilder();
                  // Six closed rectangles. Three 2 by 2 squares span x 3 to 5, and three bars span
                  // x 7 to 21, at the rows y 7 to 9, 11 to 13 and 15 to 17. For example, the first
                  // square runs (3,13), (5,13), (5,11), (3,11) and back.
                  path.moveTo(3.0F, 13.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(3.0F, 11.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(3.0F, 17.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(3.0F, 15.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(3.0F, 9.0F);
                  path.horizontalLineToRelative(2.0F);
                  path.lineTo(5.0F, 7.0F);
                  path.lineTo(3.0F, 7.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(7.0F, 13.0F);
                  path.horizontalLineToRelative(14.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(7.0F, 11.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(7.0F, 17.0F);
                  path.horizontalLineToRelative(14.0F);
                  path.verticalLineToRelative(-2.0F);
                  path.lineTo(7.0F, 15.0F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  path.moveTo(7.0F, 7.0F);
                  path.verticalLineToRelative(2.0F);
                  path.horizontalLineToRelative(14.0F);
                  path.lineTo(21.0F, 7.0F);
                  path.lineTo(7.0F, 7.0F);
                  path.close();
                  MaterialIconBuilder.addPath(builder, path.getNodes(), fill);
                  listVector = ErrorLogger.listIcon = builder.build();
               }
               LoweredIcon.Icon(listVector, null, LoweredModifiers.size(modifier, 20), 0L, composer, 432, 8);
            }
            return unit;
         }
         case 2: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ImageVector starVector = IconCache.starIcon;
               if (starVector == null) {
                  MaterialIconBuilder builder = new MaterialIconBuilder("Filled.Star");
                  SolidColorBrush fill = new SolidColorBrush(PackedColors.Black);
                  PathBuilder path = new PathBuilder();
                  // Ten-point star with its tip at (12,2), symmetric about x 12. The relative
                  // steps resolve to (16.54,13.97), (14.81,8.63) and (7.46,13.97). For example,
                  // 18.18 and 5.82 are both 6.18 from 12.
                  path.moveTo(12.0F, 17.27F);
                  path.lineTo(18.18F, 21.0F);
                  path.lineToRelative(-1.64F, -7.03F);
                  path.lineTo(22.0F, 9.24F);
                  path.lineToRelative(-7.19F, -0.61F);
                  path.lineTo(12.0F, 2.0F);
                  path.lineTo(9.19F, 8.63F);
                  path.lineTo(2.0F, 9.24F);
                  path.lineToRelative(5.46F, 4.73F);
                  path.lineTo(5.82F, 21.0F);
                  path.close();
                  MaterialIconBuilder.addPath(builder, path.getNodes(), fill);
                  starVector = IconCache.starIcon = builder.build();
               }
               LoweredIcon.Icon(starVector, null, LoweredModifiers.size(modifier, 20), 0L, composer, 432, 8);
            }
            return unit;
         }
         case 3: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ImageVector lockVector = IconCache.lockIcon;
               if (lockVector == null) {
                  MaterialIconBuilder builder = new MaterialIconBuilder("Filled.Lock");
                  SolidColorBrush fill = new SolidColorBrush(PackedColors.Black);
                  PathBuilder path = new PathBuilder();
                  // The outer shackle arc runs from (17,6) over (12,1) to (7,6). The body is a
                  // rectangle from (4,8) to (20,22) with corners rounded by radius 2.
                  path.moveTo(18.0F, 8.0F);
                  path.horizontalLineToRelative(-1.0F);
                  path.lineTo(17.0F, 6.0F);
                  path.curveToRelative(0.0F, -2.76F, -2.24F, -5.0F, -5.0F, -5.0F);
                  // nodes is the builder's own list. A node appended to it directly takes its
                  // place between the surrounding builder calls in drawing order, and passing
                  // nodes to addPath is the same as passing path.getNodes().
                  List<PathNode> nodes = path.getNodes();
                  // This node uses absolute coordinates, unlike the relative builder calls around
                  // it. It reflects the previous curve's second control point (14.76,1) through
                  // (12,1) to (9.24,1), and ends at (7,6).
                  nodes.add(new PathNode.ReflectiveCurveTo(7.0F, 3.24F, 7.0F, 6.0F));
                  path.verticalLineToRelative(2.0F);
                  path.lineTo(6.0F, 8.0F);
                  path.curveToRelative(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
                  path.verticalLineToRelative(10.0F);
                  path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                  path.horizontalLineToRelative(12.0F);
                  path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                  path.lineTo(20.0F, 10.0F);
                  path.curveToRelative(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
                  path.close();
                  // A circle of radius 2 centered at (12,15), built from four quarter arcs that
                  // start and end at (12,17).
                  path.moveTo(12.0F, 17.0F);
                  path.curveToRelative(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
                  path.reflectiveCurveToRelative(0.9F, -2.0F, 2.0F, -2.0F);
                  path.reflectiveCurveToRelative(2.0F, 0.9F, 2.0F, 2.0F);
                  path.reflectiveCurveToRelative(-0.9F, 2.0F, -2.0F, 2.0F);
                  path.close();
                  // The inner shackle outline is an arc of radius 3.1 over (12,2.9) between x 8.9
                  // and 15.1, closed back along y 8.
                  path.moveTo(15.1F, 8.0F);
                  path.lineTo(8.9F, 8.0F);
                  path.lineTo(8.9F, 6.0F);
                  path.curveToRelative(0.0F, -1.71F, 1.39F, -3.1F, 3.1F, -3.1F);
                  path.curveToRelative(1.71F, 0.0F, 3.1F, 1.39F, 3.1F, 3.1F);
                  path.verticalLineToRelative(2.0F);
                  path.close();
                  // Passing nodes instead of path.getNodes() keeps the directly added node in
                  // place between its neighbours.
                  MaterialIconBuilder.addPath(builder, nodes, fill);
                  lockVector = IconCache.lockIcon = builder.build();
               }
               LoweredIcon.Icon(lockVector, null, LoweredModifiers.size(modifier, 20), 0L, composer, 432, 8);
            }
            return unit;
         }
         default: {
            Composer composer = (Composer) composerArg;
            if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               ImageVector settingsVector = IconCache.settingsIcon;
               if (settingsVector == null) {
                  MaterialIconBuilder builder = new MaterialIconBuilder("Filled.Settings");
                  SolidColorBrush fill = new SolidColorBrush(PackedColors.Black);
                  PathBuilder path = new PathBuilder();
                  // The gear outline starts and ends at (19.14,12.94), alternating short lines and
                  // small curves around eight teeth before close.
                  path.moveTo(19.14F, 12.94F);
                  path.curveToRelative(0.04F, -0.3F, 0.06F, -0.61F, 0.06F, -0.94F);
                  path.curveToRelative(0.0F, -0.32F, -0.02F, -0.64F, -0.07F, -0.94F);
                  path.lineToRelative(2.03F, -1.58F);
                  path.curveToRelative(0.18F, -0.14F, 0.23F, -0.41F, 0.12F, -0.61F);
                  path.lineToRelative(-1.92F, -3.32F);
                  path.curveToRelative(-0.12F, -0.22F, -0.37F, -0.29F, -0.59F, -0.22F);
                  path.lineToRelative(-2.39F, 0.96F);
                  path.curveToRelative(-0.5F, -0.38F, -1.03F, -0.7F, -1.62F, -0.94F);
                  path.lineTo(14.4F, 2.81F);
                  path.curveToRelative(-0.04F, -0.24F, -0.24F, -0.41F, -0.48F, -0.41F);
                  path.horizontalLineToRelative(-3.84F);
                  path.curveToRelative(-0.24F, 0.0F, -0.43F, 0.17F, -0.47F, 0.41F);
                  path.lineTo(9.25F, 5.35F);
                  List<PathNode> nodes = path.getNodes();
                  // Absolute CurveTo nodes take their points as given, not as offsets from the
                  // current point. This one ends at (7.63,6.29), where the lineTo below continues.
                  nodes.add(new PathNode.CurveTo(8.66F, 5.59F, 8.12F, 5.92F, 7.63F, 6.29F));
                  path.lineTo(5.24F, 5.33F);
                  path.curveToRelative(-0.22F, -0.08F, -0.47F, 0.0F, -0.59F, 0.22F);
                  path.lineTo(2.74F, 8.87F);
                  nodes.add(new PathNode.CurveTo(2.62F, 9.08F, 2.66F, 9.34F, 2.86F, 9.48F));
                  path.lineToRelative(2.03F, 1.58F);
                  nodes.add(new PathNode.CurveTo(4.84F, 11.36F, 4.8F, 11.69F, 4.8F, 12.0F));
                  path.reflectiveCurveToRelative(0.02F, 0.64F, 0.07F, 0.94F);
                  path.lineToRelative(-2.03F, 1.58F);
                  path.curveToRelative(-0.18F, 0.14F, -0.23F, 0.41F, -0.12F, 0.61F);
                  path.lineToRelative(1.92F, 3.32F);
                  path.curveToRelative(0.12F, 0.22F, 0.37F, 0.29F, 0.59F, 0.22F);
                  path.lineToRelative(2.39F, -0.96F);
                  path.curveToRelative(0.5F, 0.38F, 1.03F, 0.7F, 1.62F, 0.94F);
                  path.lineToRelative(0.36F, 2.54F);
                  path.curveToRelative(0.05F, 0.24F, 0.24F, 0.41F, 0.48F, 0.41F);
                  path.horizontalLineToRelative(3.84F);
                  path.curveToRelative(0.24F, 0.0F, 0.44F, -0.17F, 0.47F, -0.41F);
                  path.lineToRelative(0.36F, -2.54F);
                  path.curveToRelative(0.59F, -0.24F, 1.13F, -0.56F, 1.62F, -0.94F);
                  path.lineToRelative(2.39F, 0.96F);
                  path.curveToRelative(0.22F, 0.08F, 0.47F, 0.0F, 0.59F, -0.22F);
                  path.lineToRelative(1.92F, -3.32F);
                  path.curveToRelative(0.12F, -0.22F, 0.07F, -0.47F, -0.12F, -0.61F);
                  path.lineTo(19.14F, 12.94F);
                  path.close();
                  // An inner circle of radius 3.6 centered at (12,12). The three builder curves
                  // reach (8.4,12), (12,8.4) and (15.6,12), and the absolute reflective curve
                  // returns to the start at (12,15.6).
                  path.moveTo(12.0F, 15.6F);
                  path.curveToRelative(-1.98F, 0.0F, -3.6F, -1.62F, -3.6F, -3.6F);
                  path.reflectiveCurveToRelative(1.62F, -3.6F, 3.6F, -3.6F);
                  path.reflectiveCurveToRelative(3.6F, 1.62F, 3.6F, 3.6F);
                  nodes.add(new PathNode.ReflectiveCurveTo(13.98F, 15.6F, 12.0F, 15.6F));
                  path.close();
                  MaterialIconBuilder.addPath(builder, nodes, fill);
                  settingsVector = IconCache.settingsIcon = builder.build();
               }
               LoweredIcon.Icon(settingsVector, null, LoweredModifiers.size(modifier, 20), 0L, composer, 432, 8);
            }
            return unit;
         }
      }
   }
}
