/*
 * Shows today's event-record shortcuts on the home screen as a horizontal list. On construction
 * the view inflates its layout and, when hosted by an AppCompatActivity, subscribes to two
 * app-wide refresh events that both call initData. initData sets the header by the current goal,
 * then reads the cycle stage and today's record on an IO coroutine. It builds seven items and
 * switches to Main to attach the layout manager, decoration and adapter and set the list in a
 * stage-dependent order. CustomLayoutManager sizes each item to a share of the width, and
 * SpaceItemDecoration adds edge and gap spacing.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.LayoutHomeEventRecordBinding
import com.health.luna.model.MyGoal
import com.health.luna.repository.SysarioRepository
import com.health.luna.repository.RecordRepository
import com.health.luna.ui.record.RecordHomeActivity
import ui.pager.DensityUtils
import event.HomeRefreshEvent
import event.HomeResumeRefreshEvent
import click.bindClick
import util.DateUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils

/**
 * 今日事件记录内容
 */
class HomeEventRecordAssemblyView(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Two-argument form used by XML inflation, with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    val binding: LayoutHomeEventRecordBinding

    /**
     * Inflation must come before bind, because bind finds the child views inside this. If the
     * context is not an AppCompatActivity, no subscriptions are made and initData runs only when
     * called directly.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_event_record, this)
        binding = LayoutHomeEventRecordBinding.bind(this)
        (context as? AppCompatActivity)?.let {
            // HomeRefreshEvent is observed from CREATED, while HomeResumeRefreshEvent below is
            // observed only once the activity reaches RESUMED.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .observeEvent<HomeRefreshEvent>(
                    it,
                    HomeRefreshEvent::class.java.name,
                    Lifecycle.State.CREATED,
                    Dispatchers.Main.immediate,
                    false
                ) { with(binding) { initData() } }
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                .observeEvent<HomeResumeRefreshEvent>(
                    it,
                    HomeResumeRefreshEvent::class.java.name,
                    Lifecycle.State.RESUMED,
                    Dispatchers.Main.immediate,
                    false
                ) { initData() }
        }
    }

    /**
     * Kept because initData sets flData's background to null for some goals and must be able to
     * restore the original later. The binding is already assigned here, since initializers run in
     * declaration order after the init block above.
     */
    private val flDataBackground = binding.flData.background

    /**
     * Created once and reused across every initData call. A child click on iv_cover (registered in
     * RecordAdapter) opens RecordHomeActivity with "Home" whichever item was tapped.
     */
    private val recordAdapter by lazy {
        RecordAdapter().apply {
            setOnItemChildClickListener { _, _, _ ->
                (context as? AppCompatActivity)?.let {
                    RecordHomeActivity.start(it, "Home")
                }
            }
        }
    }

    /**
     * May run many times, from the refresh events. Each call rebinds the moreText click and
     * reloads the list.
     */
    fun initData() {
        (context as? AppCompatActivity)?.let { activity ->
            binding.moreText.bindClick {
                RecordHomeActivity.start(
                    activity,
                    "Home"
                )
            }
        }
        // Goals other than these two hide the day-record section and clear the data background.
        // Both are shown again first, so a later goal change restores them.
        binding.dayRecordLayout.visibility = View.VISIBLE
        binding.flData.background = flDataBackground
        // PREPARE_PREGNANCY and PREGNANCY differ only in the moreText colour.
        if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
            binding.moreText.setTextColor(resources.getColor(R.color.c6_8))
        } else if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
            binding.moreText.setTextColor(resources.getColor(R.color.c5))
        } else {
            binding.dayRecordLayout.visibility = View.GONE
            binding.flData.background = null
        }

        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            // Only the first component of the stage result is used, as the stage that picks both
            // the list order and whether the sysario item is marked.
            val type = SysarioRepository.getSysarioStage().first
            // Today's date formatted as yyyy-MM-dd is the key for the record lookup.
            val currentDate = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            val record = RecordRepository.queryRecordWithOtherEntity(currentDate)
            // Arguments are icon, label, selected flag, type and itemType. This entry has itemType
            // 1, so it uses item_home_event_none and is never marked selected.
            val recordData = RecordEventItem(
                R.drawable.svg_tab_bar_eaten_add,
                R.string.App_Record,
                false,
                null,
                1
            )
            // Marked selected only while the stage is SYSARIO.
            val sysarioData = RecordEventItem(
                R.drawable.svg_record_event_menstruation,
                R.string.App_sysario,
                type == SysarioRepository.SysarioStage.SYSARIO,
                1,
                2
            )
            // Elvis binds tighter than ">", so this reads as (size ?: 0) > 0. A null record or
            // list gives 0 and false, and a list of 2 gives true.
            val ovulateData = RecordEventItem(
                R.drawable.svg_record_event_ovulate,
                R.string.App_Record41,
                record?.ovulationTestList?.size ?: 0 > 0,
                8,
                2
            )

            val sexRecord = RecordEventItem(
                R.drawable.svg_record_event_ml,
                R.string.App_Record42,
                record?.sexualList?.size ?: 0 > 0,
                3,
                2
            )
            val symptoms = RecordEventItem(
                R.drawable.svg_record_event_symptoms,
                R.string.App_Record10,
                record?.symptomsList?.size ?: 0 > 0,
                4,
                2
            )
            val secreta = RecordEventItem(
                R.drawable.svg_record_event_secreta,
                R.string.App_Record43,
                record?.leucorrheaList?.size ?: 0 > 0,
                5,
                2
            )
            val mood = RecordEventItem(
                R.drawable.svg_record_event_mood,
                R.string.App_Record44,
                record?.moodList?.size ?: 0 > 0,
                6,
                2
            )
            // Views may only be touched on the main thread.
            withContext(Dispatchers.Main) {
                // A new layout manager is attached on every refresh.
                binding.recordList.layoutManager = CustomLayoutManager(context)
                // The decoration is added only once, since each extra copy would add its offsets
                // again and widen the gaps.
                if (binding.recordList.itemDecorationCount <= 0) {
                    binding.recordList.addItemDecoration(SpaceItemDecoration())
                }
                binding.recordList.adapter = recordAdapter
                // item order depends on the current cycle stage
                recordAdapter.setList(
                    when (type) {
                        // The plain record entry is first in every branch. The SYSARIO stage puts
                        // the sysario entry second.
                        SysarioRepository.SysarioStage.SYSARIO -> {
                            arrayListOf(
                                recordData,
                                sysarioData,
                                symptoms,
                                mood,
                                ovulateData,
                                sexRecord,
                                secreta
                            )
                        }
                        SysarioRepository.SysarioStage.FERTILE -> {
                            arrayListOf(recordData, sexRecord, secreta, mood, sysarioData, ovulateData, symptoms)
                        }
                        // PROLIFIC, SPECIAL_PERIOD and INSUFFICIENT_DATA share one order, led by
                        // the ovulation entry.
                        SysarioRepository.SysarioStage.PROLIFIC -> {
                            arrayListOf(recordData, ovulateData, sexRecord, secreta, sysarioData, symptoms, mood)
                        }
                        SysarioRepository.SysarioStage.SPECIAL_PERIOD -> {
                            arrayListOf(recordData, ovulateData, sexRecord, secreta, sysarioData, symptoms, mood)
                        }
                        SysarioRepository.SysarioStage.INSUFFICIENT_DATA -> {
                            arrayListOf(recordData, ovulateData, sexRecord, secreta, sysarioData, symptoms, mood)
                        }

                        else -> {
                            // Any other stage lists the secreta entry right after the record
                            // entry.
                            arrayListOf(recordData, secreta, sexRecord, mood, sysarioData, ovulateData, symptoms)
                        }
                    }
                )
            }
        }
    }


    /**
     * The item type picks the layout: 1 gives the plain layout and 2 gives the one with a
     * selection group.
     */
    inner class RecordAdapter :
        BaseMultiItemQuickAdapter<RecordEventItem, BaseViewHolder>(null) {
        init {
            addChildClickViewIds(R.id.iv_cover)
            addItemType(1, R.layout.item_home_event_none)
            addItemType(2, R.layout.item_home_event)
        }

        override fun convert(holder: BaseViewHolder, item: RecordEventItem) {
            holder.setImageResource(R.id.iv_cover, item.resId)
            holder.setText(
                com.tradplus.crosspro.R.id.tv_name,
                item.strId
            )
            // Only type-2 items show or hide groupSel from isShowSelect.
            if (holder.itemViewType == 2) {
                holder.setVisible(
                    R.id.groupSel,
                    item.isShowSelect
                )
            }
        }
    }

    class CustomLayoutManager(context: Context) :
        LinearLayoutManager(context, HORIZONTAL, false) {
        /**
         * Sets the item's width on each check and always accepts the params. For example, if 16dp
         * is 48px and 30dp is 90px, the spacing is 48 + 360 = 408. For a width of 1080 that gives
         * (1080 - 408) * 0.24 = 161.28, truncated to 161px.
         */
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            // size each item to a fixed share of the width left after the spacing
            val spaceSpace = DensityUtils.dpToPx(16f) + DensityUtils.dpToPx(30f) * 4
            lp?.width = ((width - spaceSpace) * 0.24).toInt()
            return true
        }

        override fun getDecoratedBoundsWithMargins(view: View, outBounds: Rect) {
            super.getDecoratedBoundsWithMargins(view, outBounds)
        }

        /**
         * Lays out an extra full width of items beyond the visible area.
         */
        override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
            return width
        }
    }


    /**
     * The first item gets a 16dp left inset and each later item a 30dp gap. The last item also
     * gets a 16dp right inset, so with seven items only position 6 has a right offset.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private var position = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Recomputed for every view, so the stored field never carries a value between calls.
            position = parent.getChildAdapterPosition(view)

            if (position == 0) {
                outRect.left = DensityUtils.dpToPx(16f)
            } else {
                outRect.left = DensityUtils.dpToPx(30f)
            }

            if (position == state.itemCount - 1) {
                outRect.right = DensityUtils.dpToPx(16f)
            }
        }
    }

    /**
     * 事件数据item
     */
    data class RecordEventItem(
        val resId: Int,
        val strId: Int,
        val isShowSelect: Boolean,
        val type: Int?,
        override val itemType: Int,
    ) : MultiItemEntity {
        /**
         * Prints with a "Data(" prefix instead of the class name.
         */
        override fun toString(): String =
            "Data(resId=$resId, strId=$strId, isShowSelect=$isShowSelect, type=$type, itemType=$itemType)"
    }
}
