package com.allevel.gateway.host

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.UpstreamStub

/** Runs the upstream stand-in on -Dstub.port (ktor's logging needs Android's classes, so under Robolectric too). */
@RunWith(RobolectricTestRunner::class)
class StubHost {
    @Test
    fun serve() = UpstreamStub.main(emptyArray())
}
