/*
 * Moves a pager to this listener's fixed position on click. Kinds 0 to 4 read target as one of
 * four screen bindings or MessageActivity and scroll its pager, and any other kind treats target
 * as a callback taking the position. A target that does not fit its kind throws ClassCastException
 * at click time.
 */
package app.book.ui

import android.view.View
import com.health.luna.business.posts.ui.comment.MessageActivity
import com.health.luna.databinding.ActivityBookBinding
import com.health.luna.databinding.FragmentBookBinding
import com.health.luna.databinding.FragmentMyMusicBinding
import com.health.luna.databinding.FragmentStoryBinding

class TabClickListener(val position: Int, val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as ActivityBookBinding).viewPager.setCurrentItem(position, true)
            1 -> (target as MessageActivity).binding.viewPager.setCurrentItem(position, true)
            2 -> (target as FragmentBookBinding).pager.setCurrentItem(position, true)
            3 -> (target as FragmentStoryBinding).viewPager.setCurrentItem(position, true)
            4 -> ((target as FragmentMyMusicBinding)).vpNoise.setCurrentItem(position, true)
            else -> {
                (target as (Int) -> Unit).invoke(position)
            }
        }
    }
}
