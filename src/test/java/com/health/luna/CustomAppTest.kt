/*
 * Checks that Robolectric builds the manifest's Application as CustomApp, that CustomApp.instance
 * is that same object, and that the first install time is non-negative.
 */
package com.health.luna

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomAppTest {
    @Test
    fun manifestApplicationIsCustomApp() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CustomApp)
        assertSame(app, CustomApp.instance)
        assertTrue(CustomApp.getFirstInstallTime() >= 0)
    }
}
