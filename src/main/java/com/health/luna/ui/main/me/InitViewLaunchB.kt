/*
 * Uploads the pregnancy-preparation goal from the fragment's lifecycle scope; only when the upload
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

// Switches the goal to pregnancy preparation and posts the change on the event bus.
class InitViewLaunchB(private val fragment: MeFragment) : () -> Unit {

    override fun invoke() {
        fragment.lifecycleScope.launch {
            val goal = MyGoal.PREPARE_PREGNANCY
            if (BusinessRepository.changeGoalUpload(goal, null)) {
                BusinessRepository.switchGoal(goal)
                // The previous goal is fixed as TRACKING_PERIOD rather than read back from the
                // repository.
                val event = GoalChangeEvent(MyGoal.TRACKING_PERIOD, goal)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, GoalChangeEvent::class.java.name)
            }
        }
    }
}
