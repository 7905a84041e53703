/*
 * Scroll listener for the story details app bar: the toolbar background alpha follows scroll
 * progress, and the title fades in once the cover leaves the screen and fades out when it returns.
 */
package app.sleep

import android.graphics.Rect
import android.view.View
import com.google.android.material.appbar.AppBarLayout
import com.health.luna.databinding.ActivityStoryDetailsBinding
import com.health.luna.ui.widget.appbarlayout.AppBarStateChangeListener

/** 封面滑出可见区域时淡入标题，滑回时淡出 */
class StoryAppBarListener(val binding: ActivityStoryDetailsBinding) :
    AppBarStateChangeListener() {
    override fun onProgressChanged(appBarLayout: AppBarLayout, percentage: Float) {
        var temp = Math.abs(percentage)
        // Alpha is 1.6 times the absolute progress, capped at 1; e.g. 0.5 gives 0.8, and 0.625 or
        // more gives full opacity.
        binding.ivToolbarBg.alpha = Math.min(temp + 0.6f * temp, 1f)
        val glob = Rect()
        appBarLayout.getHitRect(glob)
        // getGlobalVisibleRect overwrites glob and returns false when no part of the cover is
        // visible, which turns the title on.
        val showTitle: Boolean = !binding.ivCover.getGlobalVisibleRect(glob)
        if (!showTitle) {
            // Tag true marks the title as shown, so each fade starts only once per change.
            if (binding.tvNameTitle.tag == true) {
                binding.tvNameTitle.tag = null
                binding.tvNameTitle.animate().alpha(0f).start()
            }
        } else if (binding.tvNameTitle.tag == null) {
            binding.tvNameTitle.tag = true
            binding.tvNameTitle.animate().alpha(1f).start()
        }
    }

    override fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarStateChangeListener.State) {}
}
