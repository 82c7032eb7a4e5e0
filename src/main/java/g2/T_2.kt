package g2

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/** Minified kotlin-reflect ValueParameterDescriptorImpl, with the members GatewayHelpers reads under their minified names. */
typealias T_2 = ValueParameterDescriptorImpl

/** index */
val ValueParameterDescriptorImpl.k: Int get() = index

/** isCrossinline */
val ValueParameterDescriptorImpl.m: Boolean get() = isCrossinline

/** isNoinline */
val ValueParameterDescriptorImpl.n: Boolean get() = isNoinline

/** varargElementType */
val ValueParameterDescriptorImpl.o: KotlinType? get() = varargElementType

/** declaresDefaultValue */
fun ValueParameterDescriptorImpl.x0(): Boolean = declaresDefaultValue()

/** source */
fun ValueParameterDescriptorImpl.i(): SourceElement = source
