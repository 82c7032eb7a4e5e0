/*
 * Formats a piece of text and reports a suffix, which an implementation may leave null.
 */
package app.gateway;

public interface LineFormatter {
    String format(String text);

    String getSuffix();
}
