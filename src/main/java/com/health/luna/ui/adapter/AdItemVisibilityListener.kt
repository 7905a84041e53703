/*
 * Reacts to visible-row reports from ScrollVisibilityTracker by trying to show a native ad in each
 * visible ad row and by recording which news items appeared. For each reported position it maps
 * the row's view type to a NativeType through BaseDataAdapter and subtracts one for a header. It
 * then asks AdControl to fill the row's rl_ad container. A true tag on rl_ad marks a slot already
 * handled; BaseDataAdapter clears that tag when the row detaches, and passes with isFromScrollStop
 * true ignore it.
 */
package com.health.luna.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.AdHolderListener
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.ui.news.NewsRepository
import com.health.luna.utils.LogUtil
import poly.ad.core.ADType

/**
 * 物品可见状态监听器
 */
class AdItemVisibilityListener(
    private val visibleItemsCallback: ((List<Int>) -> Unit)? = null,
    private val adapter: BaseDataAdapter<MultiItemEntity>,
    private val recyclerView: RecyclerView,
    private val scrollCallback: ((dx: Int, offset: Int) -> Unit)? = null
) : ScrollVisibilityTracker.NoOpItemVisibilityListener() {

    /**
     * The tracker passes its running negated vertical offset in the dy slot, not the per-event
     * delta, so scrollCallback receives that total as its second argument.
     */
    override fun onScrolled(dx: Int, dy: Int) {
        scrollCallback?.invoke(dx, dy)
    }

    override fun onVisibleItemsChanged(visibleItemPositions: ArrayList<Int>, isFromScrollStop: Boolean) {
        visibleItemsCallback?.invoke(visibleItemPositions)
        // return@showAd only leaves the run block, so the news exposure step below still runs for
        // every position, ad rows included.
        visibleItemPositions.forEach { recyclerViewItemPosition ->

            run showAd@{
                try {
                    val nativeType = BaseDataAdapter.getNativeType(adapter.getItemViewType(recyclerViewItemPosition))
                    if(recyclerViewItemPosition<0||nativeType==null || !adapter.isAdEnabled()){
                        return@showAd
                    }
                    // Recycler positions count the header row, so with a header, position 3 maps
                    // to data item 2.
                    val dataItemPosition = recyclerViewItemPosition - if(adapter.hasHeaderLayout()){1}else{0}
                    //根据数据求广告数据
                    val dataItem = adapter.getItem(dataItemPosition)

                    val placeId = adapter.getPlaceId(dataItem)
                    val viewHolder = recyclerView.findViewHolderForLayoutPosition(recyclerViewItemPosition) as? BaseViewHolder
                    val rl_ad = viewHolder?.getView<View>(R.id.rl_ad)
                    val placeholderAd = viewHolder?.getView<View>(R.id.placeholderAd)

                    // These gates apply only to passes with isFromScrollStop false, which come
                    // from scroll idle or layout; postScrollCheck passes true and goes straight to
                    // showing.
                    if(!isFromScrollStop){
                        if(rl_ad?.visibility!=View.VISIBLE){
                            return@showAd
                        }
                        if(rl_ad?.tag!=null){
                            return@showAd
                        }
                        //是否忽略等待
                        val ignorePendingWait = placeholderAd?.visibility==View.VISIBLE
                        //有占位的 忽略检测广告是否准备好，否则要检测广告是否准备好
                        if(!ignorePendingWait && !AdControl.isAdReady(ADType.NATIVE)){
                            return@showAd
                        }
                    }

                    // Marking the slot before the call keeps later passes from requesting a second
                    // ad for the same bound view until the detach listener clears the tag.
                    rl_ad?.tag = true


                    nativeType?.let {
                        LogUtil.debug("Adapter show ad position $recyclerViewItemPosition place:$placeId")
                        // If no holder is bound at this position, the !! throws and the catch
                        // below ends the attempt for this row only.
                        val holder = viewHolder!!
                        AdControl.showNative(
                            holder.getView<ViewGroup>(R.id.rl_ad), it, placeId, {
                                (holder.itemView as ViewGroup).getChildAt(0).visibility = View.GONE
                                adapter.onAdShown?.invoke(placeId)
                            },
                            callback = AdHolderListener(holder, placeId)
                        )
                    }
                } catch (e: Exception) {
                }
            }

            //计算一下新闻曝光的次数
            val dataItemPosition1 = recyclerViewItemPosition - if (adapter.hasHeaderLayout()) 1 else 0
            // shownNews is keyed by id, so a row seen on many passes is stored once; adapters that
            // keep the default getNewsId record 0.
            if(adapter.data.size > 0){
                if(dataItemPosition1>=0 && dataItemPosition1<adapter.data.size){
                    val newId = adapter.getNewsId(dataItemPosition1)
                    LogUtil.debugWithTag("显示了 新闻:$newId", NewsRepository.TAG)
                    NewsRepository.shownNews[newId] = newId
                }
            }

        }
    }
}
