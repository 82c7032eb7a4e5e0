package A1;

/** Minified kotlin Result.Failure: the failed outcome of a runCatching (see j0.c_2.u). */
public final class o_2 {
    public final Throwable exception;

    public o_2(Throwable exception) {
        this.exception = exception;
    }
}
