package app.callback3

import android.transition.Transition
import com.health.luna.utils.LogUtil

/** Watches the sleep FAQ detail's shared-element enter transition; it only logs its start and end. */
class SharedTransitionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        LogUtil.debugWithTag("shared element transition start", "FloLog")
    }

    override fun onTransitionEnd(transition: Transition) {
        LogUtil.debugWithTag("shared element transition end", "FloLog")
    }

    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
