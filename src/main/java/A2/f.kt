package A2

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion

/** Minified kotlin-reflect MetadataVersion (the version KotlinClassFinder reads with). */
typealias f = MetadataVersion
