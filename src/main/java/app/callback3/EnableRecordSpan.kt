/*
 * Clickable text span for the sleep monitor screen that logs a click event and opens the audio
 * permission settings screen, and draws its text in a fixed color with no underline.
 */
package app.callback3

import com.blankj.utilcode.util.Utils
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.PermissionAudioSettingActivity
import com.health.luna.business.sleep.SleepMonitorActivity
import com.health.luna.track.EventReport

class EnableRecordSpan(private val activity: SleepMonitorActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        EventReport.reportEventSimple("RecordeSleep_EnableRecord_Click")
        activity.startActivity(Intent(activity, PermissionAudioSettingActivity::class.java))
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link styling first, so the color and underline
        // settings below override it.
        super.updateDrawState(ds)
        ds.color = ContextCompat.getColor(
            Utils.getApp().applicationContext,
            R.color.c6
        )
        ds.isUnderlineText = false
    }
}
