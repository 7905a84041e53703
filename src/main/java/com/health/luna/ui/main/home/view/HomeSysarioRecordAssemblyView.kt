/*
 * Shows a home-screen block with a menstruation switch, a flow-level picker and a list of daily
 * record categories, each row showing the values chosen for the selected day or an add icon.
 * initData reads the stage and that day's record on the IO dispatcher, builds one Data row per
 * category, orders them by stage and trims to three rows when collapsed, then hands the list to
 * RecordAdapter on the main thread. The footer row and two event observers call initData again,
 * and isHide and selectDay carry the state between those calls. The host must assign the four
 * lateinit lambdas before the switch or the edit icon is clicked.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.haibin.calendarview.Calendar
import com.health.luna.CustomApp
import com.health.luna.databinding.LayoutHomeSysarioRecordBinding
import com.health.luna.databinding.LayoutHomeRecordFootBinding
import com.health.luna.db.table.RecordEntity
import com.health.luna.repository.SysarioRepository
import com.health.luna.repository.RecordRepository
import app.activity.ActivityStackManager
import click.bindClick
import util.DateUtils
import app.event.RecordChangedEvent
import app.event.RecordSavedEvent
import home.listener.HomeRecordItemClickListener
import app.time.TimeUtils
import tint.TintImageUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeSysarioRecordAssemblyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, style: Int = 0) :
    ConstraintLayout(context, attrs, style) {
    /**
     * Supplied by the host; while it returns true, a tap that checks the switch is undone and the
     * edit icon does nothing.
     */
    lateinit var isNeedAnimator: () -> Boolean
    lateinit var setNeedAnimator: (flag: Boolean) -> Unit
    lateinit var checkDataAndShowDialog: () -> Unit
    /**
     * Gives the day whose stage is written by SysarioRepository.updateSysarioByCalendar when the
     * switch is turned on.
     */
    lateinit var getSelectCalendar: () -> Calendar

    val binding =
        LayoutHomeSysarioRecordBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * True means collapsed, with only the first three rows shown; the footer label and arrow are
     * drawn from it.
     */
    var isHide = true
    /**
     * Color resource id used to tint the footer text, the footer arrow and each row's add icon.
     */
    var typeThemeColor = R.color.c5

    /**
     * Built on first use, which is the first load that attaches the adapter or a theme change;
     * each tap flips the collapsed state and reloads the same day.
     */
    val footBinding by lazy {
        LayoutHomeRecordFootBinding.inflate((context as AppCompatActivity).layoutInflater).apply {
            root.bindClick {
                isHide = !isHide
                initData(selectDay, isHide)
            }
            setShowOrHideUI(this)
        }
    }

    /**
     * Collapsed shows the expand label with the arrow at 0 degrees, expanded shows the other label
     * with the arrow turned 180 degrees; strings come from the current activity, or from the app
     * when there is none.
     */
    private fun setShowOrHideUI(binding: LayoutHomeRecordFootBinding) {
        if (isHide) {
            binding.expandText.text =
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Expand)
            binding.arrowIcon.rotation = 0F
        } else {
            binding.expandText.text =
                (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_RecipeContent31)
            binding.arrowIcon.rotation = 180F
        }
    }

    /**
     * Day last loaded, as "yyyy-MM-dd"; empty until the first initData call.
     */
    private var selectDay = ""

    init {
        val activity = context as? AppCompatActivity
        if (activity != null) {
            // A record change reloads the current day and keeps the expanded or collapsed state;
            // ifEmpty turns a never-loaded day into null, so initData falls back to today.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                activity,
                RecordChangedEvent::class.java.name,
                Lifecycle.State.CREATED,
                Dispatchers.Main.immediate,
                false
            ) { _: RecordChangedEvent ->
                initData(selectDay.ifEmpty { null }, isHide)
            }
            // Only handled while RESUMED; after a 300 ms delay it reloads with no day given, so it
            // shows today, expanded, whatever day was selected before.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
                activity,
                RecordSavedEvent::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) { _: RecordSavedEvent ->
                activity.lifecycleScope.launch {
                    delay(300)
                    initData(hidden = false)
                }
            }
        }
        with(binding) {
            // Only a tap that leaves the switch checked is handled: either the check is reverted
            // while an animation is pending, or the edit icon appears, the animation flag is set
            // and the stage is written on IO.
            menstruationSwitch.bindClick {
                if (menstruationSwitch.isChecked) {
                    if (isNeedAnimator.invoke()) {
                        menstruationSwitch.isChecked = false
                    } else {
                        openClickIcon.isVisible = true
                        setNeedAnimator.invoke(true)
                        (this@HomeSysarioRecordAssemblyView.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                            SysarioRepository.updateSysarioByCalendar(getSelectCalendar.invoke())
                        }
                    }
                }
            }
            // Opens the host's dialog only when no animation is pending and the view sits in an
            // AppCompatActivity.
            openClickIcon.bindClick {
                if (!isNeedAnimator.invoke() && activity != null) {
                    checkDataAndShowDialog()
                }
            }
        }
    }

    /**
     * Row taps go to HomeRecordItemClickListener, which receives this view as well as the context.
     */
    private val recordAdapter by lazy {
        RecordAdapter().apply {
            setOnItemClickListener(
                HomeRecordItemClickListener(
                    this@HomeSysarioRecordAssemblyView.context,
                    this@HomeSysarioRecordAssemblyView
                )
            )
        }
    }

    /**
     * Stores the day and collapsed state at once, then returns while the load runs; with no day
     * given it uses today from TimeUtils.
     */
    fun initData(selectDay: String? = null, hidden: Boolean = true) {
        this.selectDay = selectDay ?: DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
        this.isHide = hidden
        (this@HomeSysarioRecordAssemblyView.context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            val sysarioStage = SysarioRepository.getSysarioStage().first
            // A null record, when nothing is stored for the day, leaves every chooseItem null, so
            // each row shows its add icon.
            val recordEntity = RecordRepository.queryRecordWithOtherEntity(this@HomeSysarioRecordAssemblyView.selectDay)
            // The last argument is the type code that IconAdapter uses to pick icons: 8 ovulation,
            // 3 sex, 4 symptom, 5 leucorrhea, 6 mood, 7 pregnancy, 15 medicine.
            val ovulationValue = Data(
                R.drawable.svg_ovulation_test_strips,
                R.string.App_Record41,
                recordEntity?.ovulationTestList?.map { it.ovulationTestPaper },
                8
            )
            val sexualValue = Data(
                R.drawable.svg_sex,
                R.string.App_Record42,
                recordEntity?.sexualList?.map { it.sexualBehavior },
                3
            )
            val symptomValue =
                Data(R.drawable.svg_symptom, R.string.App_Record10, recordEntity?.symptomsList, 4)
            val leucorrheaValue =
                Data(R.drawable.svg_leucorrhea, R.string.App_Record43, recordEntity?.leucorrheaList, 5)
            val moodValue = Data(R.drawable.svg_icon_period_list05, R.string.App_Record44, recordEntity?.moodList, 6)
            val pregtancyValue = Data(
                R.drawable.svg_icon_period_list06,
                R.string.App_Record34,
                recordEntity?.pregnancyList?.map { it.pregnancyTest },
                7
            )
            val medicineValue = Data(
                R.drawable.svg_notify_taking_medicine,
                R.string.App_Drug,
                recordEntity?.medicineList,
                15
            )
            withContext(Dispatchers.Main) {
                // The record items are ordered by the current sysario stage
                var list = when (sysarioStage.ordinal) {
                    0 -> {
                        mutableListOf(symptomValue, moodValue, ovulationValue, sexualValue, leucorrheaValue, pregtancyValue, medicineValue)
                    }

                    1 -> {
                        mutableListOf(sexualValue, leucorrheaValue, moodValue, ovulationValue, symptomValue, pregtancyValue, medicineValue)
                    }

                    2, 3, 4 -> {
                        mutableListOf(ovulationValue, sexualValue, leucorrheaValue, symptomValue, moodValue, pregtancyValue, medicineValue)
                    }

                    else -> {
                        mutableListOf(leucorrheaValue, sexualValue, moodValue, ovulationValue, symptomValue, pregtancyValue, medicineValue)
                    }
                }
                // Collapsed state only shows the first items
                if (hidden) {
                    // Only the first three rows of the ordered list are kept.
                    list = list.take(3).toMutableList()
                }
                // The first load attaches the footer and adapter, and the footer is built with the
                // state just stored; later loads only refresh its label and arrow.
                if (binding.recordList.adapter == null) {
                    recordAdapter.addFooterView(footBinding.root)
                    binding.recordList.adapter = recordAdapter
                } else {
                    setShowOrHideUI(footBinding)
                }
                recordAdapter.setList(list)
            }
        }
    }

    /**
     * Rebinding the rows lets the first row redraw its divider now that switchGroup is hidden.
     */
    fun hideSysarioUi() {
        binding.apply {
            flowLevelView.isVisible = false
            switchGroup.isVisible = false
            openClickIcon.isVisible = false
            recordList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * The switch section appears only for today with a non-empty tip; a tip equal to
     * App_sysario_tip1 leaves the switch off and hides the flow picker, any other tip turns it on
     * and shows the picker for the day.
     */
    fun updateSysarioSection(isSelectToday: Boolean, startTip: String?, selectDay: String, level: Int?) {
        binding.apply {
            if (isSelectToday) {
                if (startTip.isNullOrEmpty()) {
                    switchGroup.isVisible = false
                    openClickIcon.isVisible = false
                    flowLevelView.isVisible = false
                } else {
                    switchGroup.isVisible = true
                    startTipText.text = startTip
                    val isFutureMenstruation =
                        (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_sysario_tip1)
                    if (startTip == isFutureMenstruation) {
                        menstruationSwitch.isChecked = false
                        flowLevelView.isVisible = false
                    } else {
                        menstruationSwitch.isChecked = true
                        flowLevelView.isVisible = true
                        flowLevelView.date = selectDay
                        // A null level is passed on as -1.
                        flowLevelView.updateLevel(level ?: -1, false)
                    }
                    // The edit icon follows the switch state just set.
                    openClickIcon.isVisible = menstruationSwitch.isChecked
                }
            } else {
                openClickIcon.isVisible = false
                switchGroup.isVisible = false
                flowLevelView.isVisible = false
            }
            // Rows are rebound because the first row's divider depends on switchGroup visibility.
            recordList.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Stores the color for later row binds, tints the footer now and rebinds the rows so their add
     * icons pick it up.
     */
    fun setSysarioThemeColor(themeColor: Int) {
        typeThemeColor = themeColor
        footBinding.expandText.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, typeThemeColor))
        val ivArrow = footBinding.arrowIcon
        TintImageUtil.setTintWithList(ContextCompat.getColor(ivArrow.context, typeThemeColor), ivArrow)
        binding.recordList.adapter?.notifyDataSetChanged()
    }

    /**
     * One category row: icon, label, chosen values (null or empty when none), type code, and a
     * fixed itemType of 2.
     */
    data class Data(
        val resId: Int,
        val strId: Int,
        val chooseItem: List<Int>?,
        val type: Int,
        override val itemType: Int = 2
    ) : MultiItemEntity

    inner class RecordAdapter : BaseQuickAdapter<Data, BaseViewHolder>(R.layout.item_home_record) {
        init {
            addChildClickViewIds(R.id.itemContent)
        }

        override fun convert(holder: BaseViewHolder, item: Data) {
            holder.setText(R.id.tvName, item.strId)
            holder.setImageResource(R.id.ivIcon, item.resId)
            // Only the row whose type matches the first row's hides its divider, and only while
            // the switch section is hidden.
            if (data.first().type == item.type) {
                if (!binding.switchGroup.isVisible) {
                    holder.setGone(R.id.line, true)
                } else {
                    holder.setGone(R.id.line, false)
                }
            } else {
                holder.setGone(R.id.line, false)
            }
            val c = item.chooseItem
            // With nothing chosen the row shows the themed add icon; otherwise a nested icon list
            // with one icon per chosen value.
            if (c.isNullOrEmpty()) {
                holder.setGone(R.id.rvIcon, true)
                holder.setGone(R.id.ivAdd, false)
                val ivAdd = holder.getView<AppCompatImageView>(R.id.ivAdd)
                TintImageUtil.setTintWithList(ContextCompat.getColor(ivAdd.context, typeThemeColor), ivAdd)
            } else {
                holder.setGone(R.id.rvIcon, false)
                holder.setGone(R.id.ivAdd, true)
                val recyclerView = holder.getView<RecyclerView>(R.id.rvIcon)
                val iconItem = IconAdapter(item.type)
                iconItem.setList(c)
                // Tapping an icon in the nested list is passed on as a tap on the parent row at
                // that row's position.
                iconItem.setOnItemClickListener { _, view, _ ->
                    this@RecordAdapter.getOnItemClickListener()
                        ?.onItemClick(this@RecordAdapter, view, getItemPosition(item))
                }
                recyclerView.adapter = iconItem
            }
        }
    }

    inner class IconAdapter(private val recordType: Int) :
        BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_home_record_icon) {
        init {
            addChildClickViewIds(R.id.itemContent)
        }

        override fun convert(holder: BaseViewHolder, item: Int) {
            // Any type not listed, such as pregnancy's 7, uses the pregnancy test icons; medicine
            // shows the same icon for every value.
            when (recordType) {
                8 -> holder.setImageResource(R.id.ivIcon, RecordEntity.getOvulationTestPaperIcon(item))
                3 -> holder.setImageResource(R.id.ivIcon, RecordEntity.getSexualBehaviorIcon(item))
                4 -> holder.setImageResource(R.id.ivIcon, RecordEntity.getSymptomsIcon(item))
                5 -> holder.setImageResource(R.id.ivIcon, RecordEntity.getLeucorrheaIcon(item))
                6 -> holder.setImageResource(R.id.ivIcon, RecordEntity.getMoodIcon(item))
                15 -> holder.setImageResource(R.id.ivIcon, R.drawable.svg_notify_taking_medicine)
                else -> holder.setImageResource(R.id.ivIcon, RecordEntity.getPregnancyTestIcon(item))
            }
        }
    }
}
