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

    /** trim(vararg chars) */
    public static String G0(String text, char... chars) {
        return StringsKt.trim(text, chars);
    }

    /** lineSequence */
    public static Sequence<String> g0(CharSequence text) {
        return StringsKt.lineSequence(text);
    }
}
