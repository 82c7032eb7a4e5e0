/*
 * Tests the shared health tracker: it classifies errors by exception and HTTP status, then tracks
 * a route key's cooldown, counters, latency average and recent call log.
 */
package app.gateway

import java.net.SocketTimeoutException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiHealthTrackerTest {
    @Test
    fun errorsAreClassified() {
        val t = ApiHealthTracker
        // A socket timeout maps to TIMEOUT, while any other IOException counts as SERVER.
        assertEquals(CallError.TIMEOUT, t.classifyError(0, null, SocketTimeoutException()))
        assertEquals(CallError.SERVER, t.classifyError(0, null, java.io.IOException()))
        assertEquals(CallError.AUTH, t.classifyHttpError(403, ""))
        // The hidden quota words match any body, so every 429 counts as an exhausted quota.
        assertEquals(CallError.QUOTA_EXHAUSTED, t.classifyHttpError(429, "slow down"))
        assertEquals(CallError.MODEL_NOT_FOUND, t.classifyHttpError(404, null))
        assertEquals(CallError.SERVER, t.classifyHttpError(502, null))
        assertEquals(CallError.CONTENT_FILTER, t.classifyHttpError(400, "bad"))
    }

    @Test
    fun failuresCoolDownAndSuccessesAverageLatency() {
        val t = ApiHealthTracker
        // The tracker is a single shared object, so this test uses its own route name to keep its
        // stats apart.
        val key = t.routeKey("cool", "m")
        assertEquals("cool::m", key)
        t.applyCooldown(key, CallError.SERVER)
        assertFalse(t.isAvailable(key))
        val cooling = t.keyStats.getValue(key)
        assertTrue(cooling.cooldownUntil - System.currentTimeMillis() in 14_000..15_000)
        // After an UNKNOWN failure the key reads as available again.
        t.applyCooldown(key, CallError.UNKNOWN)
        assertTrue(t.isAvailable(key))
        t.recordLatency(800, key)
        t.recordLatency(400, key)
        val record = t.keyStats.getValue(key)
        // Each cooldown counts as a failure and each latency as a success. The two successes clear
        // the consecutive run and average to (800 + 400) / 2 = 600 ms.
        assertEquals(listOf<Number>(2, 2, 0, 600L), listOf(record.success, record.failure, record.consecutiveFailures, record.avgLatencyMs))
        t.recordRequest("cool", "m", "HTTP 500", 12, CallError.SERVER)
        assertEquals(CallRecord("cool", "m", "HTTP 500", 12, CallError.SERVER, t.recentRequests.first().at), t.recentRequests.first())
        assertTrue(t.keyWeight(key) < t.healthScore(key))
    }
}
