/*
 * Shows one dream's detail as a single list. The activity reads the dream id from its intent, asks
 * DreamModel to build the rows once the hidden text view has been laid out, and hands the observed
 * rows to DetailAdapter. An empty result shows the empty view instead, and only a network error
 * also passes DreamDetailEmptyViewAction to that view. The back arrow and the system back both
 * show the back interstitial before the page closes.
 */
package com.health.luna.business.sleep.aids

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.aids.DreamRepository.DreamMultiItem
import com.health.luna.databinding.ActivityDreamDetailBinding
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.resp.Dream
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import click.ViewClickBinder
import ui.pager.DensityUtils
import util.WindowInsetsHelper

/**
 * One dream's reading: its head, the text one line a row, and the recommended dreams below.
 */
class DreamDetailActivity : BaseActivity<BaseViewModel>() {

    /** Where the detail was opened from. */
    enum class Source { Aids, Home, Details }

    /**
     * Only the dream's id and the source's ordinal go into the intent. initData reads back
     * key_dream_id; key_source is not read anywhere in this class.
     */
    companion object Launcher {
        fun start(context: Context, dream: Dream, source: Source) {
            val intent = Intent(context, DreamDetailActivity::class.java)
            intent.putExtra("key_dream_id", dream.id)
            intent.putExtra("key_source", source.ordinal)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityDreamDetailBinding
    val dreamModel: DreamModel by viewModels()
    var dreamId: Long = 0L
    /**
     * This is a Lazy object, not a delegated property, so callers go through value. The adapter is
     * built the first time initData touches it.
     */
    val detailAdapter = lazy { DetailAdapter() }

    override fun getLayoutView(): View {
        binding = ActivityDreamDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        // This is 0 when the intent carried no id, because getLongExtra falls back to the given
        // default.
        dreamId = intent.getLongExtra("key_dream_id", 0L)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        // Leaving goes through the back interstitial; the page closes when it is done.
        val backCallback = onBackPressedDispatcher.addCallback {
            AdControl.showInter(this@DreamDetailActivity, "DreamAnalysisDetail_Back", DreamDetailCloseCallback(this@DreamDetailActivity))
        }
        // The on-screen back arrow runs the same callback as the system back, so both paths show
        // the interstitial.
        ViewClickBinder.bind(binding.ivBack) { backCallback.handleOnBackPressed() }

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = detailAdapter.value
        binding.rvContent.addItemDecoration(
            DreamDetailItemDecoration(this, DensityUtils.dpToPx(16), DensityUtils.dpToPx(8))
        )
        detailAdapter.value.setOnItemClickListener(DetailItemClickListener(0, detailAdapter.value, this))

        // The model emits a result type together with the rows. Empty rows show the empty view,
        // and only NetError also calls refresh with the action. Non-empty rows hide the view and
        // replace the whole list.
        dreamModel.dreamItems.observe(this) { (type, items) ->
            if (items.isEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
                if (type == ApiResultType.NetError) binding.emptyView.refresh(DreamDetailEmptyViewAction(this))
            } else {
                binding.emptyView.visibility = View.GONE
                detailAdapter.value.setList(items)
            }
        }
        // The hidden text view lays out the reading so it can be cut into rows.
        binding.tvContent.post { dreamModel.loadDreamDetail(dreamId, binding.tvContent) }
    }

    /**
     * This is a multi-type adapter. Each DataType ordinal maps to its own row layout, and convert
     * binds a row according to item.type.
     */
    inner class DetailAdapter : BaseDataAdapter<DreamMultiItem>() {
        init {
            addItemType(DataType.Head.ordinal, R.layout.item_dream_detail_head)
            addItemType(DataType.Data.ordinal, R.layout.item_dream_detail_content)
            // Data_Line_14 rows get a layout, but convert binds nothing for them; they fall into
            // the else branch.
            addItemType(DataType.Data_Line_14.ordinal, R.layout.item_news_details_line_sleep)
            addItemType(DataType.Data_Recommend.ordinal, R.layout.item_sleep_dream)
        }

        override fun getPlaceId(adData: DreamMultiItem): String = adData.placeId

        /**
         * super.convert runs before the type-specific binding.
         */
        override fun convert(holder: BaseViewHolder, item: DreamMultiItem) {
            super.convert(holder, item)
            when (item.type) {
                DataType.Head -> {
                    holder.setText(R.id.tv_title, item.title)
                    // In head rows, the AI tag is shown only when count is 1.
                    holder.setGone(R.id.tv_ai, item.count != 1)
                    // In head rows, subtitle holds the cover image source that Glide loads.
                    Glide.with(context).load(item.subtitle).into(holder.getView(R.id.iv_cover))
                }
                DataType.Data -> holder.setText(R.id.tv_content, item.extra)
                // A recommend row whose dream is null is left unbound.
                DataType.Data_Recommend -> item.dream?.let { dream ->
                    holder.setText(R.id.tv_title, dream.title)
                    holder.setText(R.id.tv_content, dream.content)
                    Glide.with(context).load(dream.imgUrl).into(holder.getView(R.id.iv_cover))
                }
                else -> {}
            }
        }
    }
}
