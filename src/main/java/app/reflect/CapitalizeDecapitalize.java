/*
 * Tests and lowercases ASCII letters only. isUpperCaseCharAt checks one character against
 * 'A'..'Z'. toLowerCaseAsciiOnly copies the text and lowers only those letters.
 */
package app.reflect;

/** kotlin-reflect's ASCII-only text helpers (capitalizeDecapitalize), which it keeps internal. */
public final class CapitalizeDecapitalize {
    /** isUpperCaseCharAt(index), ASCII only */
    public static boolean isUpperCaseCharAt(int index, String text) {
        // An index outside 0..length-1 throws StringIndexOutOfBoundsException.
        char c = text.charAt(index);
        return 'A' <= c && c <= 'Z';
    }

    /** toLowerCaseAsciiOnly */
    public static String toLowerCaseAsciiOnly(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // Other characters pass through unchanged, so "Ab1É" becomes "ab1É".
            out.append('A' <= c && c <= 'Z' ? Character.toLowerCase(c) : c);
        }
        return out.toString();
    }
}
