package app.reflect

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder

/** The kotlinJvmBinaryClass of a KotlinClassFinder.Result that is a KotlinClass, else null. */
val KotlinClassFinder.Result.binaryClass: Any? get() = (this as? KotlinClassFinder.Result.KotlinClass)?.kotlinJvmBinaryClass
