/*
 * Three nullability values that TypeQualifier stores and NullabilityMapping maps to indexes.
 */
package typeinfo;

public enum Nullability {
    FORCE_FLEXIBILITY,
    NULLABLE,
    NOT_NULL,
}
