/*
 * Runnable that reads the app instance and the bottom indicator's height, using neither value.
 */
package mainui

import com.health.luna.CustomApp
import com.health.luna.ui.main.MainActivity

class MainBindingHeightCheck(private val activity: MainActivity) : Runnable {
    override fun run() {
        val application = CustomApp.instance
        val height = activity.binding.bottomIndicator.height
    }
}
