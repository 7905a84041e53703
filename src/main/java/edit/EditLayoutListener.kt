package edit

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.health.luna.business.posts.ui.UserEditActivity

/** Watches the user edit screen's layout: once the soft keyboard has closed, the name field gives up its focus. */
class EditLayoutListener(private val activity: UserEditActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val root = activity.binding.root
        val frame = Rect()
        root.getWindowVisibleDisplayFrame(frame)
        val screenHeight = root.rootView.height
        // The keyboard is taken as open while it covers more than a quarter of the screen.
        if (screenHeight - frame.bottom <= screenHeight / 4) {
            activity.binding.etName.clearFocus()
        }
    }
}
