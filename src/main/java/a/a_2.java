package a;

import kotlin.jvm.internal.Intrinsics;

/** Minified kotlin functions (R8 merged several facades here). */
public final class a_2 {
    /** Intrinsics.compare(a, b): the int comparison behind compareBy/compareByDescending. */
    public static int n(int a, int b) {
        return Intrinsics.compare(a, b);
    }
}
