/*
 * Starts a search from the search box. Either the IME search action or an Enter key press calls
 * performSearch with the current text of etSearch.
 */
package app.search.ui

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.health.luna.business.search.ui.SearchActivity
import com.health.luna.databinding.ActivitySearchBinding

// SearchEditorActionListener.kt - 搜索输入框事件监听
class SearchEditorActionListener(
    private val activity: SearchActivity,
    private val binding: ActivitySearchBinding
) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        var isHandled = false
        // Enter is matched only on ACTION_DOWN, so the key-up of the same press returns false and
        // does not search again. Returning true consumes the handled action.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
            (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
        ) {
            activity.performSearch(binding.etSearch.text.toString())
            isHandled = true
        }
        return isHandled
    }
}
