/*
 * Logs only the start and end of the transition under one debug tag, and leaves cancel, pause and
 * resume empty.
 */
package app.news

import android.transition.Transition
import com.health.luna.utils.LogUtil

/** Logs the stages of a detail page's shared-image enter transition. */
class SharedElementTransitionListener : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {
        LogUtil.debugWithTag("shared element transition start", "FloLog")
    }

    override fun onTransitionEnd(transition: Transition) {
        LogUtil.debugWithTag("shared element transition end", "FloLog")
    }

    /**
     * A cancelled transition logs nothing, so a start line with no end line can mean a cancel.
     */
    override fun onTransitionCancel(transition: Transition) {}

    override fun onTransitionPause(transition: Transition) {}

    override fun onTransitionResume(transition: Transition) {}
}
