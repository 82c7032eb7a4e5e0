/*
 * Carries three references as a single value. defaultTypeQualifiers is a kotlin.Lazy, so its value
 * is computed on the first getValue call rather than when this object is built.
 */
package typeinfo;

import kotlin.Lazy;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.JavaResolverComponents;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver;

/**
 * Holds the resolver components, typeParameterResolver and defaultTypeQualifiers together; all three are fixed at construction.
 */
public final class TypeContext {
    public final JavaResolverComponents components;
    public final TypeParameterResolver typeParameterResolver;
    public final Lazy defaultTypeQualifiers;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public TypeContext(JavaResolverComponents components, TypeParameterResolver typeParameterResolver, Lazy defaultTypeQualifiers) {
        this.components = components;
        this.typeParameterResolver = typeParameterResolver;
        this.defaultTypeQualifiers = defaultTypeQualifiers;
    }
}
