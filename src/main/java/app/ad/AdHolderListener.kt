/*
 * Ad callback tied to one list row; on an ad click it logs the tag and hides that row's
 * placeholder, while its lifecycle hooks stay empty.
 */
package app.ad

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.utils.LogUtil
import ads.NoOpAdCallback
import poly.ad.model.Platform

/** 广告展示后隐藏条目中的占位视图 */
class AdHolderListener(
    val holder: BaseViewHolder,
    val tag: String,
) : NoOpAdCallback() {

    override fun onStart() {}

    override fun onPause() {}

    override fun onResume() {}

    override fun onAdClicked(source: Platform, unitId: String, price: Double) {
        super.onAdClicked(source, unitId, price)
        LogUtil.debug("Adapter show success:$tag")
        // INVISIBLE keeps the placeholder's layout space, so the row height stays the same.
        holder.getView<View>(R.id.placeholderAd).visibility = View.INVISIBLE
    }
}
