package i2

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion
import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Minified kotlin-reflect KotlinClassFinder: a is findKotlinClassOrContent. */
typealias b_2 = KotlinClassFinder

fun KotlinClassFinder.a(classId: ClassId, metadataVersion: MetadataVersion): KotlinClassFinder.Result? =
    findKotlinClassOrContent(classId, metadataVersion)
