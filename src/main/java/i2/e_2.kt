package i2

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

/** Minified kotlin-reflect ErrorReporter. */
typealias e_2 = ErrorReporter
