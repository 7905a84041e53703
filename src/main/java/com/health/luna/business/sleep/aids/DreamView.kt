/*
 * Shows dream cards in a two-column grid and fills it with dreams loaded in the background. The
 * first setData call stores the source and builds DreamAdapter, the optional header, the grid,
 * DreamViewItemDecoration and the click listener. Every call then starts loadDreams on
 * Dispatchers.IO, which hands the rows to the adapter on the main thread. The adapter reads source
 * on every bind, so setData must run before any row binds.
 */
package com.health.luna.business.sleep.aids

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.ui.metrics.DisplayUtils
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.business.sleep.aids.DreamRepository.TypedDreamItem
import com.health.luna.databinding.LayoutDreamBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.getIconSleep
import com.health.luna.model.getSleepBackgroundRes
import com.health.luna.ui.adapter.BaseDataAdapter
import app.callback3.CategoryFilter
import ui.pager.DensityUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.health.luna.network.ApiResultType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DreamView @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(mContext, attrs, defStyleAttr) {
    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * ConstraintLayout.
     */
    val binding = LayoutDreamBinding.inflate(LayoutInflater.from(mContext), this, true)
    /**
     * Set only on the first setData call; DreamViewItemDecoration checks it to give adapter
     * position 0 no offsets and shift the rest by one.
     */
    internal var headView: View? = null

    /**
     * Reading this before setData throws UninitializedPropertyAccessException, and
     * DreamAdapter.convert reads it on every bind.
     */
    lateinit var source: DreamDetailActivity.Source
    internal var adapter: DreamAdapter? = null

    /**
     * Keeps the header from being added a second time.
     */
    var headIsAdd = false
    /**
     * When this is null, isAdEnabled treats ads as allowed.
     */
    var iMainChildCallback: CategoryFilter? = null

    inner class DreamAdapter : BaseDataAdapter<TypedDreamItem>() {
        /**
         * A getter rather than a copy, so a later setData call with another source changes how
         * rows are laid out on their next bind.
         */
        val fromSource get() = source

        init {
            addChildClickViewIds(R.id.iv_cover)
            addItemType(DataType.Data.ordinal, R.layout.item_dream)
            addItemType(DataType.EMPTY.ordinal, R.layout.item_shimmer_square)
        }


        /**
         * spanSize on an ad row holds the running ad count from loadDreams, so the third ad gets
         * "Aids_DreamAnalysis_3".
         */
        override fun getPlaceId(data: TypedDreamItem): String {
            return "Aids_DreamAnalysis_${data.spanSize}"
        }

        override fun isAdEnabled(): Boolean {
            return iMainChildCallback?.canShow(-1) == true || iMainChildCallback == null
        }

        /**
         * Each bind sets width and both margins in both branches, so a recycled holder keeps
         * nothing from its earlier layout.
         */
        override fun convert(holder: BaseViewHolder, item: TypedDreamItem) {
            super.convert(holder, item)
            // On Home a card takes 40% of the screen width minus a fixed inset; for example, with
            // 1080 px and 120 px for the 40, the card is (1080 − 120) × 0.4 = 384 px wide.
            if (fromSource == DreamDetailActivity.Source.Home) {
                val itemMargin = DensityUtils.dpToPx(6f)
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width =
                        ((Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.viewDpToPx(
                            40,
                            this@DreamView
                        )) * 0.4f).toInt()
                    leftMargin = itemMargin
                    rightMargin = itemMargin
                }
            } else {
                holder.itemView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    leftMargin = 0
                    rightMargin = 0
                }
            }
            if (item.type == DataType.Data) {
                // A data row without a dream keeps its new layout but none of its views are
                // rebound.
                val dream = item.dream ?: return
                if (fromSource == DreamDetailActivity.Source.Aids) {
                    holder.getView<TextView>(R.id.tv_title).setTextSize(13f)
                }

                holder.getView<ShapeableImageView>(R.id.iv_cover).apply {
                    Glide.with(this)
                        .load(dream.imgUrl)
                        .placeholder(R.color.transparent)
                        .into(this)
                }
                holder.setText(R.id.tv_title, dream.title)
                holder.setVisible(R.id.iv_new, dream.isShowNew())

                // SKIP hides the lock badge; any other lock type shows its icon and, when one
                // exists, its background.
                if (dream.lock() == LockType.SKIP) {
                    holder.setVisible(R.id.iv_pay_status, false)
                } else {
                    holder.setVisible(R.id.iv_pay_status, true)
                    holder.setImageDrawable(R.id.iv_pay_status, dream.lock().getIconSleep())
                    dream.lock().getSleepBackgroundRes()?.let {
                        holder.setBackgroundResource(R.id.iv_pay_status, it)
                    }
                }
            }
        }
    }

    /**
     * Sets the list up on the first call (two columns with the header and ad rows across both,
     * the column spacing and the dream click), then loads the dreams off the main thread.
     */
    fun setData(
        scope: CoroutineScope,
        source: DreamDetailActivity.Source,
        headView: View?,
        callback: ((ApiResultType) -> Unit)?
    ) {
        // Stored on every call, before the adapter is built, so the rows bound after this call use
        // the new source.
        this.source = source
        // Setup runs only while no adapter exists; later calls only reload the list.
        if (adapter == null) {
            val dreamAdapter = DreamAdapter()
            adapter = dreamAdapter
            this.headView = headView
            if (headView != null && !headIsAdd) {
                dreamAdapter.addHeaderView(headView)
                headIsAdd = true
            }
            binding.rvData.layoutManager = GridLayoutManager(context, 2)
            dreamAdapter.setGridSpanSizeLookup { _, viewType, _ ->
                if (viewType == DataType.Data.ordinal) 1 else 2
            }
            // Outer column edges get 16 dp, inner edges 6 dp, the first row 12 dp on top, and
            // every row 6 dp above and below.
            binding.rvData.addItemDecoration(
                DreamViewItemDecoration(this, DensityUtils.dpToPx(16), DensityUtils.dpToPx(6), DensityUtils.dpToPx(12), DensityUtils.dpToPx(6))
            )
            dreamAdapter.setOnItemClickListener(DreamItemClickListener(dreamAdapter))
            binding.rvData.adapter = dreamAdapter
        }
        // The list is built off the main thread; loadDreams switches to Dispatchers.Main only to
        // update the view and call back.
        scope.launch(Dispatchers.IO) {
            loadDreams(fromSource = source, callback = callback)
        }
    }

    companion object {
        const val DEFAULT = 0
    }

}
