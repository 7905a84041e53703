/*
 * Walks the medication screens. A treatment is built through the medicine-info and pick-time
 * bottom sheets, saved to the database, shown in the list and reminded through AlarmReceiver.
 * Other tests cover input that must be refused and day clamping on the end-date wheel. Each test
 * starts from cleared tables, and each next screen is built from the intent its predecessor
 * started. idle() steps the main looper with brief real sleeps so database work on IO threads can
 * post its results. Bottom sheets are found as the single fragment of their type, so two open
 * sheets of one kind would fail the lookup.
 */
package com.health.luna.business.medicine

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.db.SQLDatabase
import com.health.luna.notify.AlarmReceiver
import com.health.luna.notify.PushControl
import com.health.luna.notify.model.PushType
import com.health.luna.ui.dialog.DateTimeDialog
import com.library.picker.time.DateTimePicker
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class MedicineTwoDosesTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().clearAllTables() }

    /**
     * Five 300 ms looper steps with a 30 ms real sleep after each: 1.5 s of looper time in all.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
    }

    @Test
    fun medicineWithTwoDoseTimesIsListed() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // each screen started must be in the manifest
        val list = Robolectric.buildActivity(TreatmentListActivity::class.java).setup().get()
        idle()
        // The list's action starts the create screen, which is built next from the recorded
        // intent.
        tap(list.mViewBind.llAction)
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        idle()
        // the medicine and its dose
        tap(create.mViewBind.llAddInfo)
        idle()
        val info = create.supportFragmentManager.fragments.filterIsInstance<MedicineInfoBottomDialog>().single().mViewBind
        // All four fields are filled, since a blank total is refused, as a later test shows.
        info.medicineNameInput.setText("Iron")
        info.totalInput.setText("30")
        info.onceInput.setText("1")
        info.unitInput.setText("pill")
        tap(info.saveButton)
        idle()
        // a second dose time at 20:00 beside the default 08:00
        tap(create.mViewBind.llAddTime)
        idle()
        val pick = create.supportFragmentManager.fragments.filterIsInstance<PickTimeBottomDialog>().single().requireView()
        // The picker's value is set directly to today at 20:00 rather than scrolled; only the hour
        // and minute are used.
        pick.findViewById<DateTimePicker>(R.id.pick_time)!!.setDefaultMillisecond(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0) }.timeInMillis)
        tap(pick.findViewById<View>(R.id.btn_save)!!)
        idle()
        tap(create.mViewBind.btnSave)
        idle()

        // One save must yield exactly one treatment, and it carries both dose times.
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getTreatmentsDao().query() }.single()
        assertEquals("Iron", saved.treatment.name)
        assertEquals(2, saved.medicationTimeList.size)
        val shown = Robolectric.buildActivity(TreatmentListActivity::class.java, shadowOf(create).nextStartedActivity).setup().get()
        idle()
        val row = shown.mViewBind.rvTreatments.getChildAt(0)
        assertEquals("Iron", row.findViewById<TextView>(R.id.tv_item)!!.text.toString())
        val times = row.findViewById<RecyclerView>(R.id.rv_time)!!
        // The times appear in ascending order: the default 08:00, then the added 20:00.
        assertEquals(listOf("08:00", "20:00"), (0 until times.childCount).map { (times.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun aDoseTimePostsItsReminder() {
        val app = RuntimeEnvironment.getApplication()
        // The backend is started and notifications are permitted before any alarm runs.
        ContentBackend.start()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The launch count is set to 1 for this test; the finally block writes 0 back so later
        // tests do not inherit it.
        MMKV.defaultMMKV().encode("key_launcher_app_count3", 1L) // a returning user
        try {
            // a medicine whose dose time the user sets to this minute
            val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup()
            idle()
            tap(create.get().mViewBind.llAddInfo)
            idle()
            val info = create.get().supportFragmentManager.fragments.filterIsInstance<MedicineInfoBottomDialog>().single().mViewBind
            info.medicineNameInput.setText("Iron")
            info.totalInput.setText("30")
            info.onceInput.setText("1")
            info.unitInput.setText("pill")
            tap(info.saveButton)
            idle()
            // Clicking row 0 of the time list edits the default dose time instead of adding a
            // second one.
            create.get().timeAdapter.getOnItemClickListener()!!.onItemClick(create.get().timeAdapter, create.get().mViewBind.rvMedicationTime, 0)
            idle()
            // now is read here and then used for both the picker and the expected HH:mm text.
            val now = System.currentTimeMillis()
            val pick = create.get().supportFragmentManager.fragments.filterIsInstance<PickTimeBottomDialog>().single().requireView()
            pick.findViewById<DateTimePicker>(R.id.pick_time)!!.setDefaultMillisecond(now)
            tap(pick.findViewById<View>(R.id.btn_save)!!)
            idle()
            tap(create.get().mViewBind.btnSave)
            idle()
            // The create screen is torn down fully so no screen of the app is still running.
            create.pause().stop().destroy()
            // With both lists emptied, no activity counts as started or resumed.
            ActivityStackManager.startedActivities.clear() // the app is in the background
            ActivityStackManager.resumedActivities.clear()
            // Push state is reset before the alarm runs; the finally block resets lastPushTime
            // again for other tests.
            PushControl.lastPushTime = 0
            PushControl.isNotifying = false
            // the 30-minute alarm: each pass posts one push, and pushes due at this hour come first
            fun reminder() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .firstOrNull { it.channelId.startsWith(PushType.MedicationReminder.name) }
            // Up to 10 alarm passes run, each only while no medication reminder is posted yet, and
            // each waits until isNotifying clears before the next.
            repeat(10) {
                if (reminder() == null) {
                    AlarmReceiver().onReceive(app, Intent())
                    ContentBackend.idleUntil { !PushControl.isNotifying }
                }
            }
            // The expected text is App_Push_Text6 filled with the dose time as HH:mm and the
            // medicine name. It is compared with the last message in the notification's
            // MessagingStyle.
            assertEquals(app.getString(R.string.App_Push_Text6, SimpleDateFormat("HH:mm", Locale.getDefault()).format(now), "Iron"),
                NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(reminder()!!)!!.messages.last().text.toString())
        } finally {
            MMKV.defaultMMKV().encode("key_launcher_app_count3", 0L)
            PushControl.lastPushTime = 0
        }
    }

    @Test
    fun aRepeatedDoseTimeOrAMedicineWithABlankFieldIsNotAdded() {
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        idle()
        tap(create.mViewBind.llAddTime)
        idle()
        val pick = create.supportFragmentManager.fragments.filterIsInstance<PickTimeBottomDialog>().single().requireView()
        // 08:00 today repeats the dose time that is already there by default.
        pick.findViewById<DateTimePicker>(R.id.pick_time)!!.setDefaultMillisecond(Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 8); set(Calendar.MINUTE, 0) }.timeInMillis)
        tap(pick.findViewById<View>(R.id.btn_save)!!)
        idle()
        // Still one time, so the repeated 08:00 was not added.
        assertEquals(1, create.timeAdapter.data.size) // 08:00 is there already
        tap(create.mViewBind.llAddInfo)
        idle()
        val info = create.supportFragmentManager.fragments.filterIsInstance<MedicineInfoBottomDialog>().single().mViewBind
        info.medicineNameInput.setText("Iron")
        info.onceInput.setText("1")
        info.unitInput.setText("pill")
        tap(info.saveButton) // the total is blank
        idle()
        // The medicine with a blank total never reaches the medicine list.
        assertEquals(0, create.medicineAdapter.data.size)
        tap(create.mViewBind.btnSave) // nothing to save without a medicine
        idle()
        // Save with no medicine writes no treatment to the database.
        assertEquals(0, runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getTreatmentsDao().query() }.size)
    }

    @Test
    fun anEndDateOnThe31stMovedToFebruaryStaysInFebruary() {
        val create = Robolectric.buildActivity(CreateTreatmentActivity::class.java).setup().get()
        idle()
        tap(create.mViewBind.llEndTime)
        idle()
        val picker = create.supportFragmentManager.fragments.filterIsInstance<DateTimeDialog>().single().binding.pickTime
        // The date is put in next year so it stays in the future; 31 January goes straight onto
        // the picker.
        val year = Calendar.getInstance()[Calendar.YEAR] + 1
        picker.setDefaultMillisecond(GregorianCalendar(year, Calendar.JANUARY, 31).timeInMillis)
        // the user drags the month wheel up by one step: January to February
        val month = picker.findViewById<View>(R.id.np_datetime_month)!!
        // One wheel row is taken as 40 dp in pixels, e.g. 80 px at density 2.0.
        val step = 40 * create.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        // Down two rows from the top, then up to just under one row: a drag of slightly more than
        // one row, which moves the month wheel one month forward.
        month.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 2 * step, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10f, step - 1, 0))
        month.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10f, step - 1, 0))
        tap(create.supportFragmentManager.fragments.filterIsInstance<DateTimeDialog>().single().binding.okText)
        idle()
        // There is no 31 February, so the day must clamp to the month's last day: 29 in a leap
        // year, otherwise 28.
        val lastOfFebruary = if (GregorianCalendar().isLeapYear(year)) 29 else 28
        assertEquals("$year-02-$lastOfFebruary", create.mViewBind.tvEndTime.text.toString())
    }
}
