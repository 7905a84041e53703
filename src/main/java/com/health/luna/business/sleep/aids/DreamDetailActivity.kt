package com.health.luna.business.sleep.aids

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.sleep.aids.DreamRepository.DreamMultiItem
import com.health.luna.databinding.ActivityDreamDetailBinding
import com.health.luna.model.DataType
import com.health.luna.model.getIconSleep
import com.health.luna.model.LockType
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.resp.Dream
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import ui.pager.DensityUtils

/**
 * One dream's interpretation: its picture and title, the text line by line, then other dreams to
 * read next.
 */
class DreamDetailActivity : BaseActivity<DreamModel>() {

    enum class Source { Aids, Home, Details }

    object Launcher {
        fun start(context: Context, dream: Dream, source: Source) {
            context.startActivity(
                Intent(context, DreamDetailActivity::class.java)
                    .putExtra("key_dream_id", dream.id)
                    .putExtra("key_source", source.name)
            )
        }
    }

    lateinit var binding: ActivityDreamDetailBinding
    val detailAdapter = lazy { DetailAdapter() }
    val dreamModel: DreamModel get() = viewModel
    var dreamId = 0L

    override fun getLayoutView(): View {
        binding = ActivityDreamDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        dreamId = intent.getLongExtra("key_dream_id", 0L)
        applyStatusBarPadding(binding.ivBack, false)
        binding.ivBack.setOnClickListener { finish() }
        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.addItemDecoration(DreamDetailItemDecoration(this, DensityUtils.dpToPx(16), DensityUtils.dpToPx(8)))
        binding.rvContent.adapter = detailAdapter.value
        detailAdapter.value.setOnItemClickListener(DetailItemClickListener(0, detailAdapter.value, this))
        dreamModel.dreamItems.observe(this) { (type, items) ->
            detailAdapter.value.setList(items)
            if (type == ApiResultType.OK) {
                binding.emptyView.visibility = View.GONE
            } else {
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyView.refresh(DreamDetailEmptyViewAction(this))
            }
        }
        // tvContent lays the text out at the list's width, so the lines are split once it is measured.
        binding.tvContent.post { dreamModel.loadDreamDetail(dreamId, binding.tvContent) }
    }

    inner class DetailAdapter : BaseDataAdapter<DreamMultiItem>() {
        init {
            addItemType(DataType.Head.ordinal, R.layout.item_dream_detail_head)
            addItemType(DataType.Data.ordinal, R.layout.item_dream_detail_content)
            addItemType(DataType.Data_Line_14.ordinal, R.layout.item_news_details_line_12)
            addItemType(DataType.Data_Recommend.ordinal, R.layout.item_dream)
        }

        override fun getPlaceId(adData: DreamMultiItem) = adData.placeId

        public override fun isFixedViewType(type: Int) = super.isFixedViewType(type)

        override fun convert(holder: BaseViewHolder, item: DreamMultiItem) {
            super.convert(holder, item)
            when (item.type) {
                DataType.Head -> {
                    Glide.with(holder.itemView).load(ConfigRepository.withBaseUrl(item.subtitle ?: ""))
                        .into(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(R.id.tv_title, item.title)
                    holder.setGone(R.id.tv_ai, item.count == 0)
                }

                DataType.Data -> holder.setText(R.id.tv_content, item.extra)
                DataType.Data_Recommend -> item.dream?.let { dream ->
                    Glide.with(holder.itemView).load(ConfigRepository.withBaseUrl(dream.imgUrl))
                        .into(holder.getView<ImageView>(R.id.iv_cover))
                    holder.setText(R.id.tv_title, dream.title)
                    holder.setGone(R.id.iv_new, true)
                    holder.setGone(R.id.iv_pay_status, dream.lock() == LockType.SKIP)
                    holder.setImageDrawable(R.id.iv_pay_status, dream.lock().getIconSleep())
                }

                else -> {}
            }
        }
    }
}
