/*
 * Checks that postEvent reaches an observeEvent observer while its owner is resumed, and that
 * events stop arriving once the owner is destroyed.
 */
package com.common.android.flowbus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventBusCoreTest {
    class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun postedEventReachesObserverWhileActive() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val got = mutableListOf<String>()
        owner.observeEvent<String> { got += it }
        // Each idle runs the queued main-looper work, so the collector is set up, and a post is
        // delivered, before the next step or assert.
        shadowOf(Looper.getMainLooper()).idle()

        postEvent("hello")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hello"), got)

        // Once the owner is destroyed, "late" must leave the list as it was.
        owner.registry.currentState = Lifecycle.State.DESTROYED
        postEvent("late")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("hello"), got)
    }
}
