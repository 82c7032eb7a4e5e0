package d2

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor

/** Minified kotlin-reflect CallableDescriptor. */
typealias s_2 = CallableDescriptor
