package typeinfo;

import S2.B_2;

/**
 * Immutable pairing of a base type with an int flag set and a mark bit.
 */
public final class FlaggedType {
    public final B_2 baseType;
    public final int flags;
    public final boolean isMarked;

    public FlaggedType(B_2 baseType, int flags, boolean isMarked) {
        this.baseType = baseType;
        this.flags = flags;
        this.isMarked = isMarked;
    }
}
