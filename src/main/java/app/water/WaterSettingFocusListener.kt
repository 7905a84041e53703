/*
 * On losing focus, a current value below the activity's minimum is raised to that minimum and the
 * display refreshed; values at or above it are left alone.
 */
package app.water

import android.view.View
import com.health.luna.business.water.ui.WaterSettingActivity

class WaterSettingFocusListener(private val activity: WaterSettingActivity) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus && activity.currentValue < activity.minValue) {
            activity.currentValue = activity.minValue
            activity.refreshValue()
        }
    }
}
