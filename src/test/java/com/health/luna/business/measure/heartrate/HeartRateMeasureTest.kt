/*
 * Tests the camera heart-rate flow end to end with synthetic NV21 preview frames fed into the
 * measure screen's private camera. It follows the result into the database, the result screen, the
 * history and record lists, and the repository's verdict bands. Robolectric records started
 * intents instead of launching them, so each next screen is built from the intent its predecessor
 * started. idle() advances the main looper in steps with short real sleeps between them. That
 * gives work on other threads time to post back before each check. Every test starts from cleared
 * tables.
 */
package com.health.luna.business.measure.heartrate

import android.Manifest
import android.hardware.Camera
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import app.event.ImagePathEvent
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.measure.heartrate.ui.HeartRateActivity
import com.health.luna.business.measure.heartrate.ui.HeartRateHistoryActivity
import com.health.luna.business.measure.heartrate.ui.HeartRateRecordActivity
import com.health.luna.business.measure.heartrate.ui.HeartRateResultActivity
import com.health.luna.business.measure.ui.widget.RecordDetailsProgress
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.ui.dialog.SystemScreenShotDialog
import com.health.luna.ui.main.me.Screens
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import kotlin.math.sin
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class HeartRateMeasureTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * Five rounds of 300 ms looper time (1.5 s in all), each followed by a 30 ms real sleep.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    /** A fingertip on the lens at [bpm]: the frame's brightness rises and falls once a beat (NV21, 30 fps). */
    private fun frame(i: Int, bpm: Int) = ByteArray(60 * 40 * 3 / 2) { (128 + 40 * sin(2 * Math.PI * bpm / 60.0 * i / 30.0)).toInt().toByte() }

    /** Opens the measure page with the camera allowed and feeds it 300 frames (10 s). */
    private fun measure(frame: (Int) -> ByteArray): HeartRateActivity {
        // The permission is granted before setup so the screen opens its camera instead of asking
        // for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val measure = Robolectric.buildActivity(HeartRateActivity::class.java).setup().get()
        idle()
        // Reflection reads the screen's private camera field, so this lookup depends on that
        // field's name.
        val camera = HeartRateActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(measure) as Camera
        // 300 frames at the 30 fps the frame formula assumes give 10 s of signal.
        for (i in 0 until 300) shadowOf(camera).invokePreviewCallback(frame(i))
        idle()
        return measure
    }

    @Test
    fun cameraMeasurementEndsOnTheResultWithItsVerdictAndIsInTheHistory() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // With this on, Robolectric throws if any started activity is missing from the manifest.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // each screen started must be in the manifest
        val measure = Robolectric.buildActivity(HeartRateActivity::class.java,
            android.content.Intent(app, HeartRateActivity::class.java).putExtra("extra_key_from", "Home")).setup().get()
        idle()
        val camera = HeartRateActivity::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(measure) as Camera
        // At 75 bpm every byte of frame i is 128 + 40·sin(2π·75/60·i/30), swinging between 88 and
        // 168 with a 24-frame period. That puts 12.5 beats in the 300 frames.
        for (i in 0 until 300) shadowOf(camera).invokePreviewCallback(frame(i, 75))
        idle()

        // One measurement must leave exactly one effective record; single() fails on zero or
        // several.
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().heartRateDao.queryAllEffective() }.single()
        // The saved rate must lie within 2 bpm of the 75 bpm in the frames.
        assertEquals(75.0, saved.bmpValue.toDouble(), 2.0)
        val result = Robolectric.buildActivity(HeartRateResultActivity::class.java, shadowOf(measure).nextStartedActivity).setup().get()
        idle()
        // 75 bpm sitting: normal
        assertEquals(result.getString(R.string.App_HeartRate_Normal_Explain), result.mViewBind.explainText1.text.toString())

        // The more-records row starts the history screen, which is built next from that intent.
        tap(result.mViewBind.moreRecordBinding.root)
        idle()
        val history = Robolectric.buildActivity(HeartRateHistoryActivity::class.java, shadowOf(result).nextStartedActivity).setup().get()
        idle()
        // The first row shows the newest record, whose value and status must match the one just
        // saved.
        val row = history.mViewBind.recentList.getChildAt(0)
        assertEquals(saved.bmpValue.toString(), row.findViewById<TextView>(R.id.tv_bpm_value)!!.text.toString())
        assertEquals(result.getString(R.string.App_normal), row.findViewById<TextView>(R.id.tv_status)!!.text.toString())
    }

    @Test
    fun theResultStaysWhenItsScreenIsRecreated() {
        val measure = measure { frame(it, 75) }
        // a turn of the phone recreates the result screen from its saved state
        val result = Robolectric.buildActivity(HeartRateResultActivity::class.java, shadowOf(measure).nextStartedActivity).setup()
        idle()
        // recreate() tears the activity down and rebuilds it from its saved instance state, as a
        // rotation would.
        val again = result.recreate().get()
        idle()
        // The rebuilt screen must keep its data rather than finishing for lack of it.
        assertEquals(false, again.isFinishing)
        assertEquals(again.getString(R.string.App_HeartRate_Normal_Explain), again.mViewBind.explainText1.text.toString())
    }

    @Test
    fun theResultBarTakesTheWidthItIsGiven() {
        val bar = RecordDetailsProgress(RuntimeEnvironment.getApplication(), null)
        // The width is exactly 300 px and the height is left unspecified.
        bar.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        assertEquals(300, bar.measuredWidthAndState) // 300 px, with no state bits
    }

    @Test
    fun theResultBarGrowsToShowTheLabelItIsGiven() {
        // A bare activity hosts the bar alone, so its height comes only from its own measuring.
        val page = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val bar = RecordDetailsProgress(page, null)
        page.setContentView(bar)
        idle()
        val withoutLabel = bar.height
        // Progress 50 with the label Normal, and two colours paired with the values 50 and 100.
        bar.setProgressData(50, "Normal", arrayListOf(0xff00ff00.toInt(), 0xffff0000.toInt()), arrayListOf(50, 100))
        idle()
        // the label and its padding sit above the bar
        assertTrue(bar.height >= withoutLabel + bar.labelPaddingTop + bar.labelPaddingBottom)
    }

    @Test
    fun aMeasureWithoutAPulseSavesNothingAndCloses() {
        // 3600 bytes, the size of a real 60×40 frame, all set to 90: the brightness never changes,
        // so there is no pulse to find.
        val measure = measure { ByteArray(3600) { 90 } } // no finger: flat frames
        assertEquals(emptyList<Any>(), runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().heartRateDao.queryAllEffective() })
        // The screen closes itself without starting a result screen.
        assertEquals(true, measure.isFinishing)
        assertEquals(null, shadowOf(measure).nextStartedActivity)
    }

    @Test
    fun theRecordPageListsTheSavedMeasures() {
        runBlocking(Dispatchers.IO) {
            // One sitting record of 72 bpm is stamped with the current time.
            SQLDatabase.getInstance().heartRateDao.insertOrUpdate(
                HeartRateEntity(bmpValue = 72, bmpStatus = HeartRateRepository.Status.SITTING.value, addTimeStamp = System.currentTimeMillis()))
        }
        val record = Robolectric.buildActivity(HeartRateRecordActivity::class.java).setup().get()
        idle()
        assertEquals(listOf("72"), Screens.rows(record.findViewById(R.id.view_recent)!!, R.id.tv_bpm_value))
    }

    @Test
    fun verdictBandsAtRestAndInExercise() {
        val rest = HeartRateRepository.Status.SITTING
        val bands = HeartRateRepository.getThresholds(rest)
        // At rest both edges are inclusive: 59 is low, 60 and 100 are normal, and 101 is high.
        assertEquals(listOf(HeartRateRepository.StatusResult.LOW, HeartRateRepository.StatusResult.NORMAL, HeartRateRepository.StatusResult.NORMAL, HeartRateRepository.StatusResult.HIGH),
            listOf(59, 60, 100, 101).map { HeartRateRepository.evaluate(rest, it, bands) })
        // running: zones at 60, 70 and 85 % of 220 - age
        val run = HeartRateRepository.Status.RUNNING
        val zones = HeartRateRepository.getThresholds(run)
        // One below the first zone gives HRRISE, the first zone's value gives FATIGUE, and the
        // third zone's value gives OVERLOAD.
        assertEquals(listOf(HeartRateRepository.StatusResult.HRRISE, HeartRateRepository.StatusResult.FATIGUE, HeartRateRepository.StatusResult.OVERLOAD),
            listOf(zones[0] - 1, zones[0], zones[2]).map { HeartRateRepository.evaluate(run, it, zones) })
        // a stored record of an unknown posture has no verdict
        assertEquals(null, HeartRateRepository.getResult(99, 70))
    }

    @Test
    fun theRecordPageComesBackWhenTurnedWithTheScreenshotDialogOpen() {
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().heartRateDao.insertOrUpdate(
                HeartRateEntity(bmpValue = 72, bmpStatus = HeartRateRepository.Status.SITTING.value, addTimeStamp = System.currentTimeMillis()))
        }
        val controller = Robolectric.buildActivity(HeartRateRecordActivity::class.java).setup()
        idle()
        // a screenshot opens its dialog (as the screenshot monitor posts it), then a turn of the phone
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .postEvent(ImagePathEvent("/sdcard/Pictures/shot.png"), ImagePathEvent::class.java.name)
        // The event is posted under its class name as key; the record screen answers by adding
        // SystemScreenShotDialog.
        idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is SystemScreenShotDialog })
        // The rebuilt screen must still list the stored record while the dialog is restored with
        // it.
        val again = controller.recreate().get()
        idle()
        assertEquals(listOf("72"), Screens.rows(again.findViewById(R.id.view_recent)!!, R.id.tv_bpm_value))
    }
}
