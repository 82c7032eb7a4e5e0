package E2

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.resolve.OverridingStrategy
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil

/** Minified kotlin-reflect OverridingUtil: h is generateOverridesInFunctionGroup. */
typealias n_2 = OverridingUtil

@Suppress("UNCHECKED_CAST")
fun OverridingUtil.h(name: Name, fromSupertypes: Collection<*>?, fromCurrent: Collection<*>?, classDescriptor: ClassDescriptor, strategy: OverridingStrategy) =
    generateOverridesInFunctionGroup(
        name, fromSupertypes as Collection<CallableMemberDescriptor>, fromCurrent as Collection<CallableMemberDescriptor>, classDescriptor, strategy,
    )
