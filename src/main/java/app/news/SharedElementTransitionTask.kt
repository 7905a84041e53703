/*
 * Completes a postponed shared-element entry into the news details screen. It finds the last image
 * or video row in the detail adapter and gives that row's image view the list's transition name.
 * It then installs fade and bounds/transform transitions on the window and resumes the postponed
 * transition. If that row is not attached or has no image view, nothing is set and
 * startPostponedEnterTransition is not called from here.
 */
package app.news

import android.transition.ChangeBounds
import android.transition.ChangeTransform
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionSet
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityNewsDetailsBinding
import com.health.luna.model.DataType
import com.health.luna.model.InfoDetailBean
import com.health.luna.ui.news.NewsDetailAdapter
import com.health.luna.ui.news.NewsDetailsActivity
import com.health.luna.utils.LogUtil

class SharedElementTransitionTask(
    private val binding: ActivityNewsDetailsBinding,
    private val activity: NewsDetailsActivity
) : Runnable {
    override fun run() {
        // position of the last image or video item, 1 if there is none
        var index = 1
        val adapter: NewsDetailAdapter = activity.newsDetailAdapter
        // Later matches overwrite earlier ones: image rows at 2 and 5 leave index 5. Types are
        // compared as enum ordinals.
        adapter.data.forEachIndexed { position, item ->
            val infoDetailBean = item as InfoDetailBean<*>
            if (infoDetailBean.type == DataType.Data_Image.ordinal ||
                infoDetailBean.type == DataType.Data_Video.ordinal
            ) {
                index = position
            }
        }
        val layoutManager: RecyclerView.LayoutManager? = binding.recyclerView.getLayoutManager()
        // Returns null when the row is not currently attached, e.g. not yet laid out or scrolled
        // off.
        val findViewByPosition: View? = layoutManager?.findViewByPosition(index)
        var findViewById: View? = null
        if (layoutManager != null && findViewByPosition != null) {
            findViewById = findViewByPosition.findViewById(R.id.iv_image)
        }
        if (findViewById != null) {
            LogUtil.debugWithTag("ActivityScienceDescBinding transition", "FloLog")
            // Must match the "transitionName" + newsId name set in NewsItemClickListener; a null
            // news gives the suffix "null".
            ViewCompat.setTransitionName(
                findViewById,
                "transitionName" + activity.news?.newsId
            )
            activity.getWindow().setEnterTransition(Fade())
            activity.getWindow().setExitTransition(Fade())
            // addTarget limits the bounds and transform changes to the found image view.
            val transitionSet: Transition =
                TransitionSet().addTransition(ChangeBounds())
                    .addTransition(ChangeTransform())
                    .addTarget(findViewById)
            activity.getWindow().setSharedElementEnterTransition(transitionSet)
            activity.getWindow().setSharedElementExitTransition(transitionSet)
            val sharedElementEnterTransition: Transition? =
                activity.getWindow()
                    .getSharedElementEnterTransition()
            // The listener goes on the transition object just installed on the window.
            sharedElementEnterTransition?.addListener(SharedElementTransitionListener())
            // Called last so the entry starts with the names and transitions already in place.
            activity.startPostponedEnterTransition()
        }
    }
}
