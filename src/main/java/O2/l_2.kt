package O2

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter

/** Minified kotlin-reflect ErrorReporter. */
typealias l_2 = ErrorReporter
