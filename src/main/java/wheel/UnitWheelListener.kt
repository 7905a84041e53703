package wheel

import app.settings2.AppSettings
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.health.luna.ui.temperature.TemperatureSettingActivity

/**
 * The temperature unit wheel: position 0 is Celsius and 1 Fahrenheit, the stored unit code. The
 * choice is stored first, so the label reads the new symbol.
 */
class UnitWheelListener(private val activity: TemperatureSettingActivity) : OnWheelChangedListener {
    override fun onWheelScrolled(view: WheelView, offset: Int) {}

    override fun onWheelSelected(view: WheelView, position: Int) {
        AppSettings.temperatureUnit = position
        activity.binding.tvUnit.text = AppSettings.getTemperatureSymbol()
    }

    override fun onWheelScrollStateChanged(view: WheelView, state: Int) {}

    override fun onWheelLoopFinished(view: WheelView) {}
}
