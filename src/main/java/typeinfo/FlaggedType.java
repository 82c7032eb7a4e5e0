/*
 * Holds a SimpleType together with an int flags value and a marked flag, all fixed at
 * construction.
 */
package typeinfo;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class FlaggedType {
    public final SimpleType baseType;
    public final int flags;
    public final boolean isMarked;

    public FlaggedType(SimpleType baseType, int flags, boolean isMarked) {
        this.baseType = baseType;
        this.flags = flags;
        this.isMarked = isMarked;
    }
}
