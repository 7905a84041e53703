/*
 * Displays a two-column grid of snore labels for one recorded sound file, with at most one label
 * highlighted after a tap. setData stores the sleep id and file, then loads labels on the IO
 * dispatcher. Labels come from the repository, or from SnoreLabelEntity.allLabels when it returns
 * nothing. It marks the label whose type matches the file's snoreType and hands the list to the
 * adapter on Main. The selection lives in each label's isSelect flag, which the click handler
 * writes and convert reads. Because labels is only assigned inside setData's coroutine, setData
 * must run before anything reads it.
 */
package com.health.luna.business.sleep.report

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.databinding.LayoutSleepSingleFeedbackBinding
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.db.table.SnoreLabelEntity
import com.health.luna.repository.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepSingleFeedbackAssemblyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val defaultValue = 0
    }

    private var binding: LayoutSleepSingleFeedbackBinding
    lateinit var labels: List<SnoreLabelEntity>
    private val adapter = RvLabelAdapter()
    lateinit var fileEntity: SleepSoundFileEntity
    /**
     * Stays 0 until setData assigns it.
     */
    var sleepId: Long = 0

    init {
        binding = LayoutSleepSingleFeedbackBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        // Select only the clicked label
        adapter.setOnItemChildClickListener { _, _, position ->
            labels.forEachIndexed { index, label -> label.isSelect = index == position }
            // A full refresh is used because both the newly selected row and the previously
            // selected row change.
            adapter.notifyDataSetChanged()
        }
        binding.rootRecyclerView.adapter = adapter
        val manager = GridLayoutManager(context, 2)
        binding.rootRecyclerView.layoutManager = manager
        binding.rootRecyclerView.isNestedScrollingEnabled = false
    }

    private suspend fun loadLabelData() {
        val list = SnoreRepository.getSnoreLabels()
        // A null or empty repository result both fall back to the built-in label list.
        if (list.isNullOrEmpty()) {
            labels = SnoreLabelEntity.allLabels
        } else {
            labels = list
        }
    }

    fun getRvAdatper() = adapter

    fun setData(lifecycleScope: LifecycleCoroutineScope, sleepId: Long, fileEntity: SleepSoundFileEntity) {
        this.sleepId = sleepId
        this.fileEntity = fileEntity
        lifecycleScope.launch(Dispatchers.IO) {
            loadLabelData()
            // return@forEach only ends the current iteration, so every label is still visited. For
            // example, with types A, B, C and snoreType B, the flags become false, true, false.
            labels.forEach {
                if (fileEntity.snoreType == it.type) {
                    it.isSelect = true
                    return@forEach
                } else {
                    it.isSelect = false
                }
            }
            withContext(Dispatchers.Main) {
                // getRvAdatper() returns the same adapter as above. The
                // list is handed over on Main because the adapter updates views.
                getRvAdatper().setList(labels)
            }
        }
    }

    class RvLabelAdapter : BaseQuickAdapter<SnoreLabelEntity, BaseViewHolder>(
        R.layout.item_sleep_single_feedback, null
    ) {
        init {
            // Only taps on clLabel reach the view's child-click listener, which performs the
            // selection.
            addChildClickViewIds(R.id.clLabel)
        }

        override fun convert(holder: BaseViewHolder, item: SnoreLabelEntity) {
            val tvlabel = holder.getView<TextView>(R.id.tvLabel)
            tvlabel.text = item.soundTypeText
            val ivIcon = holder.getView<ImageView>(R.id.ivLabelIcon)
            // Relative icon paths are made absolute through ConfigRepository before Glide loads
            // them; a missing iconUrl is passed on as an empty string.
            val iconUrl = item.iconUrl?.let {
                url ->
                ConfigRepository.toAbsoluteUrl(url)
            } ?: ""
            Glide.with(ivIcon).load(iconUrl).into(
                ivIcon
            )

            // Both branches set the mark and the background, because recycled rows would otherwise
            // keep the previous item's look.
            if (item.isSelect) {
                holder.setGone(R.id.ivAdopt, false)
                holder.getView<View>(R.id.clLabel)
                    .setBackgroundResource(R.drawable.sleep_bg_radius16_c5_3)
            } else {
                holder.setGone(R.id.ivAdopt, true)
                holder.getView<View>(R.id.clLabel)
                    .setBackgroundResource(R.drawable.sleep_bg_radius16_c3)
            }
        }
    }
}
