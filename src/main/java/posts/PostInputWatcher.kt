/*
 * Only afterTextChanged acts: after every edit it checks the whole text again, so the publish
 * button follows the field's current content.
 */
package posts

import android.text.Editable
import android.text.TextWatcher
import com.health.luna.databinding.ActivityEditPostsBinding

/** Publishing is offered only while the post has some text. */
class PostInputWatcher(private val binding: ActivityEditPostsBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Null, empty or spaces-only text disables it.
        binding.publish.isEnabled = !s.isNullOrBlank()
    }
}
