package com.health.luna.ui.main

import app.event.MainActionEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import java.util.concurrent.LinkedBlockingDeque

/**
 * The start-up queue of the main screen: each launch takes a fresh copy of [defaultActions]
 * (the splash sets [actionQueue]); [execute] hands the next action to MainActivity as a
 * [MainActionEvent], and each dialog that an action opens calls [execute] again when it closes.
 */
object MainAction {

    enum class Action { NOTICE, VER_UPDATE, PUSH, CHECK_SLEEP, WIDGET }

    @Suppress("UNCHECKED_CAST")
    val defaultActions: LinkedBlockingDeque<Action>
        get() = MainActionActions.instance() as LinkedBlockingDeque<Action>

    var actionQueue: LinkedBlockingDeque<Action> = defaultActions

    fun execute() {
        val action = actionQueue.poll() ?: return
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(MainActionEvent(action), MainActionEvent::class.java.name)
    }

    /** The step goal dialog closed: the queue goes on. */
    fun onTargetComplete() {
        execute()
    }
}
