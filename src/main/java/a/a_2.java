package a;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/** Minified functions that R8 merged into one class (kotlin, compose-unit, compose-saveable, kotlin-reflect text). */
public final class a_2 {
    /** Intrinsics.compare(a, b): the int comparison behind compareBy/compareByDescending. */
    public static int n(int a, int b) {
        return Intrinsics.compare(a, b);
    }

    /** Long.coerceIn(min, max) */
    public static long m(long value, long min, long max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** isUpperCaseCharAt(index), ASCII only */
    public static boolean L(int index, String text) {
        char c = text.charAt(index);
        return 'A' <= c && c <= 'Z';
    }

    /** toLowerCaseAsciiOnly */
    public static String X(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            out.append('A' <= c && c <= 'Z' ? Character.toLowerCase(c) : c);
        }
        return out.toString();
    }

    /** Int.coerceIn(min, max), under its real name */
    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** The cached Icons.Filled.KeyboardArrowUp vector, which R8 gave this holder. */
    public static ImageVector e;
}
