package d2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType

/** Minified kotlin-reflect ClassDescriptor: f() defaultType, b0() staticScope, d() constructors. */
typealias e_2 = ClassDescriptor

fun ClassDescriptor.f(): SimpleType = defaultType

fun ClassDescriptor.b0(): MemberScope = staticScope

fun ClassDescriptor.d(): Collection<ClassConstructorDescriptor> = constructors
