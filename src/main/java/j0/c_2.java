package j0;

/** Minified kotlin Result helpers. */
public final class c_2 {
    /** createFailure: wraps the exception as a failed result. */
    public static Object u(Throwable exception) {
        return new A1.o_2(exception);
    }
}
