/*
 * Listens to a settings-panel animation and shows the top and bottom divider lines once it ends;
 * start and repeat do nothing.
 */
package app.listener2

import android.view.View
import android.view.animation.Animation
import com.health.luna.business.book.read.ui.ReadSettingOneView

class ReadSettingAnimationListener(
    val settingView: ReadSettingOneView
) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    /**
     * Fires after the last frame, so the lines stay hidden throughout the animation.
     */
    override fun onAnimationEnd(animation: Animation) {
        val topLine = settingView.binding.lineView
        topLine.visibility = View.VISIBLE

        val bottomLine = settingView.binding.bottomLineView
        bottomLine.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
