/*
 * Uploads the period-tracking goal from the fragment's lifecycle scope; only when the upload
 * reports success are the stored goal switched and the change posted, so a failed upload leaves
 * both untouched.
 */
package com.health.luna.ui.main.me

import androidx.lifecycle.lifecycleScope
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.model.MyGoal
import app.event.GoalChangeEvent
import kotlinx.coroutines.launch

// Switches the goal to period tracking and posts the change on the event bus.
class InitViewLaunchA(private val fragment: MeFragment) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch {
            val goal = MyGoal.TRACKING_PERIOD
            if (BusinessRepository.changeGoalUpload(goal, null)) {
                BusinessRepository.switchGoal(goal)
                // The previous goal is fixed as PREPARE_PREGNANCY rather than read back from the
                // repository.
                val event = GoalChangeEvent(MyGoal.PREPARE_PREGNANCY, goal)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, GoalChangeEvent::class.java.name)
            }
        }
    }
}
