/*
 * One click listener serves many dialogs and screens. The constructor's action number selects a
 * branch, and the untyped target is cast to the class that branch expects. Most branches pass a
 * fixed choice, delete or confirm request to the target and then close it. A few branches only
 * close the target, go back, or start another screen. The cast is unchecked, so pairing an action
 * with the wrong target type throws ClassCastException at click time, not when the listener is
 * built.
 */
package app.medicine.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import com.health.luna.business.medicine.MedicineFrequencyBottomDialog
import com.health.luna.business.medicine.MedicineInfoBottomDialog
import com.health.luna.business.medicine.PickTimeBottomDialog
import com.health.luna.business.reminder.ui.RemindTimeSetActivity
import com.health.luna.business.sleep.dialog.SleepMusicTimerBottomDialog
import com.health.luna.business.water.dialog.WaterAddNewDialog
import com.health.luna.business.weather.pop.WeatherUnitPopupWindow
import com.health.luna.db.table.Frequency
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.dialog.AiDoctorDialog
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.calendar.DateEventDialog
import com.health.luna.ui.dialog.EventRecordDialog
import com.health.luna.ui.dialog.MusicTimerBottomDialog
import com.health.luna.ui.dialog.MusicTimerType
import com.health.luna.ui.dialog.SignOutDialog
import com.health.luna.ui.dialog.SleepCommonTipDialog
import com.health.luna.ui.preview.ImgPreviewListActivity
import com.health.luna.ui.record.SymptomRangeDialog
import com.health.luna.ui.weight.WeightSettingActivity

class DialogClick(
    private val target: Any,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Actions 0 to 15 have their own branches; any other number does nothing.
        when (action) {
            0 -> {
                val me = target as MedicineFrequencyBottomDialog
                // The choice is reported before the dialog is closed; swapping the two steps would
                // run the callback after dismissal.
                me.onSelect(Frequency.WORKDAY)
                me.dismissAllowingStateLoss()
            }
            1 -> {
                val medInfo = target as MedicineInfoBottomDialog
                medInfo.onDelete()
                medInfo.dismissAllowingStateLoss()
            }
            2 -> {
                val pickTime = target as PickTimeBottomDialog
                // onDelete is nullable, so with no handler set this click only closes the dialog.
                pickTime.onDelete?.invoke()
                pickTime.dismissAllowingStateLoss()
            }
            3 -> {
                val musicTimer = target as SleepMusicTimerBottomDialog
                musicTimer.onSel(MusicTimerType.MIN30)
                musicTimer.dismissAllowingStateLoss()
            }
            4 -> {
                val wadd = target as WaterAddNewDialog
                wadd.dismiss()
            }
            5 -> {
                val weatherUnit = target as WeatherUnitPopupWindow
                // The isShowing check keeps dismiss from reaching a popup that is already closed.
                if (weatherUnit.isShowing) {
                    weatherUnit.dismiss()
                }
            }
            6 -> {
                val aiDoctor = target as AiDoctorDialog
                EventReport.reportEventSimple("AI_Close_Click")
                aiDoctor.dismiss()
            }
            7 -> {
                val toolbarActivity = target as ToolbarActivity<*>
                // Going through onBackPressed instead of finish keeps any back handling the
                // activity overrides.
                toolbarActivity.onBackPressed()
            }
            8 -> {
                val dateEvent = target as DateEventDialog
                EventReport.reportEventSimple("Calendar_OneDay_Record_Close_Click")
                // Dismiss is passed as a callback, so the dialog stays open until
                // showAdThenCallback invokes the lambda; if it never does, the dialog is not
                // closed.
                dateEvent.showAdThenCallback { dateEvent.dismiss() }
            }
            9 -> {
                val eventRecord = target as EventRecordDialog
                eventRecord.dismissAllowingStateLoss()
            }
            10 -> {
                val musicTimerDialog = target as MusicTimerBottomDialog
                musicTimerDialog.onSel(MusicTimerType.MIN15)
                musicTimerDialog.dismissAllowingStateLoss()
            }
            11 -> {
                val signOut = target as SignOutDialog
                // confirmCallback is nullable; when it is unset the dialog just closes.
                signOut.confirmCallback?.invoke()
                signOut.dismiss()
            }
            12 -> {
                val sleepCommon = target as SleepCommonTipDialog
                // The dismiss callback is only cleared when a close callback takes over
                sleepCommon.closeCallback?.let {
                    sleepCommon.dismissCallback = null
                    it.invoke()
                }
                sleepCommon.dismiss()
            }
            13 -> {
                val holder = target as ImgPreviewListActivity.ImageAdapter.ViewHolder
                (holder.itemView.context as Activity).finish()
            }
            14 -> {
                val range = target as SymptomRangeDialog
                range.dismiss()
            }
            15 -> {
                val weightSetting = target as WeightSettingActivity
                val it = Intent(weightSetting, RemindTimeSetActivity::class.java)
                // The reminder screen receives the string extra "type" set to "weight", and no
                // result is awaited.
                it.putExtra("type", "weight")
                weightSetting.startActivity(it)
            }
            // Kinds 16 and up (the ad SDK's advertiser-info, video, splash and APK-confirm clicks) have no caller in the app.
        }
    }
}
