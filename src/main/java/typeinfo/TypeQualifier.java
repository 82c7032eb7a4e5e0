/*
 * Holds a nullability, a mutability and two boolean flags, all fixed at construction; DEFAULT
 * leaves both enum fields null and both flags false.
 */
package typeinfo;

public final class TypeQualifier {
    public static final TypeQualifier DEFAULT = new TypeQualifier(null, false);
    public final Nullability nullability;
    public final Mutability mutability;
    public final boolean definitelyNotNull;
    public final boolean isTypeParameter;

    public TypeQualifier(Nullability nullability, Mutability mutability, boolean definitelyNotNull, boolean isTypeParameter) {
        this.nullability = nullability;
        this.mutability = mutability;
        this.definitelyNotNull = definitelyNotNull;
        this.isTypeParameter = isTypeParameter;
    }

    /**
     * Shorthand that leaves mutability null and isTypeParameter false.
     */
    public TypeQualifier(Nullability nullability, boolean definitelyNotNull) {
        this(nullability, null, definitelyNotNull, false);
    }
}
