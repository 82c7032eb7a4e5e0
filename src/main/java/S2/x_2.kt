package S2

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

/** Minified kotlin-reflect KotlinType: s0() is its constructor, whose j() are the supertypes and i() the declaration. */
typealias x_2 = KotlinType

fun KotlinType.s0(): TypeConstructor = constructor

fun TypeConstructor.j(): Collection<KotlinType> = supertypes

fun TypeConstructor.i(): ClassifierDescriptor? = declarationDescriptor
