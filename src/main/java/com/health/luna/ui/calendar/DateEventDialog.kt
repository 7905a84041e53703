/*
 * Shows one calendar day in a bottom dialog: a title with the cycle day or pregnancy week, a
 * two-column grid of the things recorded that day, and add and close buttons. initViews sets the
 * listeners and the title at once from the day's scheme string. When the day's schemes include a
 * RECORD status, it loads that record on the IO dispatcher and builds EventItem rows from it. It
 * then hands them to the lazily created DataAdapter on the main thread. The add and close buttons
 * run their action through showAdThenCallback, while cancel and dismiss both invoke
 * onDismissCallback.
 */
package com.health.luna.ui.calendar

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.appsky.calendar.periodtracker.R
import com.haibin.calendarview.Calendar
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.DialogDateEventBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.RecordEntity
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.RecordRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.record.RecordHomeActivity
import ads.NoOpAdCallback
import app.activity.ActivityStackManager
import app.time.TimeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import click.bindClick as clickInScope
import app.record.ui.RecordUtils
import util.DateUtils

/**
 * calendar supplies the date, the scheme string and the schemes used for the title and for the
 * record check; onDismissCallback is a var so the cancel paths can clear it after invoking it.
 */
class DateEventDialog(
    private val calendar: Calendar,
    private var onDismissCallback: (() -> Unit)?
) : BaseBottomDialogFragment() {

    /**
     * Set in createContentView and cleared in onDestroy; every other access uses ?. so later calls
     * do nothing instead of throwing.
     */
    private var binding: DialogDateEventBinding? = null

    /**
     * The adapter attaches itself to eventList on first access, which happens on the main thread
     * once the record is loaded. If binding is null then, the adapter is created unattached and,
     * being lazy, is never attached later.
     */
    private val adapter: DataAdapter by lazy {
        DataAdapter().apply {
            binding?.eventList?.adapter = this
            binding?.eventList?.layoutManager = GridLayoutManager(requireContext(), 2)
        }
    }

    /**
     * The inflated binding is stored before its root is returned, so initViews and the lazy
     * adapter can reach the views through it.
     */
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogDateEventBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Reports the close event, invokes the callback, then nulls it so a later onDismiss finds
        // nothing to invoke.
        dialog?.setOnCancelListener {
            EventReport.reportEventSimple("Calendar_OneDay_Record_Close_Click")
            onDismissCallback?.invoke()
            onDismissCallback = null
        }
        binding?.apply {
            EventReport.reportEventSimple("Calendar_OneDay_Record_Show")
            // Tapping the text forwards to addIcon, so both share one click path and report the
            // add event once.
            addText.clickInScope {
                addIcon.performClick()
            }
            addIcon.clickInScope {
                EventReport.reportEventSimple("Calendar_OneDay_Record_Add_Click")

                // Opening the record screen and dismissing happen only inside the ad callback, so
                // neither runs until AdControl calls onStart or setMuted.
                showAdThenCallback {
                    activity?.let {
                        RecordHomeActivity.start(it, calendar = calendar)
                    }
                    dismiss()
                }
            }
            closeIcon.setOnClickListener {
                EventReport.reportEventSimple("Calendar_OneDay_Record_Close_Click")
                showAdThenCallback {
                    dismiss()
                }
            }
            // The hint text depends only on the stored goal, not on the selected day.
            if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
                hintText.text = getString(R.string.App_event_add1)
            } else {
                hintText.text = getString(R.string.App_event_add)
            }
            // The scheme is read as "type_list": the part before the first "_" is an integer type
            // code and the part after it is a comma-separated list of values.
            val scheme = calendar.scheme
            if (scheme != null) {
                val scheme_arr = scheme.split("_")
                // An unparsable type becomes 0. A code that matches no SysarioDayStatus falls to
                // the non-pregnancy branch.
                val schemeType: Int = try {
                    scheme_arr[0].toInt()
                } catch (e: Exception) {
                    0
                }
                if (CalendarRepository.SysarioDayStatus.values()
                        .firstOrNull { it.code == schemeType } == CalendarRepository.SysarioDayStatus.PREGNANCY
                ) {
                    // In the pregnancy case, list positions 1 and 2 are read as dueDate and
                    // endDate, so a list with fewer than three values throws here.
                    val schemeArr1 = scheme_arr[1].split(",")
                    val dueDate = schemeArr1[1]
                    val endDate = schemeArr1[2]
                    titleText.text =
                        "${calendar.date} ${getString(R.string.App_pregnancy_text2)}:"
                    untilText.visibility = View.VISIBLE
                    durationText.visibility = View.VISIBLE
                    // The +1 counts the dueDate day itself, so a selected date equal to dueDate
                    // gives days = 1.
                    val days = DateUtils.daysBetween(
                        dueDate, calendar.date
                    ) + 1
                    // Split the day count into a week number and the day within that week (1..7)
                    val remainder = days % 7
                    val gestationValue: Int
                    val gestationUnit: Long
                    // Worked examples: days = 15 gives remainder 1, so week 3, day 1; days = 14
                    // gives remainder 0, so week 2, day 7 rather than week 3, day 0.
                    if (remainder == 0L) {
                        gestationValue = (days / 7).toInt()
                        gestationUnit = 7
                    } else {
                        gestationValue = (days / 7 + 1).toInt()
                        gestationUnit = remainder
                    }
                    durationText.text = resources.getString(
                        R.string.App_pregnancy_text30,
                        gestationValue.toString(),
                        gestationUnit.toString()
                    )
                    // No +1 here, so the remaining count excludes the selected day, unlike the
                    // elapsed count above.
                    val remainingDays = DateUtils.daysBetween(
                        calendar.date, endDate
                    )
                    untilText.text = resources.getString(
                        R.string.App_pregnancy_text29, remainingDays.toString()
                    )
                } else {
                    durationText.visibility = View.GONE
                    untilText.visibility = View.GONE
                    // In the non-pregnancy case, only list position 0 is used, as the cycle start
                    // date.
                    val startDate = scheme_arr[1].split(",")[0]
                    // The +1 makes the start date itself cycle day 1.
                    val days = DateUtils.daysBetween(
                        startDate, calendar.date
                    ).toInt() + 1
                    // The cycle label is shown only when days is 0 or more; otherwise the title is
                    // the plain date.
                    if (days > -1) {
                        titleText.text = "${calendar.date} ${
                            getString(
                                R.string.App_Cycle,
                                days.toString()
                            )
                        }"
                    } else {
                        titleText.text = calendar.date
                    }

                }
            } else {
                titleText.text = calendar.date
            }
            // This first pass checks only whether any scheme type maps to RECORD, and null schemes
            // give false; the coroutine below overwrites it with a check on the stored record.
            var isRecord = calendar.schemes?.map {
                CalendarRepository.getStatusByType(it.`type`)
            }?.contains(
                CalendarRepository.CalendarStatus.RECORD
            ) ?: false

            // noEventLayout is shown only for days before the end of today, while the list and the
            // add icon are hidden either way. Future empty days therefore show neither the
            // placeholder nor the add button.
            fun showEmptyUi() {
                if (calendar.timeInMillis < DateUtils.getEndOfDayAt(TimeUtils.currentTimeMillis())) {
                    noEventLayout.visibility = View.VISIBLE
                } else {
                    noEventLayout.visibility = View.GONE
                }

                eventList.visibility = View.GONE
                addIcon.visibility = View.GONE
            }

            if (isRecord) {
                // Runs in the fragment's lifecycleScope, so the work is cancelled with that
                // lifecycle. The view updates switch to Dispatchers.Main and the database reads
                // stay on IO.
                lifecycleScope.launch(Dispatchers.IO) {
                    val record = RecordRepository.queryRecordWithOtherEntity(date = calendar.date)
                    // A record counts only if at least one list is non-empty, a temperature or
                    // weight id is set, or hasWater is true; a missing record or one with every
                    // field empty falls back to the empty UI.
                    isRecord = record != null && !(record.sexualList.isNullOrEmpty() && record.symptomsList.isNullOrEmpty() &&
                            record.leucorrheaList.isNullOrEmpty() && record.moodList.isNullOrEmpty() && record.appetiteList.isNullOrEmpty()
                            && record.digestionDefecationTypeList.isNullOrEmpty() && record.edemaList.isNullOrEmpty() &&
                            record.pregnancyList.isNullOrEmpty()
                            && record.ovulationTestList.isNullOrEmpty()
                            && record.medicineList.isNullOrEmpty()
                            && record.temperatureId == null && record.weightId == null && record.hasWater != true)

                    if (!isRecord) {
                        withContext(Dispatchers.Main) {
                            showEmptyUi()
                        }
                        return@launch
                    }
                    // The list and add icon become visible before the items are built, so the grid
                    // may show briefly empty until setList runs.
                    withContext(Dispatchers.Main) {
                        noEventLayout.visibility = View.GONE

                        eventList.visibility = View.VISIBLE
                        addIcon.visibility = View.VISIBLE
                    }
                    // Categories are appended in a fixed order: sexual, symptoms, leucorrhea,
                    // mood, pregnancy test, ovulation test, appetite, digestion, edema,
                    // temperature, weight, water, then medicine. That order is the grid order.
                    val dataList: MutableList<EventItem> = mutableListOf()
                    record?.sexualList?.forEach { item ->
                        dataList.add(
                            EventItem(
                                RecordEntity.getSexualBehaviorIcon(item.sexualBehavior),
                                RecordEntity.getSexualBehaviorValue(item.sexualBehavior)
                            )
                        )
                    }
                    // Ids of a common list are skipped once an "other" entry is already shown
                    val commonSymptoms =
                        RecordUtils.getDefaultIds().toMutableList()
                    commonSymptoms.add(9999)
                    record?.symptomsList?.forEach { item ->
                        val data =
                            EventItem(
                                RecordEntity.getSymptomsIcon(item),
                                RecordEntity.getSymptomsValue(item)
                            )
                        // The check scans everything added so far, so the result depends on order.
                        // A listed id that comes before the other-icon entry is kept, while one
                        // after it is dropped. Ids not in commonSymptoms are always added.
                        if (!(commonSymptoms.contains(item) && dataList.firstOrNull {
                                it.resId == R.drawable.svg_record_symptoms_other
                            } != null)
                        ) {
                            dataList.add(
                                data
                            )
                        }

                    }

                    // Leucorrhea applies the same skip rule with its own id list and its own other
                    // icon.
                    val commonLeucorrhea = arrayListOf(0, 5, 6, 7).toMutableList()
                    commonLeucorrhea.add(9999)
                    record?.leucorrheaList?.forEach { item ->
                        val data =
                            EventItem(
                                RecordEntity.getLeucorrheaIcon(item),
                                RecordEntity.getLeucorrheaValue(item)
                            )
                        if (!(commonLeucorrhea.contains(item) && dataList.firstOrNull {
                                it.resId == R.drawable.svg_record_leucorrhea_other
                            } != null)
                        ) {
                            dataList.add(
                                data
                            )
                        }

                    }
                    // Mood applies the same skip rule with its own id list and its own other icon.
                    val commonMood = arrayListOf(1, 2, 3, 6, 7, 10).toMutableList()
                    commonMood.add(9999)
                    record?.moodList?.forEach { item ->
                        val data =
                            EventItem(
                                RecordEntity.getMoodIcon(item),
                                RecordEntity.getMoodValue(item)
                            )
                        if (!(commonMood.contains(item) && dataList.firstOrNull {
                                it.resId == R.drawable.svg_mood_other
                            } != null)
                        ) {
                            dataList.add(
                                data
                            )
                        }
                    }

                    // Pregnancy and ovulation tests add one item per entry, with no filtering and
                    // with duplicates kept.
                    record?.pregnancyList?.forEach { item ->
                        dataList.add(
                            EventItem(
                                RecordEntity.getPregnancyTestIcon(item.pregnancyTest),
                                RecordEntity.getPregnancyTestValue(item.pregnancyTest)
                            )
                        )
                    }

                    record?.ovulationTestList?.forEach { item ->
                        dataList.add(
                            EventItem(
                                RecordEntity.getOvulationTestPaperIcon(item.ovulationTestPaper),
                                RecordEntity.getOvulationTestPaperValue(item.ovulationTestPaper)
                            )
                        )
                    }
                    record?.appetiteList?.forEach { item ->
                        dataList.add(
                            EventItem(
                                RecordEntity.getAppetiteIcon(item),
                                RecordEntity.getAppetiteValue(item)
                            )
                        )
                    }

                    record?.digestionDefecationTypeList?.forEach { item ->
                        dataList.add(
                            EventItem(
                                RecordEntity.getDigestionDefecationIcon(item),
                                RecordEntity.getDigestionDefecationValue(item)
                            )
                        )
                    }

                    record?.edemaList?.forEach { item ->
                        dataList.add(
                            EventItem(
                                RecordEntity.getEdemaIcon(item),
                                RecordEntity.getEdemaValue(item)
                            )
                        )
                    }
                    // Only the presence of the id matters; the value itself is not shown. The
                    // label comes from the current activity, or from the app context wrapper when
                    // there is no current activity.
                    record?.temperatureId?.let {
                        dataList.add(
                            EventItem(
                                RecordEntity.getTemperatureIcon(),
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                    .getString(R.string.App_Temperature)
                            )
                        )
                    }
                    record?.weightId?.let {
                        dataList.add(
                            EventItem(
                                RecordEntity.getWeightIcon(),
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                    .getString(R.string.App_Step18)
                            )
                        )
                    }
                    if (record?.hasWater == true) {
                        dataList.add(
                            EventItem(
                                RecordEntity.getWaterIcon(),
                                (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                                    .getString(R.string.App_TakeWater)
                            )
                        )
                    }
                    // The treatments table is queried only when there are medicine ids, and this
                    // runs on the IO dispatcher.
                    if (!record?.medicineList.isNullOrEmpty()) {
                        val treatmentList =
                            SQLDatabase.getInstance()
                                .getTreatmentsDao().query()
                        // Each medicine id is matched against treatment.id converted to Int. Ids
                        // with no matching treatment add nothing, and a repeated id adds one item
                        // per occurrence.
                        record?.medicineList?.forEach { id ->
                            treatmentList.firstOrNull { item ->
                                item.treatment.id.toInt() == id
                            }?.let {
                                dataList.add(
                                    EventItem(
                                        RecordEntity.getMedicineIcon(),
                                        RecordEntity.getMedicineName(id, treatmentList)
                                    )
                                )
                            }

                        }
                    }

                    // This is the adapter's first access, on the main thread, which creates it and
                    // attaches it to eventList as described above. setList replaces any items
                    // already shown.
                    withContext(Dispatchers.Main) {

                        adapter.setList(dataList)
                    }
                }
            } else {
                showEmptyUi()
            }

        }
    }

    /**
     * onNext is invoked from both onStart and setMuted, so it runs once for each of those calls
     * that AdControl makes.
     */
    internal fun showAdThenCallback(onNext: (() -> Unit)?) {
        val currentActivity = ActivityStackManager.getCurrentActivity()
        AdControl.showInterIfAllowed(currentActivity as AppCompatActivity, "Calendar_NoToday_Close", object : NoOpAdCallback() {
            override fun onStart() {
                onNext?.invoke()
            }

            override fun setMuted(interAdOpnd: Boolean) {
                onNext?.invoke()
            }
        })
    }

    /**
     * Invokes the callback without clearing it; after a cancel it is already null, so the cancel
     * and dismiss paths do not invoke it twice.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCallback?.invoke()
    }

    /**
     * Clearing here makes later binding?. accesses, including the lazy adapter's first access,
     * find no views.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null

    }

    /**
     * Same steps as the cancel listener set in initViews: report, invoke, then clear the callback.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        EventReport.reportEventSimple("Calendar_OneDay_Record_Close_Click")
        onDismissCallback?.invoke()
        onDismissCallback = null
    }


    /**
     * Registers only view type 1, mapped to item_date_event. convert binds the icon and text for
     * that type and leaves any other type unbound.
     */
    class DataAdapter : BaseMultiItemQuickAdapter<EventItem, BaseViewHolder>() {
        init {
            addItemType(1, R.layout.item_date_event)
        }

        override fun convert(holder: BaseViewHolder, item: EventItem) {

            when (holder.itemViewType) {
                1 -> {
                    holder.setImageResource(
                        R.id.ivIcon,
                        item.resId
                    )
                    holder.setText(
                        R.id.tvValue,
                        item.text
                    )
                }
            }
        }
    }

    /**
     * itemType defaults to 1 to match the single type registered in DataAdapter, so an item built
     * with any other value has no registered layout.
     */
    data class EventItem(val resId: Int, val text: String, override val itemType: Int = 1) : MultiItemEntity


}
