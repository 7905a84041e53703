/*
 * Edits a treatment held in the activity's fields and two adapters, then hands it to
 * saveTreatment. A treatment to edit arrives as Gson JSON in the intent and fills the name, dates,
 * frequency, medicines and dose times. A new one starts from today, a week long, every day, with
 * one dose time. Bottom dialogs change medicines, times, dates and frequency through listener
 * objects that receive this activity. The save button builds a TreatmentsWithAll from the current
 * state and saves it on the IO dispatcher.
 */
package com.health.luna.business.medicine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.medicine.ui.CreateTreatmentClick
import app.medicine.ui.MedicationTimeItemClick
import app.medicine.ui.TreatmentListItemClick
import app.medicine.ui.TreatmentPageClick
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.ad.AdControl
import com.health.luna.databinding.ActivityCreateTreatmentBinding
import com.health.luna.db.table.ColorStyle
import com.health.luna.db.table.Frequency
import com.health.luna.db.table.MedicationInfoEntity
import com.health.luna.db.table.MedicationTimeEntity
import com.health.luna.db.table.TreatmentEntity
import com.health.luna.db.table.TreatmentsWithAll
import com.health.luna.ui.base.BaseActivity
import json.GsonProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import util.DateUtils
import java.util.concurrent.TimeUnit

/**
 * Creates or edits a treatment: its name, start and end day, frequency, the medicines with their
 * doses, and the dose times. Save writes it with all its rows and opens the treatment list.
 */
class CreateTreatmentActivity : BaseActivity<CreateTreatmentViewModel>() {

    companion object {
        enum class Source { List, Record, Setting, Push, Create }

        private const val KEY_SOURCE = "key_source"
        private const val KEY_TREATMENT = "key_treatment"

        /** treatment: the one to edit, or null for a new one. */
        fun launch(context: Context, source: Source, treatment: TreatmentsWithAll?) {
            context.startActivity(Intent(context, CreateTreatmentActivity::class.java).apply {
                putExtra(KEY_SOURCE, source.name)
                // Only an edit carries the treatment; initData reads it back with the same Gson,
                // and its absence means a new treatment.
                treatment?.let { putExtra(KEY_TREATMENT, GsonProvider.getGson().toJson(it)) }
            })
        }

        fun setTimeText(time: Long, textView: TextView) {
            // Shows the day only; the time of day in time is not displayed.
            textView.text = DateUtils.formatDateWithPattern(time, "yyyy-MM-dd")
        }

        /** The save button: a treatment needs a name (or a first medicine) and one medicine. */
        fun handleAudioToggle(activity: CreateTreatmentActivity, binding: ActivityCreateTreatmentBinding) {
            // An empty name falls back to the first medicine's name. E.g. a blank field with a
            // first medicine named Vitamin C saves the treatment as Vitamin C.
            val name = binding.etTreatmentName.text.toString().trim()
                .ifEmpty { activity.medicineAdapter.data.firstOrNull()?.name.orEmpty() }
            // Stops silently when there is still no name or no medicine.
            if (name.isEmpty() || activity.medicineAdapter.data.isEmpty()) return
            val old = activity.viewModel.oldTreatment
            // When editing, the old add time, colour style and id are carried over. A new
            // treatment gets the current time, the first ColorStyle and id 0.
            val treatment = TreatmentEntity(
                name, old?.treatment?.addTime ?: System.currentTimeMillis(), activity.startTime,
                activity.endTime, activity.frequency, old?.treatment?.colorStyle ?: ColorStyle.entries.first(),
                old?.treatment?.id ?: 0L
            )
            // toList copies the adapters' current lists, so later edits on screen do not change
            // what is handed to saveTreatment.
            val all = TreatmentsWithAll(treatment, activity.medicineAdapter.data.toList(), activity.timeAdapter.data.toList())
            activity.lifecycleScope.launch(Dispatchers.IO) {
                activity.saveTreatment(all, activity)
            }
        }
    }

    lateinit var mViewBind: ActivityCreateTreatmentBinding

    /**
     * The defaults for a new treatment: start of today, with the end seven times 24 hours later.
     */
    var startTime: Long = DateUtils.getStartOfDay(System.currentTimeMillis())
    var endTime: Long = startTime + TimeUnit.DAYS.toMillis(7)
    var frequency: Frequency = Frequency.EVERY_DAY

    val medicineAdapter = MedicationInfoAdapter()
    val timeAdapter = MedicationTimeAdapter()

    override fun getLayoutView(): View {
        mViewBind = ActivityCreateTreatmentBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        val old = intent.getStringExtra(KEY_TREATMENT)?.let {
            GsonProvider.getGson().fromJson(it, TreatmentsWithAll::class.java)
        }
        // Set before anything else, so the save button can tell an edit from a new treatment.
        viewModel.oldTreatment = old
        if (old != null) {
            mViewBind.etTreatmentName.setText(old.treatment.name)
            startTime = old.treatment.startTime
            endTime = old.treatment.endTime
            frequency = old.treatment.frequency
            medicineAdapter.setList(old.medicationInfoList)
            timeAdapter.setList(old.medicationTimeList)
        } else {
            // A new treatment starts with one dose time.
            timeAdapter.setList(listOf(CreateTreatmentViewModel.createTimeEntity(8)))
        }
        setTimeText(startTime, mViewBind.tvStartTime)
        setTimeText(endTime, mViewBind.tvEndTime)
        showFrequency(frequency)
        // Runs after the lists are filled, so an edited treatment's first medicine sets the hint.
        refreshSummary()

        mViewBind.rvMedicationInfo.layoutManager = LinearLayoutManager(this)
        mViewBind.rvMedicationInfo.adapter = medicineAdapter
        medicineAdapter.setOnItemClickListener(TreatmentListItemClick(medicineAdapter, this))
        mViewBind.rvMedicationTime.layoutManager = LinearLayoutManager(this)
        mViewBind.rvMedicationTime.adapter = timeAdapter
        // Clicks on the switch are routed to MedicationTimeItemClick; a click elsewhere on the row
        // opens the time picker for that row.
        timeAdapter.addChildClickViewIds(R.id.switch_view)
        timeAdapter.setOnItemChildClickListener(MedicationTimeItemClick(timeAdapter))
        timeAdapter.setOnItemClickListener { _, _, position -> showMedicationTime(timeAdapter.data[position], position) }

        mViewBind.ivClose.setOnClickListener(CreateTreatmentClick(0, this))
        mViewBind.llAddTime.setOnClickListener(CreateTreatmentClick(1, this))
        mViewBind.llAddInfo.setOnClickListener(TreatmentPageClick(this, 1))
        mViewBind.llStartTime.setOnClickListener(ActionClickListener(0, this, mViewBind))
        mViewBind.llEndTime.setOnClickListener(EndTimeClickListener(this, mViewBind))
        mViewBind.llInterval.setOnClickListener {
            MedicineFrequencyBottomDialog(frequency, FrequencySelected(this)).showSafely(supportFragmentManager)
        }
        mViewBind.btnSave.setOnClickListener { handleAudioToggle(this, mViewBind) }
        AdControl.showBanner(mViewBind.bannerAd, "MR_Edit", null)
    }

    /** The name field suggests the first medicine and the frequency while it is empty. */
    fun refreshSummary() {
        // With no medicine yet, the hint is left as it is.
        val first = medicineAdapter.data.firstOrNull()?.name ?: return
        mViewBind.etTreatmentName.hint = "$first · ${getString(frequencyText(frequency))}"
    }

    fun showFrequency(frequency: Frequency) {
        mViewBind.tvInterval.setText(frequencyText(frequency))
    }

    /**
     * The when covers every Frequency without else, so a new frequency needs a text here before it
     * compiles.
     */
    private fun frequencyText(frequency: Frequency) = when (frequency) {
        Frequency.EVERY_DAY -> R.string.App_Medicine_EveryDay
        Frequency.INTERVAL -> R.string.App_Medicine_Interval
        Frequency.WORKDAY -> R.string.App_Medicine_Workday
        Frequency.WEEKEND -> R.string.App_Medicine_Weekend
    }

    /** position -1 adds a medicine; otherwise the one at position is edited in place. */
    fun showMedicationInfo(entity: MedicationInfoEntity?, position: Int) {
        // The same position goes to both the save and delete listeners, so each knows which row to
        // change.
        MedicineInfoBottomDialog(entity, MedicineInfoSaved(position, this), MedicineInfoDeleted(position, this))
            .showSafely(supportFragmentManager)
    }

    /** position -1 adds a dose time; otherwise the one at position is edited in place. */
    fun showMedicationTime(entity: MedicationTimeEntity?, position: Int) {
        // The delete action is offered only when editing an existing time (position 0 or more).
        PickTimeBottomDialog(entity?.time, MedicineTimeSelected(entity, position, this),
            if (position >= 0) MedicineTimeDeleted(position, this) else null)
            .showSafely(supportFragmentManager)
    }

    class MedicationInfoAdapter : BaseQuickAdapter<MedicationInfoEntity, BaseViewHolder>(R.layout.item_medicine_ifno) {
        override fun convert(holder: BaseViewHolder, item: MedicationInfoEntity) {
            holder.setText(R.id.tv_name, item.name)
            holder.setText(R.id.tv_once, item.once.toString())
            holder.setText(R.id.tv_total, item.all.toString())
            holder.setText(R.id.tv_unit, item.unit)
        }
    }

    class MedicationTimeAdapter : BaseQuickAdapter<MedicationTimeEntity, BaseViewHolder>(R.layout.item_medicine_time) {
        override fun convert(holder: BaseViewHolder, item: MedicationTimeEntity) {
            holder.setText(R.id.tv_time, DateUtils.formatDateWithPattern(item.time, "HH:mm"))
            // The switch's selected state mirrors isOn; its clicks reach the child-click listener
            // set in initData.
            holder.getView<View>(R.id.switch_view).isSelected = item.isOn
            // Hides the divider under the last row only.
            holder.setGone(R.id.v_div, holder.bindingAdapterPosition == data.size - 1)
        }
    }
}
