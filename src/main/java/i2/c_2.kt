package i2

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass

/** Minified kotlin-reflect KotlinJvmBinaryClass. */
typealias c_2 = KotlinJvmBinaryClass
