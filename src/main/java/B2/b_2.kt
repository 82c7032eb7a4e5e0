package B2

import kotlin.reflect.jvm.internal.impl.name.ClassId

/** Minified kotlin-reflect ClassId. */
typealias b_2 = ClassId
