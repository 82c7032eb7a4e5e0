/*
 * Two qualifier values, read-only or mutable, that TypeQualifier keeps in its mutability field.
 */
package typeinfo;

public enum Mutability {
    READ_ONLY,
    MUTABLE,
}
