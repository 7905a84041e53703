/*
 * Supplies, through one shared instance, a new deque of MainAction.Action values in a fixed order
 * on each call.
 */
package com.health.luna.ui.main

import java.util.concurrent.LinkedBlockingDeque
import kotlin.jvm.internal.Lambda

/**
 * 실행될 액션 큐
 */
internal class MainActionActions : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        // Built fresh per call, so draining one deque leaves later calls unaffected; NOTICE is
        // taken first and WIDGET last.
        val dq = LinkedBlockingDeque<MainAction.Action>()
        dq.add(MainAction.Action.NOTICE)
        dq.add(MainAction.Action.VER_UPDATE)
        dq.add(MainAction.Action.PUSH)
        dq.add(MainAction.Action.CHECK_SLEEP)
        dq.add(MainAction.Action.WIDGET)
        return dq
    }

    companion object {
        val instance = MainActionActions()
    }

}
