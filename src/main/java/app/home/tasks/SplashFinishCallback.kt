package app.home.tasks

import app.activity.ActivityVisibilityListener
import android.app.Activity
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.main.home.delegate.HomeScrollDelegate
import com.health.luna.ui.splash.SplashActivity

class SplashFinishCallback(val delegate: HomeScrollDelegate) : ActivityVisibilityListener {
    override fun onActivityVisibilityChanged(activity: Activity, visible: Boolean) {
        // This runs each time the splash screen becomes visible. It clears the shown-module
        // record, and the home page redraws.
        if (activity is SplashActivity && visible) {
            FunRecommendRepository.shownModules.clear()
            if (delegate.fragment is DateChangeListener) {
                (delegate.fragment as DateChangeListener).onDateChanged(null, false)
            }
        }
    }

}
