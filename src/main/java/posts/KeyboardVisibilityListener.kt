package posts

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.databinding.ActivityEditPostsBinding

/**
 * Keeps the editor's option bar above the keyboard: while the keyboard covers the bottom of the
 * content view, the bar is lifted by the covered height.
 */
class KeyboardVisibilityListener(
    private val contentView: View,
    private val activity: EditPostsActivity,
    private val binding: ActivityEditPostsBinding,
) : ViewTreeObserver.OnGlobalLayoutListener {
    private val visible = Rect()

    override fun onGlobalLayout() {
        if (activity.isFinishing) return
        contentView.getWindowVisibleDisplayFrame(visible)
        val covered = contentView.rootView.height - visible.bottom
        // Less than a sixth of the screen is the navigation bar, not a keyboard.
        val keyboardHeight = if (covered > contentView.rootView.height / 6) covered else 0
        binding.bottomOptions.translationY = -keyboardHeight.toFloat()
    }
}
