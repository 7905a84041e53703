/*
 * Applies a unit picked in the picker: it stores the result in AppSettings, refreshes the
 * activity's display, posts a HeightChangedEvent named by its class on the application-scope view
 * model, then marks the activity as changed. Show, dismiss and cancel do nothing.
 */
package app.callback

import app.settings2.AppSettings
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.ui.weight.WeightSettingActivity
import app.event.HeightChangedEvent
import picker.PickerListener

class WeightSettingCallback(val activity: WeightSettingActivity) : PickerListener {
    override fun onShow() {}
    override fun onSelected(result: Int) {
        AppSettings.weightHeightUnit = result
        activity.updateDisplay()
        val evt = HeightChangedEvent()
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(evt,
            HeightChangedEvent::class.java.getName()
        )
        activity.hasChanged = true
    }

    override fun onDismiss() {}
    override fun onCancel() {}
}
