package q2

import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope

/** Minified kotlin-reflect LazyJavaStaticClassScope. */
typealias B_2 = LazyJavaStaticClassScope
