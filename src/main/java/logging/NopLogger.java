/*
 * Discards every message: each message method has an empty body, g always returns false, getName
 * returns "NOP", and one shared INSTANCE is what DelegatingLogger returns for disabled loggers.
 */
package logging;

import java.io.Serializable;

public final class NopLogger implements Logger, Serializable {
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void a(String message, Throwable cause) {
    }

    @Override
    public final void b(String message, Throwable cause) {
    }

    @Override
    public final void c(String message) {
    }

    @Override
    public final void d(String message) {
    }

    @Override
    public final void e(String message) {
    }

    @Override
    public final void f(String message) {
    }

    @Override
    public final boolean g() {
        return false;
    }

    @Override
    public final String getName() {
        return "NOP";
    }

    /**
     * Yields the class name followed by (NOP), for example logging.NopLogger(NOP).
     */
    public final String toString() {
        return getClass().getName() + "(NOP)";
    }
}
