/*
 * Makes a stretch of text in the post editor a link that opens the community guidelines screen,
 * drawn without an underline.
 */
package posts

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.health.luna.business.posts.ui.editpost.CommunityGuidelinesActivity
import com.health.luna.business.posts.ui.editpost.EditPostsActivity

class EditPostsGuidelineSpan(private val activity: EditPostsActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Clears the editor's pending action before the new screen starts.
        activity.pendingAction = null
        activity.startActivity(Intent(activity, CommunityGuidelinesActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The base call applies the link colour, and the next line turns off only the underline.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
