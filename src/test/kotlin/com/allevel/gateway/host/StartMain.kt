/*
 * Runs the chosen host class through JUnitCore in this JVM, prints each failure's stack trace, and
 * exits with 0 only when the run succeeded, so the caller sees the outcome.
 */
package com.allevel.gateway.host

import kotlin.system.exitProcess
import org.junit.runner.JUnitCore

/** The start command's entry: -Dstart=gateway (GatewayHost), stub (StubHost), app (AppHost) or ui (UiHost). */
object StartMain {
    @JvmStatic
    fun main(args: Array<String>) {
        // Without -Dstart the gateway host runs; an unknown value throws before anything starts.
        val host = when (val start = System.getProperty("start", "gateway")) {
            "stub" -> StubHost::class.java
            "gateway" -> GatewayHost::class.java
            "app" -> AppHost::class.java
            "ui" -> UiHost::class.java
            else -> error("unknown -Dstart=$start")
        }
        val result = JUnitCore.runClasses(host)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
