package E2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

/** Minified kotlin-reflect DescriptorUtils. */
object d_2 {
    /** isKindOf(descriptor, kind); R8 unboxed the ClassKind to its ordinal + 1 */
    @JvmStatic
    fun n(descriptor: DeclarationDescriptor?, kind: Int): Boolean = descriptor is ClassDescriptor && descriptor.kind == ClassKind.entries[kind - 1]
}
