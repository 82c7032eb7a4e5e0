package e3

import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toTimeUnit

/** Minified kotlin.time DurationUnit; f is its TimeUnit. */
typealias d_2 = DurationUnit

val DurationUnit.f: TimeUnit get() = toTimeUnit()
