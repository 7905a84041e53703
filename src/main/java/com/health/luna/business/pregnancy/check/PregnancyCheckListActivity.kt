/*
 * Shows the user's prenatal check schedule as a list, with a header line saying how many days
 * remain until the next check. Setup in initData wires a toolbar calendar button to
 * PregnancyCheckFormActivity, the add button to PregnancyCheckAddActivity, and the RecyclerView to
 * RvAdapter. onResume and every PregnancyCheckEvent on the application-scope bus ask the view
 * model to reload. Its listState triple then refills the adapter, may post a smooth scroll, and
 * rewrites the header. The "Pregnancy_Check_Save" ad counter is cleared on entry and read again on
 * back press to decide whether an ad plays before the screen closes.
 */
package com.health.luna.business.pregnancy.check

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.c_2
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import pregnancy.check.callbacks.SmoothScrollRunnable
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckViewModel
import com.health.luna.databinding.ActivityPregnancyCheckListBinding
import com.health.luna.model.DataType
import com.health.luna.track.EventReport
import com.health.luna.ui.base.ToolbarActivity
import app.event.PregnancyCheckEvent
import kotlinx.coroutines.Dispatchers
import app.ui.metrics.DisplayUtils
import app.time.TimeUtils
import app.tint.ImageTinter
import util.DateUtils

class PregnancyCheckListActivity : ToolbarActivity<PregnancyCheckViewModel>() {
    companion object {
        /**
         * Same value as the requestCode passed when the add button launches
         * PregnancyCheckAddActivity; editing an existing item uses 1 instead.
         */
        const val REQUEST_CODE: Int = 0
    }
    
    /**
     * Assigned only in getLayoutView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: ActivityPregnancyCheckListBinding
    
    /**
     * A 46dp square slot with a 6dp right margin, built once on first use and paired with
     * toolbarRightView1 in addToolbarView.
     */
    private val toolbarRightViewParams1: LinearLayout.LayoutParams by lazy {
        val layoutParams = LinearLayout.LayoutParams(
            DisplayUtils.contextDpToPx(this, 46),
            DisplayUtils.contextDpToPx(this, 46)
        )
        layoutParams.setMargins(0, 0, DisplayUtils.contextDpToPx(this, 6), 0)
        layoutParams
    }
    
    private val toolbarRightView1: AppCompatImageView by lazy {
        AppCompatImageView(this).apply {
            // 11dp of padding on every side of the 46dp slot leaves a 24dp area for the calendar
            // icon.
            val padding = DisplayUtils.viewDpToPx(11, this)
            setPadding(padding, padding, padding, padding)
            setImageResource(R.drawable.svg_tab_bar_calendar)
            setClickable(true)
            setBackgroundResource(R.drawable.ripple_c4_mask_oval)
            ImageTinter.tintImage(ContextCompat.getColor(context, R.color.t1), this)
            bindClick {
                this@PregnancyCheckListActivity.startActivity(
                    Intent(this@PregnancyCheckListActivity, PregnancyCheckFormActivity::class.java)
                )
            }
        }
    }
    
    /**
     * Created lazily on first access; PregnancyDateListener receives the activity so item taps can
     * act on this screen.
     */
    private val rvAdapter: PregnancyCheckListActivity.RvAdapter by lazy {
        RvAdapter().apply {
            setOnItemClickListener(PregnancyDateListener(this@PregnancyCheckListActivity))
        }
    }
    
    override fun initData(savedInstanceState: Bundle?) {
        // Forgets any count stored under this key, so onBackPressed reads the key fresh for this
        // visit.
        AdControl.showCounts.remove("Pregnancy_Check_Save")
        EventReport.reportEventSimple("CheckSchedule_Show")
        setToolbarTitle(getString(R.string.App_Inspection_Schedule))
        setToolbarAlpha(0.0f)
        addToolbarView(toolbarRightView1, toolbarRightViewParams1)
        
        mViewBind.tvAdd.bindClick {
            EventReport.reportEventSimple("CheckSchedule_AddCheck_Click")
            PregnancyCheckAddActivity.Launcher.start(
                context = this,
                eventName = "CheckSchedule",
                requestCode = 0
            )
        }
        
        mViewBind.rv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mViewBind.rv.adapter = rvAdapter
    }
    
    override fun getContentView(): View = mViewBind.root
    override fun getToolbarColor(): Int = R.color.white
    
    /**
     * finish is called either directly or from the ad's completion callback, so the screen closes
     * only after any back ad is done.
     */
    override fun onBackPressed() {
        val showCount = AdControl.getShowCount("Pregnancy_Check_Save")
        if (showCount == 0) {
            showAd("Pregnancy_Check_List_Back") {
                finish()
            }
        } else {
            finish()
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
    }
    
    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made on the add or form screens
        // after returning here.
        viewModel.loadPregnancyCheckList(1)
    }
    
    override fun createObserver() {
        super.createObserver()
        
        // The triple carries the new item list, the index to scroll to (or -1 for no scroll), and
        // the day difference to the next check.
        viewModel.ui.listState.observe(this) { triple ->
            rvAdapter.setList(triple.first)
            if (triple.second != -1) {
                val rv = mViewBind.rv
                // Posted so the scroll runs after the RecyclerView has processed the list just set
                // on the adapter.
                rv.post(SmoothScrollRunnable(this, triple))
            }
            
            val diff = triple.third
            // A difference of 0 shows a fixed message in c5 instead of a day count.
            if (diff == 0) {
                // Falls back to the application when no activity is available
                val ctx = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                mViewBind.tvNextDay.text = ctx.getString(R.string.App_PrenatalCheck_text1)
                mViewBind.tvNextDay.setTextColor(resources.getColor(R.color.c5))
            } else {
                mViewBind.tvNextDay.setTextColor(resources.getColor(R.color.t3))
                // The day phrase is built first and then embedded in the sentence, so its position
                // can be found and styled. For example, if datStr is 7 characters long and indexOf
                // finds it at 10, both spans cover characters 10 to 17, exclusive at both ends.
                val datStr = getString(R.string.App_menstruation_delay_day, diff.toString())
                val content = getString(R.string.App_Next_Pragnancy_Check2, datStr)
                val i = content.indexOf(datStr, 0, false)
                val spannableString = SpannableString(content).apply {
                    setSpan(
                        ForegroundColorSpan(c_2.getColor(R.color.c5)),
                        i, datStr.length + i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        StyleSpan(Typeface.BOLD),
                        i, datStr.length + i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                mViewBind.tvNextDay.text = spannableString
            }
        }
        
        // Listens for PregnancyCheckEvent, keyed by its class name, while this activity is at
        // least CREATED. Delivery runs on Dispatchers.Main.immediate, and each event triggers the
        // same reload as onResume.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent<PregnancyCheckEvent>(this, PregnancyCheckEvent::class.java.name, Lifecycle.State.CREATED, Dispatchers.Main.immediate, false) {
                viewModel.loadPregnancyCheckList(1)
            }
    }
    
    override fun getLayoutView(): View {
        // The binding is inflated before delegating, so mViewBind is already set whenever
        // getContentView is asked for its root.
        mViewBind = ActivityPregnancyCheckListBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }
    
    // Snaps the target item to the top of the list
    class SmoothScroller(context: PregnancyCheckListActivity) : LinearSmoothScroller(context) {
        /**
         * -1 is LinearSmoothScroller.SNAP_TO_START, which aligns the target view's top edge with
         * the list's top edge.
         */
        override fun getVerticalSnapPreference(): Int = -1
    }
    
    /**
     * Corrects a finished snap scroll by pulling the list back 30dp, so some space shows above the
     * target item.
     */
    class SmoothScrollListener(private val activity: PregnancyCheckListActivity) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // 0 is RecyclerView.SCROLL_STATE_IDLE. The listener removes itself before adjusting,
            // so the 30dp correction runs once and its own scroll does not trigger it again. On a
            // 3x density screen the correction is 90px.
            if (newState == 0) {
                recyclerView.removeOnScrollListener(this)
                val dp30 = DisplayUtils.contextDpToPx(activity, 30)
                activity.mViewBind.rv.smoothScrollBy(0, -dp30)
            }
        }
    }
    
    /**
     * An inner class, so the click handlers can launch screens from the enclosing activity. Only
     * one view type is registered, so items of any other type have no layout.
     */
    inner class RvAdapter : BaseMultiItemQuickAdapter<PregnancyCheckViewModel.CheckListItem, BaseViewHolder>(null) {
        init {
            addItemType(DataType.Check_List.ordinal, R.layout.item_pregnancy_check)
            // Registers tvModify as a child-click target, so taps on it reach the adapter's child
            // click listener.
            addChildClickViewIds(R.id.tvModify)
        }
        
        override fun convert(holder: BaseViewHolder, item: PregnancyCheckViewModel.CheckListItem) {
            val apply = item
            if (apply.type == DataType.Check_List) {
                holder.setGone(R.id.space, false)
                val entity = apply.entity
                if (entity != null) {
                    // Tapping the card opens the add screen in edit mode: requestCode 1, with the
                    // item's entity passed as initialValue.
                    holder.getView<View>(R.id.clContent).bindClick {
                        EventReport.reportEventSimple("CheckSchedule_OneCheck_Click")
                        PregnancyCheckAddActivity.Launcher.start(
                            context = this@PregnancyCheckListActivity,
                            eventName = "CheckSchedule",
                            requestCode = 1, 
                            initialValue = apply.entity
                        )
                    }
                    holder.setGone(R.id.tvModify, false)
                    // A null showName becomes an empty title, so a recycled row never keeps the
                    // previous item's text.
                    holder.setText(R.id.tvTitle, entity.showName?.let { it } ?: "")
                    // Three cases: a null remark shows a default hint, an empty remark hides the
                    // field, and any other remark is shown as is.
                    if (entity.remark == null) {
                        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                        holder.setText(R.id.tvRemark, context.getString(R.string.App_pregnancy_text58))
                        holder.setGone(R.id.tvRemark, false)
                    } else {
                        val remark = entity.remark
                        if (remark!!.isEmpty()) {
                            holder.setGone(R.id.tvRemark, true)
                        } else {
                            holder.setGone(R.id.tvRemark, false)
                            holder.setText(R.id.tvRemark, entity.remark)
                        }
                    }
                    holder.setText(R.id.tvDate, entity.dateStr)
                    val anchor = holder.getView(R.id.tvLabel) as TextView
                    val status = entity.status
                    // The status code picks the label. 0 shows "expired" in c5, and 1 marks the
                    // next check with the orange label and the viewCurrent marker. 2 shows
                    // "completed" in c6. Null or any other value hides both the label and the
                    // marker.
                    if (status == null || status != 0) {
                        if (status == null || status != 1) {
                            if (status == null || status != 2) {
                                holder.setGone(R.id.viewCurrent, true)
                                anchor.visibility = View.GONE
                            } else {
                                holder.setGone(R.id.viewCurrent, true)
                                anchor.visibility = View.VISIBLE
                                anchor.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c6))
                                anchor.setBackgroundResource(R.drawable.shape_bg_c6_5_try12_bly9)
                                anchor.setText(R.string.App_Already_Complete)
                            }
                        } else {
                            holder.setGone(R.id.viewCurrent, false)
                            anchor.visibility = View.VISIBLE
                            anchor.setTextColor(Color.parseColor("#EC7C3D"))
                            anchor.setBackgroundResource(R.drawable.shape_bg_check_next)
                            // This is a plain string comparison, so it only matches when
                            // prenatalDate uses the same yyyy-MM-dd pattern as today's formatted
                            // date.
                            if (entity.prenatalDate == DateUtils.formatDateWithPattern(
                                    TimeUtils.currentTimeMillis(),
                                    "yyyy-MM-dd"
                                )
                            ) {
                                anchor.setText(R.string.App_Date_Today)
                            } else {
                                anchor.setText(R.string.App_next_times)
                            }
                        }
                    } else {
                        holder.setGone(R.id.viewCurrent, true)
                        anchor.visibility = View.VISIBLE
                        anchor.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5))
                        anchor.setBackgroundResource(R.drawable.shape_bg_c5_6_try12_bly9)
                        anchor.setText(R.string.App_Expired)
                    }
                }
            }
        }
    }
}
