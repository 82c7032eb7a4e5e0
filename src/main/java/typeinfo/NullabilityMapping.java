/*
 * Fills one int array indexed by Nullability ordinal: NULLABLE gets 1, NOT_NULL gets 2, and
 * FORCE_FLEXIBILITY keeps the array default of 0.
 */
package typeinfo;

public abstract class NullabilityMapping {
    public static final int[] $SwitchMap$typeinfo$Nullability;

    // Maps Nullability ordinals to switch case labels
    static {
        int[] mapping = new int[Nullability.values().length];
        try {
            // A NoSuchFieldError for a missing constant is swallowed so that the other entry is
            // still set.
            mapping[Nullability.NULLABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            mapping[Nullability.NOT_NULL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$typeinfo$Nullability = mapping;
    }
}
