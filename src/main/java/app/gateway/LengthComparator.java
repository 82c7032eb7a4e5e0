/*
 * Comparator for sorting strings by length, longest first; both arguments are cast to String, so
 * other element types throw ClassCastException.
 */
package app.gateway;

import java.util.Comparator;

public final class LengthComparator implements Comparator {
    public final int mode;

    public LengthComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // Longer strings sort first.
        switch (this.mode) {
            case 0:
                String second = (String) o2;
                String first = (String) o1;
                // compare("ab", "abc") is Integer.compare(3, 2) = 1, so "abc" comes first; equal
                // lengths give 0.
                return Integer.compare(second.length(), first.length());
            default:
                String second2 = (String) o2;
                String first2 = (String) o1;
                return Integer.compare(second2.length(), first2.length());
        }
    }
}
