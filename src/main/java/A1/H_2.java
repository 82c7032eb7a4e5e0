package A1;

import kotlin.Unit;

/** Minified kotlin Unit. */
public final class H_2 {
    public static final Unit a = Unit.INSTANCE;
}
