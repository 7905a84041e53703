/*
 * Shows a lock-screen summary of a sleep recording report and lets the user open the full report
 * or dismiss it. `getBinding` inflates the layout before `initView` uses it. `initView` then wires
 * up the buttons and starts a coroutine. The coroutine reads the sound labels and the first stored
 * report, and counts and times each label's recordings. It then fills a horizontal label list and
 * up to two detail slots. The activity closes itself when there is no report or no label worth
 * showing.
 */
package com.health.luna.notify.act

import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.FileLoader
import com.github.penfeizhou.animation.loader.ResourceStreamLoader
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.business.sleep.report.SleepMyRecordViewModel
import com.health.luna.databinding.NotifySleepRecordNormalActBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.notify.model.PushType
import click.bindClick as clickedNoRepeatedClickable
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils
import util.WindowInsetsHelper

class SleepRecordPushActivity : BasePushLockActivity() {
    private lateinit var binding: NotifySleepRecordNormalActBinding
    private val viewModel = SleepMyRecordViewModel()
    /**
     * Lazy, so the layout manager and adapter are attached on first use, which happens after
     * `binding` is set.
     */
    private val labelAdapter: LabelAdapter by lazy {
        LabelAdapter().apply {
            binding.labelList.layoutManager =
                LinearLayoutManager(this@SleepRecordPushActivity, LinearLayoutManager.HORIZONTAL, false)
            binding.labelList.adapter = this
        }
    }

    /**
     * Assigns the lateinit `binding`, so it must run before `initView` or any `labelAdapter`
     * access.
     */
    override fun getBinding(): ViewBinding {
        binding = NotifySleepRecordNormalActBinding.inflate(layoutInflater)
        return binding
    }

    override fun initView() {
        val ivSet = binding.settingsIcon
        WindowInsetsHelper.applyStatusBarMargin(10, ivSet)
        binding.dateToday.text =
            DateUtils.formatMillisWith(TimeUtils.currentTimeMillis(), "yyyy/MM/dd EEEE")

        // Stores subtype 2 and the JSON of `SleepRecordReport` on this activity's own intent
        // before `returnToSplash`; the settings icon does the same.
        binding.descText.clickedNoRepeatedClickable {
            intent.putExtra("key_subtype", 2)
            intent.putExtra("key_type", GsonProvider.getGson()
                .toJson(PushType.SleepRecordReport))
            returnToSplash()
        }
        binding.closeText.clickedNoRepeatedClickable {
            finish()
        }
        ivSet.clickedNoRepeatedClickable {
            intent.putExtra("key_subtype", 2)
            intent.putExtra("key_type", GsonProvider.getGson()
                .toJson(PushType.SleepRecordReport))
            returnToSplash()
        }

        viewModel.ui.loading.observe(this) {
            viewModel.labels
        }
        lifecycleScope.launch {
            val sleepSoundCommonEntity = SnoreRepository.getSnoreLabels()
            // Only the first row returned by `queryReport` is used; an empty result closes the
            // screen.
            val sleepRecordEntity = SQLDatabase.getInstance().getSleepDao().queryReport().firstOrNull()
            if (sleepRecordEntity == null) {
                finish()
                return@launch
            }
            // Count and total the recordings of each label in the latest report
            var totalCount = 0
            sleepSoundCommonEntity?.forEach { bean ->
                val records =
                    SnoreRepository.loadRecords(bean.type, sleepRecordEntity.id)
                // A recording without a `recordPlayBean` adds 0 ms to its label's total duration.
                bean.duration = records.sumOf { it.recordPlayBean?.run { endTime - startTime } ?: 0L }
                bean.count = records.size
                totalCount += bean.count
            }
            // Labels with `aiFlag == 1` survive even at zero recordings and keep the screen open.
            // Such labels are still dropped from the list and slots below, so both can end up
            // empty. A null label list also reaches `finish`.
            val labels = sleepSoundCommonEntity?.filter { it.aiFlag == 1 || it.count > 0 }
            if (labels.isNullOrEmpty()) {
                finish()
                return@launch
            }
            withContext(Dispatchers.Main) {
                binding.title.text = getString(R.string.App_Push_Record, totalCount.toString())
                // Each chip reads as the sound name followed by the count in brackets, e.g.
                // "Snore(3)".
                labelAdapter.setList(labels.filter { it.count > 0 }.map { "${it.soundTypeText}(${it.count})" })
                // At most two labels fill the two slots; secondLayout shows only when a second one exists.
                val findList = labels.filter { it.count > 0 }.take(2)
                binding.firstLayout.isVisible = findList.isNotEmpty()
                binding.secondLayout.isVisible = findList.size > 1
                findList.forEachIndexed { index, item ->
                    val icon = if (TextUtils.isEmpty(item.animationUrl)
                        || !item.getSnoreLottieFile().exists()
                    ) {
                        // Falls back to the bundled round voice animation when the label has no
                        // `animationUrl` or its downloaded file is missing.
                        APNGDrawable(ResourceStreamLoader(this@SleepRecordPushActivity, R.drawable.icon_voice_round))
                    } else {
                        APNGDrawable(FileLoader(item.getSnoreLottieFile().path))
                    }
                    // Hours are not wrapped, so 3,725,000 ms gives 1 h, 62 % 60 = 2 min and 3725 %
                    // 60 = 5 s, shown as "01:02:05".
                    val duration =
                        "%02d:%02d:%02d".format(item.duration / 3600000,
                            item.duration / 1000 / 60 % 60,
                            item.duration / 1000 % 60)
                    if (index == 0) {
                        binding.firstDuration.text = duration
                        binding.firstIcon.setImageDrawable(icon)
                        binding.firstTitle.text = item.soundTypeText
                    } else {
                        binding.secondDuration.text = duration
                        binding.secondIcon.setImageDrawable(icon)
                        binding.secondTitle.text = item.soundTypeText
                    }
                }
            }
        }
    }

    /**
     * Binds each preformatted label string into the item's `tv_name` text view.
     */
    class LabelAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_record_label) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_name, item)
        }
    }
}
