package q2

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor

/** Minified kotlin-reflect LazyJavaClassDescriptor. */
typealias i_2 = LazyJavaClassDescriptor
