/*
 * Shows the treatments and switches between an edit mode and a select mode, driven by the view
 * model's loadingState LiveData. initData wires the toolbar icon, row taps and the delete, notify
 * and action controls to click handlers, then observes loadingState to show the delete button,
 * clear selections on leaving select mode and redraw every row. The DAO's queryAll flow is
 * collected in lifecycleScope into a TreatmentsCollector, which is given this activity and a
 * LongRef that starts at -1. Taps on a row's nested medication and time lists go through
 * handleItemClick with the row's adapter position, so they act like a tap on the row. The
 * notification tip is checked again on every resume.
 */
package com.health.luna.business.medicine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.medicine.ui.TouchClickDetector
import app.medicine.ui.TreatmentItemClick
import app.medicine.ui.TreatmentListClick
import app.medicine.ui.TreatmentPageClick
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.databinding.ActivityTreatmentListBinding
import com.health.luna.databinding.LayoutEmptyMedicationReminderBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.MedicationInfoEntity
import com.health.luna.db.table.MedicationTimeEntity
import com.health.luna.db.table.TreatmentsWithAll
import com.health.luna.ui.base.ToolbarActivity
import kotlinx.coroutines.launch
import util.DateUtils

/**
 * The treatments with their medicines and switched-on dose times. The toolbar icon enters the
 * select mode (loadingState true), where it selects or clears all and the delete button removes
 * the selected ones; a tap on a row edits it, or selects it in select mode. The action bar adds one.
 */
class TreatmentListActivity : ToolbarActivity<TreatmentListViewModel>() {

    companion object {
        /**
         * start stores the source's name under key_source, so a reader must turn it back with
         * valueOf on that string.
         */
        enum class Source { List, Record, Setting, Push, Create }

        fun start(context: Context, source: Source) {
            context.startActivity(Intent(context, TreatmentListActivity::class.java).putExtra("key_source", source.name))
        }

        /**
         * Used by the row click listener and by the nested lists' touch detectors. A null
         * loadingState counts as not selecting. In select mode it flips isSel, redraws only that
         * row and enables delete while at least one row is selected; otherwise it opens
         * CreateTreatmentActivity with the tapped treatment. position must index adapter.data.
         */
        fun handleItemClick(activity: TreatmentListActivity, adapter: RvAdapter, position: Int) {
            val item = adapter.data[position]
            if (activity.viewModel.loadingState.value == true) {
                item.isSel = !item.isSel
                adapter.notifyItemChanged(position)
                activity.mViewBind.btnDelete.isEnabled = adapter.data.any { it.isSel }
            } else {
                CreateTreatmentActivity.launch(activity, CreateTreatmentActivity.Companion.Source.List, item)
            }
        }
    }

    /**
     * Assigned in getLayoutView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityTreatmentListBinding
    /**
     * The ViewStub is inflated on first access only: the layout is set just before inflate, and
     * the lazy keeps a second inflate from running.
     */
    val emptyBinding: LayoutEmptyMedicationReminderBinding by lazy {
        mViewBind.vsEmpty.layoutResource = R.layout.layout_empty_medication_reminder
        LayoutEmptyMedicationReminderBinding.bind(mViewBind.vsEmpty.inflate())
    }
    val adapter = RvAdapter()

    /** The toolbar icon: shown while there are treatments. */
    val emptyIcon get() = mToolbarBinding.ivRightMenu

    /**
     * The initializer does not run the setter, so initData passes the starting svg_edit to the
     * toolbar itself; each later assignment swaps the icon.
     */
    var selectIcon: Int = R.drawable.svg_edit
        set(value) {
            field = value
            emptyIcon.setImageResource(value)
        }

    /** BaseActivity.onCreate runs initData before ToolbarActivity asks for the content: the binding is made first. */
    override fun getLayoutView(): View {
        mViewBind = ActivityTreatmentListBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    override fun getContentView(): View = mViewBind.root

    override fun initData(savedInstanceState: Bundle?) {
        setToolbarTitle(getString(R.string.App_MedicineReminder))
        setRightMenuIcon(selectIcon, TreatmentPageClick(this, 0))
        mViewBind.rvTreatments.layoutManager = LinearLayoutManager(this)
        mViewBind.rvTreatments.adapter = adapter
        adapter.setOnItemClickListener(TreatmentItemClick(this, adapter))
        mViewBind.btnDelete.setOnClickListener(TreatmentListClickListener(this, 0))
        mViewBind.btnNotify.setOnClickListener(TreatmentListClick(this, 1))
        mViewBind.llAction.setOnClickListener(TreatmentListClick(this, 0))
        // notifyDataSetChanged is needed because convert shows or hides every row's checkbox by
        // loadingState. Clearing isSel on leaving select mode means the next entry starts with
        // nothing selected.
        viewModel.loadingState.observe(this) { selecting ->
            mViewBind.btnDelete.visibility = if (selecting) View.VISIBLE else View.GONE
            if (!selecting) adapter.data.forEach { it.isSel = false }
            mViewBind.btnDelete.isEnabled = adapter.data.any { it.isSel }
            selectIcon = if (selecting) R.drawable.svg_adopt_0 else R.drawable.svg_edit
            adapter.notifyDataSetChanged()
        }
        lifecycleScope.launch {
            SQLDatabase.getInstance().getTreatmentsDao().queryAll().collect(TreatmentsCollector(this@TreatmentListActivity, kotlin.jvm.internal.Ref.LongRef().apply { element = -1 }))
        }
    }

    override fun onResume() {
        super.onResume()
        // Notification permission can change in system settings while this screen is paused, so
        // the tip is checked again on each resume.
        refreshNotification()
    }

    /** The notification tip shows while the app may not post notifications. */
    fun refreshNotification() {
        mViewBind.llNotify.visibility =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) View.GONE else View.VISIBLE
    }

    /**
     * Inner, so convert can read viewModel and pass the outer activity to handleItemClick. Each
     * TouchClickDetector is given this adapter together with its downX and downY fields.
     */
    inner class RvAdapter : BaseQuickAdapter<TreatmentsWithAll, BaseViewHolder>(R.layout.item_treatment) {
        var downX = 0
        var downY = 0

        override fun convert(holder: BaseViewHolder, item: TreatmentsWithAll) {
            holder.setText(R.id.tv_item, item.treatment.name)
            // The checkbox shows only while loadingState is exactly true.
            holder.setGone(R.id.iv_cb, viewModel.loadingState.value != true)
            holder.setImageResource(R.id.iv_cb, if (item.isSel) R.drawable.svg_adopt_1 else R.drawable.svg_adopt_0)
            holder.getView<RecyclerView>(R.id.rv_medication).apply {
                layoutManager = LinearLayoutManager(context)
                // Each bind builds a new layout manager and adapter for the nested list.
                adapter = MedicationAdapter().apply { setList(item.medicationInfoList) }
                // The nested list would take the touch, so taps on it are routed to the row.
                // bindingAdapterPosition is read at tap time, so the position stays right after
                // rows shift.
                setOnTouchListener(TouchClickDetector(this@RvAdapter) { handleItemClick(this@TreatmentListActivity, this@RvAdapter, holder.bindingAdapterPosition) })
            }
            holder.getView<RecyclerView>(R.id.rv_time).apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Falls back to medicationTimeList only when medicationTimeOnList is null, not
                // when it is empty.
                adapter = TimeAdapter().apply { setList(item.medicationTimeOnList ?: item.medicationTimeList) }
                setOnTouchListener(TouchClickDetector(this@RvAdapter) { handleItemClick(this@TreatmentListActivity, this@RvAdapter, holder.bindingAdapterPosition) })
            }
        }
    }

    class MedicationAdapter : BaseQuickAdapter<MedicationInfoEntity, BaseViewHolder>(R.layout.sub_item_treatment_medication) {
        override fun convert(holder: BaseViewHolder, item: MedicationInfoEntity) {
            holder.setText(R.id.tv_treatment, item.name)
            // For example, once 2 and unit "pills" gives "2 pills".
            holder.setText(R.id.tv_unit, "${item.once} ${item.unit}")
        }
    }

    class TimeAdapter : BaseQuickAdapter<MedicationTimeEntity, BaseViewHolder>(R.layout.sub_item_treatment_time) {
        /**
         * The item's root view is cast to a TextView and shows the time as 24-hour HH:mm, for
         * example "20:05".
         */
        override fun convert(holder: BaseViewHolder, item: MedicationTimeEntity) {
            (holder.itemView as android.widget.TextView).text = DateUtils.formatDateWithPattern(item.time, "HH:mm")
        }
    }
}
