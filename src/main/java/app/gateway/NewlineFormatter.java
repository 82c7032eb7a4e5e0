/*
 * Stateless LineFormatter that appends "\n" to the text, so "a" becomes "a\n", and reports a null
 * suffix.
 */
package app.gateway;

public final class NewlineFormatter implements LineFormatter {
    public static final NewlineFormatter instance = new NewlineFormatter();

    @Override
    public final String format(String text) {
        return text.concat("\n");
    }

    @Override
    public final String getSuffix() {
        return null;
    }
}
