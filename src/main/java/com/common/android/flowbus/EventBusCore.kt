/*
 * Routes events by name through SharedFlows held in two maps, plain and sticky, each created on
 * first use by a post or an observer. postEvent emits into both flows of a name, so a sticky
 * observer that subscribes later still gets the latest value. The reified helpers key events by
 * the class name of T and reach the one shared instance through ApplicationScopeViewModelProvider.
 */
package com.common.android.flowbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The app-wide event bus: one SharedFlow per event name; a sticky flow replays the last event. */
class EventBusCore : ViewModel() {
    private val eventFlows = HashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = HashMap<String, MutableSharedFlow<Any>>()

    /**
     * Locked so two threads asking for a new name get the same flow, not two.
     */
    private fun getEventFlow(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> = synchronized(this) {
        (if (isSticky) stickyEventFlows else eventFlows).getOrPut(eventName) {
            // The unbounded extra buffer means tryEmit does not fail for lack of space while a
            // collector is slow.
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }
    }

    /** Delivers each event posted under eventName while owner is at least minActiveState. */
    fun <T : Any> observeEvent(
        owner: LifecycleOwner, eventName: String, minActiveState: Lifecycle.State,
        dispatcher: CoroutineDispatcher, isSticky: Boolean, onReceived: (T) -> Unit
    ): Job = owner.lifecycleScope.launch {
        // Collection stops when the owner falls below minActiveState and restarts on return; a
        // plain flow misses posts made meanwhile, a sticky one replays the last.
        owner.repeatOnLifecycle(minActiveState) {
            getEventFlow(eventName, isSticky).collect { withContext(dispatcher) { deliver(it, onReceived) } }
        }
    }

    /** Collects without a lifecycle, for as long as the calling coroutine runs. */
    suspend fun <T : Any> observeWithoutLifecycle(eventName: String, isSticky: Boolean, onReceived: (T) -> Unit) {
        getEventFlow(eventName, isSticky).collect { deliver(it, onReceived) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> deliver(value: Any, onReceived: (T) -> Unit) {
        try {
            // The cast is erased, so a wrong type fails inside onReceived; any ClassCastException,
            // including one from the handler's own code, is printed and swallowed.
            onReceived(value as T)
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
    }

    fun postEvent(value: Any, eventName: String) {
        listOf(getEventFlow(eventName, false), getEventFlow(eventName, true)).forEach { it.tryEmit(value) }
    }
}

/**
 * Events are keyed by T's class name, so a post and an observer match only on exactly the same
 * class.
 */
inline fun <reified T : Any> LifecycleOwner.observeEvent(
    dispatcher: CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main.immediate,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED,
    isSticky: Boolean = false,
    noinline onReceived: (T) -> Unit
): Job = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
    .observeEvent(this, T::class.java.name, minActiveState, dispatcher, isSticky, onReceived)

inline fun <reified T : Any> postEvent(event: T) =
    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, T::class.java.name)
