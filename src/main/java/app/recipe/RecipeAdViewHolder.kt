/*
 * Ad callback for one recipe list row. A click hides the row's placeholder and asks the row to lay
 * out again. A pause removes the row's top and bottom padding.
 */
package app.recipe

import ads.NoOpAdCallback
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.recipe.ui.RecipeActivity
import poly.ad.model.Platform

class RecipeAdViewHolder(val holder: BaseViewHolder, val activity: RecipeActivity) :
    NoOpAdCallback() {
    override fun onResume() {
    }

    override fun onAdClicked(platform: Platform, adId: String, clickMax: Double) {
        super.onAdClicked(platform, adId, clickMax)

        //隐藏占位符广告
        holder.getView<View>(R.id.placeholderAd).visibility = View.GONE
        // If R.id.cl_ad cannot be found or posting fails, the exception is dropped without a
        // trace.
        try {
            // The row is measured again once the ad view is in (the posted task's body is not in the tree).
            holder.getView<View>(R.id.cl_ad).post { holder.itemView.requestLayout() }
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        holder.itemView.apply {
            setPadding(
                paddingLeft,
                0,
                paddingRight,
                0
            )
        }
        // The cast needs itemView to be a ViewGroup, and checkNotNull throws IllegalStateException
        // when it has no first child.
        checkNotNull((holder.itemView as ViewGroup).getChildAt(0)) { "getChildAt(...)" }
    }
}
