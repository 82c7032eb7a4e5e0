package B2

import kotlin.reflect.jvm.internal.impl.name.Name

/** Minified kotlin-reflect Name: g is isSpecial, c() the identifier. */
typealias f = Name

val Name.g: Boolean get() = isSpecial

fun Name.c(): String = identifier
