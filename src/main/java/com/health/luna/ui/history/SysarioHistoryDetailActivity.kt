/*
 * Shows the details of one cycle record that arrives as a parcelable `SysarioCycle` under the
 * intent key "intent_key_sysario_cycle". `initData` reads that record and fills the shared header
 * item. It then branches on `cyclesType`: type 2 shows record or prediction text, and every other
 * type shows length figures with normal or abnormal badges. Next it derives the ovulation and
 * fertile-window lines and binds the click handlers. The companion helpers bold the date or count
 * inside each sentence and pick the badge. An OK result from the calendar editor reruns `initData`
 * to redraw the screen.
 */
package com.health.luna.ui.history

import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.databinding.ActivitySysarioHistoryDetailBinding
import com.health.luna.model.SysarioCycle
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.calendar.CalendarEditActivity
import com.health.luna.ui.main.home.adapter.SysarioDaysDotAdapter
import app.activity.ActivityStackManager
import app.tint.ImageTinter
import click.ViewClickBinder
import util.DateUtils

class SysarioHistoryDetailActivity : ToolbarActivity<BaseViewModel>() {

    companion object{

        // Returns the content with the given substring shown in bold
        fun boldSubstring(content: String, substring: String):SpannableString{
            // Only the first occurrence is bolded. If the prefix text already contains the same
            // characters, the earlier copy gets the bold span, not the appended value.
            val start = content.indexOf(substring)
            return SpannableString(content).apply {
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + substring.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        /**
         * Maps one boolean to an icon, a tint colour and a label. The activity calls it once for
         * the cycle-length badge and once for the days badge.
         */
        fun bindCycleStatus(textView: TextView, imageView: AppCompatImageView, isNormal: Boolean) {
            if (isNormal) {
                imageView.setImageResource(R.drawable.svg_icon_success)
                ImageTinter.tintImage(ContextCompat.getColor(imageView.context, R.color.color_sysario_normal), imageView)
                // Strings are resolved through the current activity when there is one, otherwise
                // through the app context wrapper. The same fallback is repeated throughout this
                // class.
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                textView.text = context.getString(R.string.App_normal)
            } else {
                imageView.setImageResource(R.drawable.svg_report3)
                ImageTinter.tintImage(ContextCompat.getColor(imageView.context, R.color.color_sysario_abnormal), imageView)
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                textView.text = context.getString(R.string.App_Home47)
            }
        }
    }

    /**
     * Assigned in `getLayoutView`, so `getContentView` and `initData` must not run before it.
     */
    lateinit var binding: ActivitySysarioHistoryDetailBinding

    override fun getLayoutView(): View {
        // The binding is inflated before the super call, so anything reached from the base layout
        // code finds it already set.
        binding = ActivitySysarioHistoryDetailBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    override fun getContentView(): View = binding.root

    override fun getToolbarColor(): Int  = R.color.c1_1

    override fun initData(savedInstanceState: Bundle?) {
        val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
        val title = context.getString(R.string.App_sysario_history_detail)
        setToolbarTitle(title)
        // The toolbar title starts fully transparent.
        setTitleAlpha(0f)
        EventReport.reportEventSimple("CycleHistory_OneRecord_Show")
        // API 33 and above use the typed overload. Older versions use the untyped one. A missing
        // extra gives null, which skips all view filling, but the click bindings below still run.
        val data: SysarioCycle? = if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("intent_key_sysario_cycle", SysarioCycle::class.java)
        } else {
            intent.getParcelableExtra("intent_key_sysario_cycle")
        }
        binding.apply {
            // `first()` and `last()` on `dayStatus` throw on an empty list, so each record must
            // hold at least one day.
            data?.let { cycle ->
                val cycleLength = SysarioRepository.daysBetween(
                    cycle.dayStatus.last().date,
                    cycle.dayStatus.first().date
                )
                // Type 2 shows the computed length in the title plus a separate date line. Other
                // types use the first-to-last date range as the title.
                if (cycle.cyclesType == 2){
                    layoutSysarioItem.tvSysarioTitle.text = getString(R.string.App_Home53,cycleLength.toString())
                    layoutSysarioItem.tvSysarioDate.text = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Home54) + DateUtils.formatDateSmart(cycle.dayStatus.first().date)
                }else{
                    layoutSysarioItem.tvSysarioTitle.text = DateUtils.formatDateRange(cycle.dayStatus.first().date,cycle.dayStatus.last().date)
                }
                val adapter = SysarioDaysDotAdapter()
                layoutSysarioItem.rvSysarioDays.adapter = adapter
                adapter.setList(cycle.dayStatus)
                // The reused list item is made inert and its arrow is hidden, since this screen is
                // already the detail view.
                layoutSysarioItem.clSysarioItem.isClickable = false
                layoutSysarioItem.ivNext.visibility = View.GONE

                if (cycle.cyclesType != 2) {
                    // The range ends at the last day of type 1. With none, an empty string is
                    // passed as the end date.
                    val validType = cycle.dayStatus.lastOrNull{ it.sysarioType == 1}?.date ?: ""
                    val mDate = DateUtils.formatDateRange(cycle.dayStatus.first().date, validType)
                    val ctx = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                    val concat = boldSubstring(ctx.getString(R.string.App_Sysario_Day_At) + mDate, mDate)
                    tvSysarioInfo.text = concat
                    ivSysarioIcon.setImageResource(R.drawable.svg_sysario_red)
                    val periodLength = SysarioRepository.countDays(
                        cycle.dayStatus.last().date,
                        cycle.dayStatus.first().date,
                        false
                    )
                    // The days figure spans the first date up to the last type-1 date. A one-day
                    // record is fixed at 1 without calling the repository.
                    val occasional = if (cycle.dayStatus.size > 1) {
                        SysarioRepository.daysBetween(
                            cycle.dayStatus.lastOrNull{ it.sysarioType == 1 }?.date ?: "",
                            cycle.dayStatus.first().date
                        )
                    }else{
                        1L
                    }
                    tvSysarioCycle.text = getString(R.string.App_menstruation_delay_day, "$periodLength")
                    tvSysarioDays.text =  getString(R.string.App_menstruation_delay_day, "$occasional")
                    // `until` excludes the upper bound, so 21 to 35 counts as normal and 36 does
                    // not. Likewise 2 to 7 is normal, so an `occasional` of 8 gets the abnormal
                    // badge.
                    val isPeriodNormal = periodLength in 21L until 36L
                    val isCycleNormal = occasional in 2L until 8L
                    bindCycleStatus(tvSysarioCycleStatus,ivSysarioCycleStatus,isPeriodNormal)
                    bindCycleStatus(tvSysarioDaysStatus,ivSysarioDaysStatus,isCycleNormal)
                    // Showing the two length panels also hides the header date line, because
                    // `setCycleDaysVisible` toggles that line the opposite way.
                    setCycleDaysVisible(true)
                    setRecordViewsVisible(false)
                } else {
                    setCycleDaysVisible(false)
                    // The record section and its tip appear only when the final day has type 11.
                    val shouldShowRecord =  cycle.dayStatus.last().sysarioType == 11
                    setRecordViewsVisible(shouldShowRecord)
                    if (shouldShowRecord){
                        // Searching the reversed list finds the latest type-1 day. When there is
                        // none, the tip text is left as it was.
                        val lastFinish = cycle.dayStatus.reversed().find { it.sysarioType == 1 }
                            ?.date
                            ?.let { DateUtils.formatDateSmart(it) }
                            ?: ""
                        if(lastFinish.isNotEmpty()) {
                            binding.tvSysarioTip.text = getString(R.string.App_Last_Finish_Tip, lastFinish)
                        }
                        ivSysarioIcon.setImageResource(R.drawable.svg_sysario)
                        // The start date is the first date of the range that
                        // `getLongestRecentRange` picks from the type-1 dates only.
                        val startDate = cycle.dayStatus.filter { it.sysarioType == 1 }
                            .map { it.date }
                            .toMutableList()
                            .let { SysarioRepository.getLongestRecentRange(it).first() }
                        // The shown delay is one less than `daysBetween`. For example, a result of
                        // 5 displays 4.
                        val delayDays = SysarioRepository.daysBetween(cycle.dayStatus.last().date, startDate) - 1
                        var delayLength = delayDays.toString()
                        // With zero delay, `delayLength` is replaced by the today-plus-status
                        // phrase, so that phrase is what gets bolded below.
                        val content = if (delayDays == 0L) {
                            val today = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Date_Today)
                            val status = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record2)
                            delayLength = today + status
                            val invalid = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Home77)
                            invalid + delayLength
                        }else{
                            val status = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Home77)
                            status + getString(R.string.App_Home79, delayLength)
                        }
                        tvSysarioInfo.text = boldSubstring(content, delayLength)
                    }else{
                        ivSysarioIcon.setImageResource(R.drawable.svg_sysario_prdict)
                        // For the prediction case the date comes from the longest recent range
                        // over all days, not only the type-1 days.
                        val eventDate = cycle.dayStatus.map { it.date }.let { DateUtils.formatDateSmart(SysarioRepository.getLongestRecentRange(it.toMutableList()).first()) }
                        val concat = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Home77) + eventDate + (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Record2)
                        tvSysarioInfo.text = boldSubstring(concat, eventDate)
                    }
                }
                // Any exception while deriving the dates yields two empty strings. The two lines
                // then show only their fixed prefixes.
                val (ovulationDate, fertileDate) = try {
                    val startOvulation = cycle.dayStatus.firstOrNull { it.sysarioType == 6 }?.date
                    val endOvulation = cycle.dayStatus.lastOrNull { it.sysarioType == 6 }?.date
                    val ovulation = cycle.dayStatus.lastOrNull { it.sysarioType == 1 }?.date ?: ""
                    val predictedOvulation = cycle.dayStatus.firstOrNull { it.sysarioType == 7 }?.date
                    // When the type-6 days span at least 10 days by `daysBetween`, that span
                    // becomes the fertile window and the type-7 day becomes the ovulation date.
                    // Otherwise both are computed from the longest recent range and the last
                    // type-1 date.
                    if (!startOvulation.isNullOrEmpty() && !endOvulation.isNullOrEmpty()
                        && SysarioRepository.daysBetween(endOvulation, startOvulation) >= 10
                    ) {
                        DateUtils.formatDateSmart(predictedOvulation ?: "") to
                                DateUtils.formatDateRange(startOvulation, endOvulation)
                    } else {
                        // Derive the ovulation day and fertile window from the recorded dates
                        val dateList = cycle.dayStatus.map { it.date }.toMutableList()
                        val startAndEnd = SysarioRepository.getLongestRecentRange(dateList)
                        val range = SysarioRepository.getCycleInfo(arrayListOf(ovulation), startAndEnd)
                        // A recorded type-7 date takes priority over the computed ovulation day.
                        val ovulationDay = if (predictedOvulation.isNullOrEmpty()) range.first ?: "" else predictedOvulation
                        val fertileDays = range.second
                        DateUtils.formatDateSmart(ovulationDay) to
                                DateUtils.formatDateRange(fertileDays?.first() ?: "", fertileDays?.last() ?: "")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    "" to ""
                }
                val fStatus = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Home75)
                val concatFertile = boldSubstring(fStatus + fertileDate, fertileDate)
                tvFertile.text = concatFertile
                val oStatus = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Home76)
                val concatOvulation = boldSubstring(oStatus + ovulationDate, ovulationDate)
                tvOvulation.text = concatOvulation
            }
            ViewClickBinder.bind(llyRecordCycles) {
                EventReport.reportEventSimple("CycleHistory_OneRecord_Add_Click")
                // Opens the calendar editor through `launcher`, so an OK result redraws this
                // screen.
                CalendarEditActivity.Launcher.startForResult(this@SysarioHistoryDetailActivity,launcher,false)
            }
            ViewClickBinder.bind(ivSysarioCycle) {
                EventReport.reportEventSimple("CycleHistory_OneRecord_Info_Click")
                // Both info icons send the same event name but open different articles, chosen by
                // the alias string.
                ArticleDetailActivity.start(this@SysarioHistoryDetailActivity, "alias_sysario_cycle_len")
            }
            ViewClickBinder.bind(ivSysarioDays) {
                EventReport.reportEventSimple("CycleHistory_OneRecord_Info_Click")
                ArticleDetailActivity.start(this@SysarioHistoryDetailActivity, "alias_sysario_len")
            }
        }
    }

    /**
     * The add-record block, the tip and the divider line are always shown or hidden together.
     */
    fun setRecordViewsVisible(visible: Boolean){
        binding.apply {
            flyRecordCycles.visibility = if (visible) View.VISIBLE else View.GONE
            tvSysarioTip.visibility = if (visible) View.VISIBLE else View.GONE
            line.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setCycleDaysVisible(visible: Boolean){
        binding.apply {
            clSysarioCycle.visibility = if (visible) View.VISIBLE else View.GONE
            clSysarioDays.visibility = if (visible) View.VISIBLE else View.GONE
            // The header date line takes the opposite visibility to the two length panels.
            layoutSysarioItem.tvSysarioDate.visibility = if (visible) View.GONE else View.VISIBLE
        }
    }

    /**
     * The launcher is registered in a property initializer, so registration happens while the
     * activity is constructed, before it starts, as the Activity Result API requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK){
            // Rerunning `initData` re-reads the same intent extra, refills every view and binds
            // the click handlers again.
            initData(null)
        }
    }
}
