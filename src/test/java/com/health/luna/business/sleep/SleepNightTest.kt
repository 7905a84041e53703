package com.health.luna.business.sleep

import com.health.luna.Backend
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.SleepClassifyEvent
import com.health.luna.business.sleep.record.SoundRecordService
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import app.settings2.AppSettings
import app.time.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.sin
import com.health.luna.tap

/**
 * A night: started from the sleep report's start card, recorded from the microphone (Robolectric's
 * audio source), stopped, then reported. The app's clock packages are instrumented so that they
 * read Robolectric's clock, which the test moves on by a night.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["app.time", "com.health.luna.business.sleep", "recorder"])
class SleepNightTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.url
        shadowOf(app).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS
        )
        SQLDatabase.getInstance().openHelper.writableDatabase.execSQL("DELETE FROM SleepEntity")
        AppSettings.sleepMonitorStartTime = 0L // each test's night is the user's first (no tip page)
        // The microphone hears a loud 110 Hz hum, as a snore sounds, in real time.
        var phase = 0L
        // The app's clock (instrumented) reads the test clock: set it to now, so it can pass a night.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInShortArray(data: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                Thread.sleep(size / 16L)
                for (i in 0 until size) data[offset + i] = (9000 * sin(2 * PI * 110 * phase++ / 16000)).toInt().toShort()
                return size
            }
        })
    }

    @After
    fun tearDown() {
        ShadowAudioRecord.clearSource()
    }

    @Test
    fun recordsANightAndReportsIt() {
        val report = Robolectric.buildActivity(SleepReportActivity::class.java).setup().get()
        idle(500)
        click(report, "tvStart") // "start your first night"
        val monitor = next(report)
        idle(4000) // the loading animation, then the record starts
        // Android starts the recording service the app asked for.
        Robolectric.buildService(SoundRecordService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
        idle(8000, 100) // the night's first seconds, in real time
        assertEquals("Sleep20 76db", monitor.findViewById<TextView>(id("tvCurrentVolume"))!!.text.toString())
        // Play services reports the sleep segment's classify events to the app's receiver.
        val now = (TimeUtils.currentTimeMillis() / 1000).toInt()
        val events = ArrayList((0 until 4).map { SafeParcelableSerializer.serializeToBytes(SleepClassifyEvent(now - 60 * it, 90, 1, 1, 0, 0, 0, false, 0)) })
        app.sendBroadcast(Intent(app, SleepReceiver::class.java).putExtra("com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT", events))
        idle(1000)
        shadowOf(Looper.getMainLooper()).idleFor(7, TimeUnit.HOURS)
        click(monitor, "tv_quit_sleep")
        idle(3000)
        val night = runBlocking { SQLDatabase.getInstance().sleepDao.queryAllContainShort() }.single()
        assertTrue(!night.isEmptyEvent && !night.isShort && night.endTime - night.startTime >= TimeUnit.HOURS.toMillis(7))
        val clips = runBlocking { SQLDatabase.getInstance().sleepSoundDao.querySleepSoundFileWithSoundType(night.id) }!!
        assertTrue(clips.isNotEmpty() && clips.all { it.snoreType == 1 && java.io.File(it.filePath!!).length() == 32000L })
        val shown = next(monitor)
        idle(3000)
        assertEquals("Hour Format2 7", shown.findViewById<TextView>(id("tvTimeInBed"))!!.text.toString())
        assertEquals("90", shown.findViewById<TextView>(id("tv_score"))!!.text.toString())
        assertTrue(monitor.isFinishing) // the monitor page closes once the night is saved
        // The snore analysis: the clips' sound levels and their time.
        val snore = shown.findViewById<View>(id("snoreView"))!!
        assertEquals("Sound Max76db", snore.findViewById<TextView>(id("tvMaxSound"))!!.text.toString())
        assertNotEquals("Snore Duration--", snore.findViewById<TextView>(id("tvSnoreDuration"))!!.text.toString())
    }

    @Test
    fun elapsedTimeGrowsAsTheClockRuns() {
        val report = Robolectric.buildActivity(SleepReportActivity::class.java).setup().get()
        idle(500)
        click(report, "tvStart")
        val monitor = next(report)
        idle(4000) // the loading animation, then the record starts
        SystemClock.setCurrentTimeMillis(TimeUtils.currentTimeMillis() + TimeUnit.HOURS.toMillis(2)) // two hours pass
        val shown = monitor.findViewById<TextView>(id("tvSleepTime"))!!
        val twoHours = app.getString(R.string.App_Time2, "2", "")
        repeat(90) { if (!shown.text.startsWith(twoHours)) idle(100, 1000) } // the monitor's timer ticks once a minute
        assertTrue(shown.text.toString(), shown.text.startsWith(twoHours))
        click(monitor, "tv_quit_sleep")
        idle(3000)
    }

    @Test
    fun theDayTipCountsTheDayTheClocksWentForward() {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            // Installed the evening of 8 March 2030; the clocks go forward on the 10th; now it is the 12th.
            fun evening(day: Int) = ZonedDateTime.of(2030, 3, day, 22, 0, 0, 0, ZoneId.of("America/New_York")).toInstant().toEpochMilli()
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = evening(8)
            SystemClock.setCurrentTimeMillis(evening(12))
            val report = Robolectric.buildActivity(SleepReportActivity::class.java).setup().get()
            idle(500)
            click(report, "tvStart")
            val monitor = next(report)
            idle(4000)
            val tip = app.getString(R.string.App_Sleep_Tip_Day, app.getString(R.string.App_Sleep_Tip_Day1, "5"))
            assertEquals(tip, monitor.findViewById<TextView>(id("tvSleepTimeTip"))!!.text.toString())
            click(monitor, "tv_quit_sleep")
            idle(3000)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    private fun id(name: String) = app.resources.getIdentifier(name, "id", app.packageName)

    private fun click(a: Activity, name: String) {
        tap(a.findViewById<View>(id(name))!!)
        idle(100)
    }

    private fun next(a: Activity): Activity {
        val intent = shadowOf(a).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun idle(ms: Long, realMs: Long = 20) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(realMs)
            left -= 100
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
