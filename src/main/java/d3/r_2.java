package d3;

import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/** Minified kotlin.text functions. */
public final class r_2 {
    /** isBlank */
    public static boolean b0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim */
    public static CharSequence F0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** lineSequence */
    public static Sequence<String> g0(CharSequence text) {
        return StringsKt.lineSequence(text);
    }

    /** contains(char) */
    public static boolean Q(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }

    /** lastIndex */
    public static int W(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** drop(n) */
    public static String S(int n, String text) {
        return StringsKt.drop(text, n);
    }

    /** take(n) */
    public static String E0(int n, String text) {
        return StringsKt.take(text, n);
    }

    /** removePrefix */
    public static String k0(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** startsWith(char) */
    public static boolean u0(CharSequence text, char c) {
        return StringsKt.startsWith(text, c, false);
    }

    /** indexOf(char, startIndex, ignoreCase) with its default mask: bit 2 defaults the start, bit 4 ignoreCase */
    public static int Y(CharSequence text, char c, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) != 0 ? false : ignoreCase);
    }

    /** trim, under its real name */
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** isBlank, under its real name */
    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
