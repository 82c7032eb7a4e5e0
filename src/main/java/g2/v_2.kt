package g2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor

/** Minified kotlin-reflect ClassConstructorDescriptor: l0() are its value parameters. */
typealias v_2 = ClassConstructorDescriptor

fun ClassConstructorDescriptor.l0(): List<ValueParameterDescriptor> = valueParameters
