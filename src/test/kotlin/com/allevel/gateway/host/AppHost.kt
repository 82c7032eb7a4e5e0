/*
 * Run by StartMain for -Dstart=app; it asserts nothing, so the run passes whatever the check did,
 * and the printed toast and finishing flag are its only result.
 */
package com.allevel.gateway.host

import com.allevel.gateway.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Starts MainActivity under Robolectric and prints what its install-signature check did. */
@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("APP toast: ${ShadowToast.getTextOfLatestToast()}")
        println("APP finishing: ${activity.isFinishing}")
    }
}
