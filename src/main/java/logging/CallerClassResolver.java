package logging;

// Widens access to the protected caller class stack.
public final class CallerClassResolver extends SecurityManager {
    /**
     * Public override of the protected SecurityManager method; it returns the classes on the
     * current call stack.
     */
    public final Class[] getClassContext() {
        return super.getClassContext();
    }
}
