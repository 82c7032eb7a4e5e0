/*
 * Launches MainActivity under Robolectric, where the install lacks the expected signature, and
 * checks that it shows the signature toast and finishes.
 */
package com.allevel.gateway

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startRefusesAnInstallWithoutTheExpectedSignature() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("安装包签名异常，请从官方渠道重新安装", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }
}
