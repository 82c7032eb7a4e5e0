package m

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder

/** Minified kotlin-reflect KotlinClassFinder.Result: g is the binary class of a KotlinClass result. */
typealias u0_2 = KotlinClassFinder.Result

val KotlinClassFinder.Result.g: Any? get() = (this as? KotlinClassFinder.Result.KotlinClass)?.kotlinJvmBinaryClass
