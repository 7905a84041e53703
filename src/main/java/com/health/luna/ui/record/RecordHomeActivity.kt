/*
 * Shows the record page for one day: a week calendar strip at the top and a stack of sections
 * (flow level, sex, symptoms, mood, pregnancy and ovulation tests, appetite, digestion, edema and
 * medicine), each inflated from a ViewStub the first time its binding is read. initView fixes the
 * day from the intent's Calendar extra or from server time, asks the view model for the goal, and
 * inflates, orders and fills the sections that goal uses. createObserver ties view model LiveData
 * to the UI: recordUi pushes the saved record into the adapters, and adapter selection and
 * count-tap streams flow back through updateRecordList and addTestRecord. currentDate is the
 * shared yyyy-MM-dd key that every dialog, reload and today check reads. Save stays disabled until
 * addButtonEnabled turns it on, and refreshEvent closes the page.
 */
package com.health.luna.ui.record

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.AdUtils

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.JsonObject
import com.haibin.calendarview.Calendar
import com.health.luna.CustomApp
import com.health.luna.databinding.ActivityRecordHomeBinding
import com.health.luna.databinding.LayoutRecordHomeAppetiteBinding
import com.health.luna.databinding.LayoutRecordHomeDigestionDefecationBinding
import com.health.luna.databinding.LayoutRecordHomeEdemaBinding
import com.health.luna.databinding.LayoutRecordHomeFlowLevelBinding
import com.health.luna.databinding.LayoutRecordHomeLeucorrheaBinding
import com.health.luna.databinding.LayoutRecordHomeMedicineBinding
import com.health.luna.databinding.LayoutRecordHomeMoodBinding
import com.health.luna.databinding.LayoutRecordHomeOvulationTestPaperBinding
import com.health.luna.databinding.LayoutRecordHomePregnancyTestBinding
import com.health.luna.databinding.LayoutRecordHomeSexBinding
import com.health.luna.databinding.LayoutRecordHomeSymptomsBinding
import com.health.luna.db.table.RecordEntity
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.FunctionUseRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseLoadingActivity
import com.health.luna.ui.dialog.EventRecordDialog
import com.health.luna.ui.record.viewmodel.RecordHomeViewModel
import util.DateUtils
import kotlinx.coroutines.Dispatchers
import app.analytics.CoreBehaviorEvent
import click.ViewClickBinder
import app.record.ui.RecordItem
import app.record.ui.RecordUtils
import app.event.DataEvent
import app.event.RecordChangedEvent
import app.event.TreatmentsUpdatedEvent
import app.time.AgentCore

class RecordHomeActivity : BaseLoadingActivity<RecordHomeViewModel>() {
    companion object Launcher {
        /**
         * Returns without starting anything while CalendarRepository holds no calendar data.
         * Otherwise it posts one behavior event per call and passes the day (which may be null),
         * the source and the optional tab as extras. Example: start(a, "Home", day, 2) opens the
         * page on day with scroll type 2.
         */
        fun start(activity: Activity, from: String = "Other", calendar: Calendar? = null, tab: Int? = null) {
            // Only open when the calendar data has been loaded
            if (CalendarRepository.calendarLiveData.value.isNullOrEmpty()) return
            // The behavior event is posted before the intent is built, so it is only counted for
            // calls that got past the empty-data check.
            JsonObject().apply {
                addProperty("sub_behavior_id", "Record")
            }.also {
                AgentCore.instance.postEvent(CoreBehaviorEvent("Core_Function_Use_SuxD", it))
            }

            val be = Intent(activity, RecordHomeActivity::class.java)
            // The Calendar goes in as a Serializable extra, and initView reads it back with
            // getSerializableExtra. A null day makes initView fall back to server time.
            be.putExtra("intent_key_calendar", calendar)
            be.putExtra("intent_key_from", from)
            // The scroll extra is only added when tab is non-null. initView then reads the
            // missing extra as -1.
            tab?.let {
                activity.startActivity(be.also {
                    it.putExtra("intent_key_scroll_type", tab)
                })
            } ?: activity.startActivity(be)
        }
    }

    /**
     * Assigned in getLayoutView. Every lazy stub binding below reads it, so none of them may be
     * touched before the layout has been inflated.
     */
    lateinit var binding: ActivityRecordHomeBinding

    /**
     * Filled only by collectFlowLevelViews, in icon order, so index i is flow level i for
     * setFlowLevelSelection and noFlowLevelSelected.
     */
    val flowLevelViews = arrayListOf<ImageView>()

    /**
     * The number given to each adapter matches the type used with it elsewhere: 0 for sex in
     * EventRecordDialog and showLoadingAndRequest, 4 for pregnancy, 5 for ovulation, and 9 for
     * medicine in updateRecordList.
     */
    val sexAdapter = RecordAdapter(0)

    val symptomsAdapter = RecordAdapter(1)

    val leucorrheaAdapter = RecordAdapter(2)

    val moodAdapter = RecordAdapter(3)

    val pregnancyAdapter = RecordAdapter(4)

    val ovulationAdapter = RecordAdapter(5)

    val appetiteAdapter = RecordAdapter(6)

    val digestionAdapter = RecordAdapter(7)

    val edemaAdapter = RecordAdapter(8)

    val medicineAdapter = RecordAdapter(9)

    /**
     * Compared with "Home" when the record is finished. start passes "Other" when the caller gives
     * no source.
     */
    val from: String? by lazy {
        intent.getStringExtra("intent_key_from")
    }

    /**
     * Reading this property inflates the flow level stub. Because the binding is lazy, the stub's
     * inflate is reached only once, and that single call is all a ViewStub allows.
     */
    val vsFlowLevelBinding: LayoutRecordHomeFlowLevelBinding by lazy {
        LayoutRecordHomeFlowLevelBinding.bind(binding.vsFlowLevel.inflate()).also { viewBinding ->
            ViewClickBinder.bind(viewBinding.flowLevelText) { }
            // Each icon's listener selects its zero-based level (with that level's toast), marks the
            // day as a period day on the first pick and rechecks Save; the first icon, tapped when
            // it alone is selected, clears the flow.
            ViewClickBinder.bind(viewBinding.flowLevelIcon1, FlowLevelSelectListener(this))
            ViewClickBinder.bind(viewBinding.flowLevelIcon2, FlowLevelOneListener(this))
            ViewClickBinder.bind(viewBinding.flowLevelIcon3, FlowLevelTwoListener(this))
            ViewClickBinder.bind(viewBinding.flowLevelIcon4, FlowLevelThreeListener(this))
            ViewClickBinder.bind(viewBinding.flowLevelIcon5, FlowLevelFourListener(this))
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. An OK
     * result re-renders the mood note collapsed.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                checkMoodTextUI(true)
            }
        }

    /**
     * A two-column grid with nested scrolling turned off, so the list moves with the page instead
     * of scrolling on its own. The add button opens EventRecordDialog of type 0 with no chosen
     * item (position -1), the total count and whether currentDate is today. A confirmed entry is
     * stored and the day is reloaded.
     */
    val vsSexBinding: LayoutRecordHomeSexBinding by lazy {
        LayoutRecordHomeSexBinding.bind(binding.vsSex.inflate()).also { layoutBinding ->
            layoutBinding.sexList.layoutManager = GridLayoutManager(this, 2)
            layoutBinding.sexList.isNestedScrollingEnabled = false
            ViewClickBinder.bind(layoutBinding.addButton) {
                // The total of all sex item counts. For example, counts 1, 0 and 2 give 3, which
                // the dialog receives.
                var sum = 0
                for (item in sexAdapter.data) {
                    sum += item.count
                }
                // currentDate is parsed with the same pattern initView formatted it with. The
                // dialog is then told whether the shown day is today.
                val isToday = DateUtils.isToday(DateUtils.parseTimeMillis(currentDate, "yyyy-MM-dd"))
                EventRecordDialog(0, -1, sum, isToday) { type, value, time ->
                    viewModel.addTestRecord(type, value, time)
                    viewModel.getRecordData(false, currentDate)
                }.showSafely(supportFragmentManager)
            }
            // Routes through showLoadingAndRequest, which turns type 0 into SexHistoryListener.
            ViewClickBinder.bind(layoutBinding.historyButton) { showLoadingAndRequest(0) }
        }
    }

    /**
     * Only the grid is set up here. Items are added in initView for the goals that show symptoms,
     * and selections are restored in the recordUi observer.
     */
    val vsSymptomsBinding: LayoutRecordHomeSymptomsBinding by lazy {
        LayoutRecordHomeSymptomsBinding.bind(binding.vsSymptoms.inflate()).also { layoutBinding ->
            layoutBinding.symptomsList.layoutManager = GridLayoutManager(this, 2)
            layoutBinding.symptomsList.isNestedScrollingEnabled = false
        }
    }

    val vsLeucorrheaBinding: LayoutRecordHomeLeucorrheaBinding by lazy {
        LayoutRecordHomeLeucorrheaBinding.bind(binding.vsLeucorrhea.inflate())
            .also { layoutBinding ->
                layoutBinding.leucorrheaList.layoutManager = GridLayoutManager(this, 2)
                layoutBinding.leucorrheaList.isNestedScrollingEnabled = false
            }
    }

    /**
     * Works like the sex section with type 4. Both the add button and the history button use the
     * pregnancy adapter's counts and history.
     */
    val vsPregnancyTestBinding: LayoutRecordHomePregnancyTestBinding by lazy {
        LayoutRecordHomePregnancyTestBinding.bind(binding.vsPregnancyTest.inflate())
            .also { layoutBinding ->
                layoutBinding.pregnancyTestList.layoutManager = GridLayoutManager(this, 2)
                layoutBinding.pregnancyTestList.isNestedScrollingEnabled = false
                ViewClickBinder.bind(layoutBinding.addButton) {
                    var sum = 0
                    for (item in pregnancyAdapter.data) {
                        sum += item.count
                    }
                    val isToday = DateUtils.isToday(DateUtils.parseTimeMillis(currentDate, "yyyy-MM-dd"))
                    EventRecordDialog(4, -1, sum, isToday) { type, value, time ->
                        viewModel.addTestRecord(type, value, time)
                        viewModel.getRecordData(false, currentDate)
                    }.showSafely(supportFragmentManager)
                }
                ViewClickBinder.bind(layoutBinding.historyButton) { showLoadingAndRequest(4) }
            }
    }

    /**
     * Works like the sex section with type 5, but the taps are bound to addIcon and historyIcon
     * instead of buttons.
     */
    val vsOvulationTestPaperBinding: LayoutRecordHomeOvulationTestPaperBinding by lazy {
        LayoutRecordHomeOvulationTestPaperBinding.bind(binding.vsOvulationTestPaper.inflate())
            .also { layoutBinding ->
                layoutBinding.ovulationTestPaperList.layoutManager = GridLayoutManager(this, 2)
                layoutBinding.ovulationTestPaperList.isNestedScrollingEnabled = false
                ViewClickBinder.bind(layoutBinding.addIcon) {
                    var sum = 0
                    for (item in ovulationAdapter.data) {
                        sum += item.count
                    }
                    val isToday = DateUtils.isToday(DateUtils.parseTimeMillis(currentDate, "yyyy-MM-dd"))
                    EventRecordDialog(5, -1, sum, isToday) { type, value, time ->
                        viewModel.addTestRecord(type, value, time)
                        viewModel.getRecordData(false, currentDate)
                    }.showSafely(supportFragmentManager)
                }
                ViewClickBinder.bind(layoutBinding.historyIcon) { showLoadingAndRequest(5) }
            }
    }

    /**
     * Tapping the note area calls checkMoodTextUI(true), which folds the expanded note back up.
     */
    val vsMoodBinding: LayoutRecordHomeMoodBinding by lazy {
        LayoutRecordHomeMoodBinding.bind(binding.vsMood.inflate()).also { layoutBinding ->
            layoutBinding.moodList.layoutManager = GridLayoutManager(this, 2)
            layoutBinding.moodList.isNestedScrollingEnabled = false
            ViewClickBinder.bind(layoutBinding.moodTextLayout) { checkMoodTextUI(true) }
            // the edit icon and text (shown while there is no note) open the note's dialog
            ViewClickBinder.bind(layoutBinding.editIcon, MoodEditListener(this))
            ViewClickBinder.bind(layoutBinding.editText, MoodEditListener(this))
        }
    }

    /**
     * The appetite, digestion and edema lists get their items in the recordUi observer, once, when
     * goalChange arrives with hasPeriod true.
     */
    val vsAppetiteBinding: LayoutRecordHomeAppetiteBinding by lazy {
        LayoutRecordHomeAppetiteBinding.bind(binding.vsAppetite.inflate()).also { layoutBinding ->
            layoutBinding.appetiteList.layoutManager = GridLayoutManager(this, 2)
            layoutBinding.appetiteList.isNestedScrollingEnabled = false
        }
    }

    val vsDigestionDefecationBinding: LayoutRecordHomeDigestionDefecationBinding by lazy {
        LayoutRecordHomeDigestionDefecationBinding.bind(binding.vsDigestionDefecation.inflate())
            .also { layoutBinding ->
                layoutBinding.digestionDefecationList.layoutManager = GridLayoutManager(this, 2)
                layoutBinding.digestionDefecationList.isNestedScrollingEnabled = false
            }
    }

    val vsEdemaBinding: LayoutRecordHomeEdemaBinding by lazy {
        LayoutRecordHomeEdemaBinding.bind(binding.vsEdema.inflate()).also { layoutBinding ->
            layoutBinding.edemaList.layoutManager = GridLayoutManager(this, 2)
            layoutBinding.edemaList.isNestedScrollingEnabled = false
        }
    }

    /**
     * medicineAdapter's items are rebuilt on every recordUi update, not here.
     */
    val vsMedicineBinding: LayoutRecordHomeMedicineBinding by lazy {
        LayoutRecordHomeMedicineBinding.bind(binding.vsMedicine.inflate()).also { layoutBinding ->
            layoutBinding.medicineList.layoutManager = GridLayoutManager(this, 2)
            layoutBinding.medicineList.isNestedScrollingEnabled = false
        }
    }

    /**
     * Empty until initView formats the chosen day with "yyyy-MM-dd". Dialog today checks and
     * getRecordData calls read it.
     */
    var currentDate: String = ""

    /**
     * Also true while flowLevelViews is empty, which is the case for the PREGNANCY goal and before
     * the icons have been collected.
     */
    fun noFlowLevelSelected(): Boolean {
        return flowLevelViews.filter { it.isSelected }.isEmpty()
    }

    /** The top of the record page (the week calendar): a tap on it leaves the edit mode. */
    val recordTop: View
        get() = binding.calendarLayout

    /** Sends view a touch of the given action at its middle, as a finger would. */
    fun dispatchTouch(action: Int, view: View) {
        val now = SystemClock.uptimeMillis()
        // Both timestamps come from uptimeMillis, the time base MotionEvent expects. The point is
        // the middle of the view in its own coordinates, for example (50, 20) for a 100 by 40
        // view.
        val event = MotionEvent.obtain(now, now, action, view.width / 2f, view.height / 2f, 0)
        view.dispatchTouchEvent(event)
        // The event comes from MotionEvent's pool through obtain, so it is handed back once the
        // view has handled it.
        event.recycle()
    }

    /**
     * Picks a history listener by type and runs it as if the root view had been clicked. 0 gives
     * sex and 4 gives pregnancy; every other type, including 5, gives ovulation.
     */
    fun showLoadingAndRequest(type: Int) {
        when (type) {
            0 -> SexHistoryListener(this)
            4 -> PregnancyTestHistoryListener(this)
            else -> OvulationTestHistoryListener(this)
        }.invoke(binding.root)
    }

    override fun initView(savedInstanceState: Bundle?) {
        window.navigationBarColor = getColor(R.color.c1)

        // Lazy, so the extra is read only when calTime below needs it.
        val calendar by lazy {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getter is used. On older versions the untyped result is
                // kept only if it is a Calendar, so a missing or foreign extra gives null.
                intent.getSerializableExtra("intent_key_calendar", Calendar::class.java)
            } else {
                intent.getSerializableExtra("intent_key_calendar")?.takeIf { it is Calendar }?.let { it as Calendar }
            }
        }

        // -1 when start was called without a tab.
        val whichScroll = intent.getIntExtra("intent_key_scroll_type", -1)
        EventReport.reportEventSimple("Record_Show")
        FunctionUseRepository.recordUse(FunctionUseRepository.FunctionType.Record)
        val now = java.util.Calendar.getInstance()
        // "Now" comes from server time, not the device clock, so the calendar range and the
        // default day do not follow a changed phone clock.
        now.timeInMillis = AdUtils.getServerTime()
        val weekView = binding.weekView
        // The range runs from a fixed start to today's server date. java.util.Calendar months
        // count from 0, hence the +1: server time in December gives month 12.
        weekView.setRange(
            2023, 1, 1,
            now.get(java.util.Calendar.YEAR),
            now.get(java.util.Calendar.MONTH) + 1,
            now.get(java.util.Calendar.DAY_OF_MONTH)
        )
        val tvDate = binding.tvDate
        // With a day extra, the week view is scrolled to it in a posted runnable so that the
        // scroll runs after this setup pass, and the header shows that day. Without one, the
        // header shows server time and that time becomes calTime.
        val calTime = calendar?.let {
            weekView.post { weekView.scrollToCalendar(it.year, it.month, it.day) }
            val calTime = it.timeInMillis
            tvDate.text = DateUtils.formatMillis(
                calTime,
                (CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_DateFormat2)
            )
            calTime
        } ?: AdUtils.getServerTime().also {
            tvDate.text = DateUtils.formatMillis(
                it,
                (CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_DateFormat2)
            )
        }
        // Formatted with the same pattern every other use parses, so a day's records are always
        // looked up under the same zero-padded key.
        currentDate = DateUtils.formatMillis(calTime, "yyyy-MM-dd")

        // Must run before the goal checks below, which branch on viewModel.goal.
        viewModel.resolveGoal(currentDate)
        // Save starts disabled. Only the addButtonEnabled observer turns it on.
        binding.tvSave.isEnabled = false

        // For PREPARE_PREGNANCY, reading the bindings inflates the pregnancy test, flow level,
        // ovulation test, mood, sex and medicine sections. The ConstraintSet then puts the
        // pregnancy test directly under the calendar, flow level under the ovulation test and
        // medicine under sex, and the two test lists get their items from RecordUtils.
        if (viewModel.goal == MyGoal.PREPARE_PREGNANCY.goal) {
            val pregnancyContent = vsPregnancyTestBinding.contentLayout
            val flowLevelContent = vsFlowLevelBinding.contentLayout
            val ovulationPaperContent = vsOvulationTestPaperBinding.contentLayout
            val moodContent = vsMoodBinding.contentLayout
            val sexContent = vsSexBinding.contentLayout
            // Inflated before the clone: the clone takes each child's visibility, and a stub's is GONE.
            val medicineContent = vsMedicineBinding.contentLayout
            ConstraintSet().apply {
                clone(binding.clContent)
                connect(pregnancyContent.id, ConstraintSet.TOP, binding.calendarLayout.id, ConstraintSet.BOTTOM)
                connect(flowLevelContent.id, ConstraintSet.TOP, ovulationPaperContent.id, ConstraintSet.BOTTOM)
                connect(medicineContent.id, ConstraintSet.TOP, sexContent.id, ConstraintSet.BOTTOM)
                applyTo(binding.clContent)
            }
            vsPregnancyTestBinding.pregnancyTestList.also { layoutBinding ->
                layoutBinding.adapter = pregnancyAdapter.also { it.setList(RecordUtils.getPregnancyList()) }
            }
            vsOvulationTestPaperBinding.ovulationTestPaperList.also { it.adapter = ovulationAdapter.also { adp -> adp.setList(RecordUtils.getOvulationList()) } }
        } else if (viewModel.goal == MyGoal.TRACKING_PERIOD.goal) {
            val flowLevelContent = vsFlowLevelBinding.contentLayout
            vsSymptomsBinding.symptomsList.also { it.adapter = symptomsAdapter.also { adp -> adp.setList(RecordUtils.symptomsItems()) } }
            vsLeucorrheaBinding.leucorrheaList.also { it.adapter = leucorrheaAdapter.also { adp -> adp.setList(RecordUtils.leucorrheaItems()) } }
        } else {
            vsSymptomsBinding.symptomsList.also { it.adapter = symptomsAdapter.also { adp -> adp.setList(RecordUtils.symptomsItems()) } }
            vsLeucorrheaBinding.leucorrheaList.also { it.adapter = leucorrheaAdapter.also { adp -> adp.setList(RecordUtils.leucorrheaItems()) } }
            vsMoodBinding.moodList.also { it.adapter = moodAdapter.also { adp -> adp.setList(RecordUtils.getMoodList()) } }
        }

        // For PREPARE_PREGNANCY this block also inflates the symptoms section, which the first
        // branch left as a stub. It then applies the same three top constraints again.
        if (viewModel.goal == MyGoal.PREPARE_PREGNANCY.goal) {
            val pregnancyContent = vsPregnancyTestBinding.contentLayout
            val flowLevelContent = vsFlowLevelBinding.contentLayout
            val ovulationPaperContent = vsOvulationTestPaperBinding.contentLayout
            val symptomsContent = vsSymptomsBinding.contentLayout
            val sexContent = vsSexBinding.contentLayout
            ConstraintSet().apply {
                clone(binding.clContent)
                connect(pregnancyContent.id, ConstraintSet.TOP, binding.calendarLayout.id, ConstraintSet.BOTTOM)
                connect(flowLevelContent.id, ConstraintSet.TOP, ovulationPaperContent.id, ConstraintSet.BOTTOM)
                connect(vsMedicineBinding.contentLayout.id, ConstraintSet.TOP, sexContent.id, ConstraintSet.BOTTOM)
                applyTo(binding.clContent)
            }
        }

        // Posted to the root so that RecordHomeTask runs after the layout changes above, with the
        // scroll type read from the intent.
        binding.root.post(
            RecordHomeTask(this, whichScroll)
        )
    }

    /**
     * Skipped for the PREGNANCY goal, so the list stays empty there and flow level selection only
     * updates the sysario entity. Calling it again would append the five icons a second time.
     */
    fun collectFlowLevelViews() {
        if (viewModel.goal != MyGoal.PREGNANCY.goal) {
            vsFlowLevelBinding.also { layoutBinding ->
                flowLevelViews.add(layoutBinding.flowLevelIcon1)
                flowLevelViews.add(layoutBinding.flowLevelIcon2)
                flowLevelViews.add(layoutBinding.flowLevelIcon3)
                flowLevelViews.add(layoutBinding.flowLevelIcon4)
                flowLevelViews.add(layoutBinding.flowLevelIcon5)
            }
        }
    }

    /**
     * The record comes from getOrCreateRecord, so the note state always has an object to live on.
     * With reset, the note is collapsed first. With no note, the edit prompts show and the
     * expandable text is cleared. Otherwise bindContent gets the text, the cached cut-off and the
     * expand flag, and its two callbacks write any change back to the record, so the next call
     * redraws the note the same way.
     */
    fun checkMoodTextUI(reset: Boolean) {
        val record = viewModel.getOrCreateRecord()
        if (reset) {
            record.contentExpand = false
        }
        vsMoodBinding.also { layoutBinding ->
            if (record.moodText.isNullOrEmpty()) {
                layoutBinding.editIcon.isVisible = true
                layoutBinding.editText.isVisible = true

                layoutBinding.expandContentText.isVisible = false
                layoutBinding.expandContentText.text = ""
            } else {
                layoutBinding.editIcon.isVisible = false
                layoutBinding.editText.isVisible = false

                layoutBinding.expandContentText.isVisible = true
                layoutBinding.expandContentText.bindContent(
                    record.moodText,
                    record.cutOffText,
                    record.contentExpand,
                    { record.cutOffText = it },
                    { record.contentExpand = it }
                )
            }
        }
    }

    /**
     * Reading it inflates the flow level stub if that has not happened yet.
     */
    val vsFlowLevelBindingValue: LayoutRecordHomeFlowLevelBinding
        get() = vsFlowLevelBinding

    /**
     * Selects every icon up to and including index. For example, index 2 lights the first three
     * icons, and -1 clears all of them with no toast. The value is stored on the sysario entity
     * only when getOrCreateSysario returns one.
     */
    fun setFlowLevelSelection(index: Int, showMsg: Boolean) {
        // A toast appears only for indexes 0 to 4. For -1 or any larger index, the icons still
        // update but no message appears.
        if (showMsg) {
            when (index) {
                0 -> ToastUtils.showShort((CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Flow1))
                1 -> ToastUtils.showShort((CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Flow2))
                2 -> ToastUtils.showShort((CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Flow3))
                3 -> ToastUtils.showShort((CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Flow4))
                4 -> ToastUtils.showShort((CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_Sysario_Flow5))
            }
        }
        flowLevelViews.forEachIndexed { i, iw -> iw.isSelected = i <= index }
        // Stored even when the index is -1, so clearing the selection also clears the saved level.
        viewModel.getOrCreateSysario()?.flowLevel = index
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
        super.createObserver()
        val ui = viewModel.ui
        // pair.first carries the calendar schemes to mark on the week view. A false pair.second
        // means the load has finished, so the loading view is dismissed.
        ui.calendarMap.observe(this) { pair ->
            if (!pair.second) {
                dismissLoading()
            }
            binding.weekView.setSchemeDate(pair.first)
        }
        // Fired when saving is done: a confirmation toast, then a DataEvent(false) on the app-wide
        // bus only when the page was opened from "Home", then finish.
        ui.refreshEvent.observe(this) {
            ToastUtils.showShort((CustomApp.instance ?: CustomApp.getContextWrapper()).getString(R.string.App_Finish_Record))

            if (from == "Home") {
                val event = DataEvent(false)
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, DataEvent::class.java.name)
            }
            finish()
        }

        ui.recordUi.observe(this) { info ->
            val hasPeriod = when (info.tempUiState) {
                0 -> {
                    vsFlowLevelBinding.contentLayout.isVisible = false
                    setFlowLevelSelection(info.sysarioEntity?.flowLevel ?: -1, false)
                    false
                }

                1 -> {
                    vsFlowLevelBinding.contentLayout.isVisible = true
                    setFlowLevelSelection(info.sysarioEntity?.flowLevel ?: -1, false)
                    false
                }

                2 -> {
                    vsFlowLevelBinding.contentLayout.isVisible = true
                    setFlowLevelSelection(info.sysarioEntity?.flowLevel ?: -1, false)
                    false
                }

                else -> {
                    true
                }
            }

            // Only on a goal change: hasPeriod shows appetite, digestion and edema and hides the
            // tests and flow level, and otherwise the reverse happens, with flow level shown only
            // when the state is not 0. Reading each root inflates its stub, so every toggled
            // section exists afterwards. Medicine is always shown.
            if (info.goalChange) {
                vsFlowLevelBinding.contentLayout.isVisible = !hasPeriod && info.tempUiState != 0
                vsPregnancyTestBinding.root.isVisible = !hasPeriod
                vsOvulationTestPaperBinding.root.isVisible = !hasPeriod
                vsAppetiteBinding.root.isVisible = hasPeriod
                vsDigestionDefecationBinding.root.isVisible = hasPeriod
                vsEdemaBinding.root.isVisible = hasPeriod
                vsMedicineBinding.root.isVisible = true

                if (hasPeriod) {
                    val appetiteBinding = vsAppetiteBinding
                    // Each list is filled only while its adapter is empty, so a later goal change
                    // keeps the items and their state. Appetite and edema get ids 0 to 2 (three
                    // items) and digestion gets 0 to 5 (six items).
                    if (appetiteAdapter.data.isNullOrEmpty()) {
                        val list = ArrayList<RecordItem>()
                        for (i in 0..2) {
                            list.add(RecordItem(i))
                        }
                        appetiteBinding.appetiteList.also { x -> x.adapter = appetiteAdapter.also { adp -> adp.setList(list) } }
                    }
                    val digestionBinding = vsDigestionDefecationBinding
                    if (digestionAdapter.data.isNullOrEmpty()) {
                        val list = ArrayList<RecordItem>()
                        for (i in 0..5) {
                            list.add(RecordItem(i))
                        }
                        digestionBinding.digestionDefecationList.also { x -> x.adapter = digestionAdapter.also { adp -> adp.setList(list) } }
                    }
                    val edemaBinding = vsEdemaBinding
                    if (edemaAdapter.data.isNullOrEmpty()) {
                        val list = ArrayList<RecordItem>()
                        for (i in 0..2) {
                            list.add(RecordItem(i))
                        }
                        edemaBinding.edemaList.also { x -> x.adapter = edemaAdapter.also { adp -> adp.setList(list) } }
                    }
                } else {
                    // Collects the icons once. collectFlowLevelViews itself adds nothing for the
                    // PREGNANCY goal, so under that goal this check passes on every goal change.
                    if (flowLevelViews.isEmpty()) {
                        collectFlowLevelViews()
                    }
                    val pregnancyBinding = vsPregnancyTestBinding
                    // Both test lists get four items with ids in the order 1, 3, 0, 9999, and only
                    // while the adapter is still empty.
                    if (pregnancyAdapter.data.isNullOrEmpty()) {
                        val list = ArrayList<RecordItem>()
                        list.add(RecordItem(1))
                        list.add(RecordItem(3))
                        list.add(RecordItem(0))
                        list.add(RecordItem(9999))
                        pregnancyBinding.pregnancyTestList.also { x -> x.adapter = pregnancyAdapter.also { adp -> adp.setList(list) } }
                    }
                    val ovulationTestBinding = vsOvulationTestPaperBinding
                    if (ovulationAdapter.data.isNullOrEmpty()) {
                        val list = ArrayList<RecordItem>()
                        list.add(RecordItem(1))
                        list.add(RecordItem(3))
                        list.add(RecordItem(0))
                        list.add(RecordItem(9999))
                        ovulationTestBinding.ovulationTestPaperList.also { x -> x.adapter = ovulationAdapter.also { adp -> adp.setList(list) } }
                    }
                }
            }

            // The medicine list is rebuilt on every update: one item per entry of
            // RecordEntity.medicineDataList, with its treatment id cast to Int, then a closing
            // 9999 item. The record's saved ids then mark which items are selected.
            val record = info.recordEntity
            val medicineItems = ArrayList<RecordItem>()
            for (all in RecordEntity.medicineDataList) {
                medicineItems.add(RecordItem(all.treatment.id.toInt()))
            }
            medicineItems.add(RecordItem(9999))
            medicineAdapter.setList(medicineItems)
            medicineAdapter.setSelectedIds(record.medicineList)
            // After a medication save, the first item's selection is flipped. The list always
            // holds at least the 9999 item, so index 0 exists. The selected ids are then gathered
            // and written back as list type 9. Example: if item 0 was unselected and item 2
            // selected, both ids are sent.
            if (info.fromSaveMedication) {
                medicineAdapter.data[0].isSelected = !medicineAdapter.data[0].isSelected
                val selected = ArrayList<Int>()
                for (item in medicineAdapter.data) {
                    if (item.isSelected) {
                        selected.add(item.id)
                    }
                }
                medicineAdapter.notifyDataSetChanged()
                viewModel.updateRecordList(9, selected)
            }
            // Sex gets counts rather than selections. The mood note is redrawn without reset, so
            // an expanded note stays open.
            sexAdapter.updateCounts(record.sexualList)
            symptomsAdapter.setSelectedIds(record.symptomsList)
            leucorrheaAdapter.setSelectedIds(record.leucorrheaList)
            moodAdapter.setSelectedIds(record.moodList)
            checkMoodTextUI(false)

            // PREGNANCY restores appetite, digestion and edema. Every other goal restores the
            // pregnancy and ovulation test counts instead.
            if (viewModel.goal == MyGoal.PREGNANCY.goal) {
                appetiteAdapter.setSelectedIds(record.appetiteList)
                digestionAdapter.setSelectedIds(record.digestionDefecationTypeList)
                edemaAdapter.setSelectedIds(record.edemaList)
            } else {
                pregnancyAdapter.updateCounts(record.pregnancyList)
                ovulationAdapter.updateCounts(record.ovulationTestList)
            }
        }
        ui.addButtonEnabled.observe(this) {
            binding.tvSave.isEnabled = it
        }
        // true makes sure the selected day carries a scheme that CalendarRepository maps to
        // RECORD. One is added, with type 8, only if none exists yet, and addSchemeDate redraws
        // the day. false removes the first such scheme and calls update.
        ui.deleteButtonEnabled.observe(this) {
            val wv = binding.weekView
            if (it) {
                if (wv.selectedCalendar.schemes == null) {
                    wv.selectedCalendar.schemes = arrayListOf()
                }
                if (wv.selectedCalendar.schemes.find { v -> CalendarRepository.getStatusByType(v.type) == CalendarRepository.CalendarStatus.RECORD } == null) {
                    wv.selectedCalendar.schemes.add(Calendar.Scheme().also { s -> s.type = 8 })
                    wv.addSchemeDate(wv.selectedCalendar)
                }
            } else {
                if (!wv.selectedCalendar.schemes.isNullOrEmpty()) {
                    // The loop breaks right after the remove. Going on with the for-each after
                    // removing from the list would throw ConcurrentModificationException, and only
                    // one RECORD scheme is removed.
                    for (scheme in wv.selectedCalendar.schemes) {
                        if (CalendarRepository.getStatusByType(scheme.type) == CalendarRepository.CalendarStatus.RECORD) {
                            wv.selectedCalendar.schemes.remove(scheme)
                            break
                        }
                    }
                    wv.update()
                }
            }
        }

        val mainImmediate = Dispatchers.Main.immediate
        val state = Lifecycle.State.CREATED
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Both app-wide events reload the record data for currentDate. They are observed through
        // this activity's lifecycle at the CREATED state on the main immediate dispatcher.
        eventBus.observeEvent(this, RecordChangedEvent::class.java.name, state, mainImmediate, false) { _: RecordChangedEvent ->
            viewModel.getRecordData(false, currentDate)
        }
        val mainImmediate2 = Dispatchers.Main.immediate
        val eventBus2 = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        eventBus2.observeEvent(this, TreatmentsUpdatedEvent::class.java.name, state, mainImmediate2, false) { _: TreatmentsUpdatedEvent ->
            viewModel.getRecordData(false, currentDate)
        }

        // A tap on an item's count opens the same dialog as the add button. The difference is that
        // it passes the tapped item's position, pair.second, instead of -1. The same applies to
        // the pregnancy and ovulation observers below.
        sexAdapter.viewModel.countClicks.observe(this) { pair ->
            var sum = 0
            for (item in sexAdapter.data) {
                sum += item.count
            }
            val position = pair.second
            val isToday = DateUtils.isToday(DateUtils.parseTimeMillis(currentDate, "yyyy-MM-dd"))
            EventRecordDialog(0, position, sum, isToday) { type, value, time ->
                viewModel.addTestRecord(type, value, time)
                viewModel.getRecordData(false, currentDate)
            }.showSafely(supportFragmentManager)
        }
        pregnancyAdapter.viewModel.countClicks.observe(this) { pair ->
            var sum = 0
            for (item in pregnancyAdapter.data) {
                sum += item.count
            }
            val position = pair.second
            val isToday = DateUtils.isToday(DateUtils.parseTimeMillis(currentDate, "yyyy-MM-dd"))
            EventRecordDialog(4, position, sum, isToday) { type, value, time ->
                viewModel.addTestRecord(type, value, time)
                viewModel.getRecordData(false, currentDate)
            }.showSafely(supportFragmentManager)
        }
        ovulationAdapter.viewModel.countClicks.observe(this) { pair ->
            var sum = 0
            for (item in ovulationAdapter.data) {
                sum += item.count
            }
            val position = pair.second
            val isToday = DateUtils.isToday(DateUtils.parseTimeMillis(currentDate, "yyyy-MM-dd"))
            EventRecordDialog(5, position, sum, isToday) { type, value, time ->
                viewModel.addTestRecord(type, value, time)
                viewModel.getRecordData(false, currentDate)
            }.showSafely(supportFragmentManager)
        }
        // Each selection change carries the list type in pair.first and the selected ids in
        // pair.second, and is written straight to the view model's record with no other UI step.
        symptomsAdapter.viewModel.selectionChanges.observe(this) { pair ->
            viewModel.updateRecordList(pair.first, pair.second)
        }
        leucorrheaAdapter.viewModel.selectionChanges.observe(this) { pair ->
            viewModel.updateRecordList(pair.first, pair.second)
        }
        moodAdapter.viewModel.selectionChanges.observe(this) { pair ->
            viewModel.updateRecordList(pair.first, pair.second)
        }
        appetiteAdapter.viewModel.selectionChanges.observe(this) { pair ->
            viewModel.updateRecordList(pair.first, pair.second)
        }
        digestionAdapter.viewModel.selectionChanges.observe(this) { pair ->
            viewModel.updateRecordList(pair.first, pair.second)
        }
        edemaAdapter.viewModel.selectionChanges.observe(this) { pair ->
            viewModel.updateRecordList(pair.first, pair.second)
        }
        medicineAdapter.viewModel.selectionChanges.observe(this) { pair ->
            viewModel.updateRecordList(pair.first, pair.second)
        }
    }

    /**
     * Sets the lateinit binding that every stub binding and view lookup in this activity depends
     * on.
     */
    override fun getLayoutView(): View {
        binding = ActivityRecordHomeBinding.inflate(layoutInflater)
        return binding.root
    }
}
