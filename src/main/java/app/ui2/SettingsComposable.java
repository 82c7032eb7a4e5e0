/*
 * Renders one of seven settings items, chosen by the index each instance carries. Cases 0 to 2
 * draw plain text labels, cases 3 and 4 draw arrow icons built from path nodes and cached in
 * static fields, case 5 draws the stock close icon, and the default branch draws a styled notice
 * paragraph. The seven shared instances are handed to LoweredComposableLambda in ListKeys and
 * SettingsKeys, and invoke expects a Composer and a Number as its two arguments.
 */
package app.ui2;

import app.compose.LoweredModifiers;
import app.compose.MaterialIconBuilder;
import app.compose.SolidColorBrush;
import app.compose.PackedColors;
import app.compose.LoweredIcon;

import kotlin.Unit;
import app.compose.LoweredText;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

public final class SettingsComposable implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 5 have their own case, and every other value,
     * including 6, falls to the default branch.
     */
    public final int index;
    public static final SettingsComposable backgroundItem = new SettingsComposable(0);
    public static final SettingsComposable thinkingPromptItem = new SettingsComposable(1);
    public static final SettingsComposable pullModelItem = new SettingsComposable(2);
    public static final SettingsComposable moveUpItem = new SettingsComposable(3);
    public static final SettingsComposable moveDownItem = new SettingsComposable(4);
    public static final SettingsComposable unexposedItem = new SettingsComposable(5);
    /**
     * Index 6 has no case of its own, so this item renders through the default branch as the
     * notice paragraph.
     */
    public static final SettingsComposable freeNoticeItem = new SettingsComposable(6);
    /** The arrow vectors of cases 3 and 4, built on first use. */
    private static ImageVector arrowUpIcon;
    private static ImageVector arrowDownIcon;

    /**
     * The index is stored without a range check, so a new instance with, say, 9 or -1 behaves
     * exactly like freeNoticeItem.
     */
    public SettingsComposable(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The empty base modifier that cases 3 to 5 size to 18 before passing it to
        // LoweredIcon.Icon.
        Modifier modifier = Modifier.Companion;
        Object unit = Unit.INSTANCE;
        // Every case skips emitting when the low two bits of the second argument equal 2 and
        // composer.getSkipping() is true, and calls composer.skipToGroupEnd() instead; 6 & 3 = 2 can skip, while 7 & 3 =
        // 3 always emits.
        switch (this.index) {
            // Cases 0 to 2 differ only in the label string; each passes the same default arguments
            // and the same trailing integers to LoweredText.Text.
            case 0: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    LoweredText.Text("背景设定", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    // skipToGroupEnd lets the composer keep what an earlier pass emitted for this
                    // group instead of emitting it again.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    LoweredText.Text("自定义思考提示词", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    LoweredText.Text("先去接口里拉模型", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Builds and caches the arrow-up icon on first use
                    ImageVector imageVector = arrowUpIcon;
                    // The built vector is stored in arrowUpIcon so later calls reuse it; a null field
                    // causes a rebuild.
                    if (imageVector == null) {
                        // Traced in absolute coordinates, the outline runs from (7.41,15.41) to
                        // (12,10.83), then by +(4.59,4.58) to (16.59,15.41), to (18,14), by
                        // (-6,-6) to (12,8), by (-6,+6) to (6,14), and Close returns to the start,
                        // which gives a chevron with its point at the top.
                        MaterialIconBuilder builder = new MaterialIconBuilder("Filled.KeyboardArrowUp");
                        SolidColorBrush value = new SolidColorBrush(PackedColors.Black);
                        // Capacity 32 is only an initial size; this path adds seven nodes.
                        ArrayList nodes = new ArrayList(32);
                        nodes.add(new PathNode.MoveTo(7.41f, 15.41f));
                        nodes.add(new PathNode.LineTo(12.0f, 10.83f));
                        nodes.add(new PathNode.RelativeLineTo(4.59f, 4.58f));
                        nodes.add(new PathNode.LineTo(18.0f, 14.0f));
                        nodes.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                        nodes.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        nodes.add(PathNode.Close.INSTANCE);
                        MaterialIconBuilder.addPath(builder, nodes, value);
                        imageVector = builder.build();
                        arrowUpIcon = imageVector;
                    }
                    LoweredIcon.Icon(imageVector, "上移", LoweredModifiers.size(modifier, 18), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Builds and caches the arrow-down icon on first use
                    ImageVector imageVector = arrowDownIcon;
                    // Uses the same caching as case 3, kept in arrowDownIcon; both arrows are drawn at
                    // size 18 with the same trailing arguments.
                    if (imageVector == null) {
                        // Mirrors case 3: (7.41,8.59) to (12,13.17), by +(4.59,-4.58) to
                        // (16.59,8.59), to (18,10), by (-6,+6) to (12,16), by (-6,-6) to (6,10),
                        // then by (1.41,-1.41) back onto (7.41,8.59) before Close, so this path
                        // has eight nodes where case 3 has seven.
                        MaterialIconBuilder builder = new MaterialIconBuilder("Filled.KeyboardArrowDown");
                        SolidColorBrush value = new SolidColorBrush(PackedColors.Black);
                        ArrayList nodes = new ArrayList(32);
                        nodes.add(new PathNode.MoveTo(7.41f, 8.59f));
                        nodes.add(new PathNode.LineTo(12.0f, 13.17f));
                        nodes.add(new PathNode.RelativeLineTo(4.59f, -4.58f));
                        nodes.add(new PathNode.LineTo(18.0f, 10.0f));
                        nodes.add(new PathNode.RelativeLineTo(-6.0f, 6.0f));
                        nodes.add(new PathNode.RelativeLineTo(-6.0f, -6.0f));
                        nodes.add(new PathNode.RelativeLineTo(1.41f, -1.41f));
                        nodes.add(PathNode.Close.INSTANCE);
                        MaterialIconBuilder.addPath(builder, nodes, value);
                        imageVector = arrowDownIcon = builder.build();
                    }
                    LoweredIcon.Icon(imageVector, "下移", LoweredModifiers.size(modifier, 18), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // This icon comes from CloseKt.getClose() and is not cached here.
                    LoweredIcon.Icon(CloseKt.getClose(Icons.Filled.INSTANCE), "不暴露", LoweredModifiers.size(modifier, 18), 0L, composer, 432, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Text size 12 and line height 19 both go through TextUnitKt.getSp; the colour constant
                    // is passed as given.
                    long textSize = TextUnitKt.getSp(12);
                    long lineHeight = TextUnitKt.getSp(19);
                    // Unlike cases 0 to 2, this call supplies a colour, a font size and a line
                    // height, and its trailing integers differ from theirs.
                    LoweredText.Text("完全免费：没有付费版、内购、授权码或解锁收费。任何收费售卖都不是开发者，请直接拒绝。", null, ColorKt.Color(4287249170L), textSize, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0, null, null, composer, 3462, 6, 130034);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
