package l3;

import kotlinx.coroutines.internal.SystemPropsKt;

/** Minified kotlinx-coroutines internal functions. */
public final class a_2 {
    /** systemProp$default(name, default, min, max, mask): an int system property; mask 4/8 default min/max to 1/MAX_VALUE. */
    public static int l(String name, int defaultValue, int minValue, int maxValue, int mask) {
        return SystemPropsKt.systemProp(name, defaultValue, (mask & 4) != 0 ? 1 : minValue,
                (mask & 8) != 0 ? Integer.MAX_VALUE : maxValue);
    }
}
