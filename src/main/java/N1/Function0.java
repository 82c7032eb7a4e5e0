package N1;

/** Minified kotlin Function0 under the name the decompiled actions implement: N1.a_2. */
public interface Function0<R> extends a_2<R> {
}
