package N1;

import kotlin.jvm.functions.Function0;

/** Minified kotlin Function0. */
public interface a_2<R> extends Function0<R> {
}
