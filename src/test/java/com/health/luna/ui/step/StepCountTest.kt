/*
 * Drives the step feature end to end. A shadow step-counter sensor is registered and readings are
 * pushed to its listeners. The tests then check the count held by StepCountService, the report
 * texts on StepActivity, the day's row in the database, and the step settings screen. Each test
 * starts from empty tables and a cleared service instance. idle() must follow each action so
 * main-thread posts and background writes can finish. Tests that change key-value entries remove
 * them at the end, because that store outlives the test.
 */
package com.health.luna.ui.step

import android.Manifest
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import app.settings2.AppSettings
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.SQLDatabase
import android.view.View
import com.health.luna.player.MediaHost
import com.health.luna.ui.main.me.Screens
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.util.concurrent.TimeUnit
import com.health.luna.tap

@RunWith(RobolectricTestRunner::class)
class StepCountTest {
    @Before
    fun clear() = runBlocking(Dispatchers.IO) {
        // The service's static instance and lastPostedSteps are reset as well as the tables, so no
        // test sees the previous test's service or posted count.
        SQLDatabase.getInstance().clearAllTables()
        StepCountService.instance = null
        StepCountService.lastPostedSteps = 0
    }

    /**
     * Five rounds of advancing the main looper by 300 ms, each followed by a 50 ms real sleep.
     * This gives work that runs on another thread and posts back to the main thread several
     * chances to finish.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    /**
     * A getter, not a stored value, so each use fetches the shadow of the current application's
     * sensor manager.
     */
    private val sensors get() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /**
     * Created once per test instance and shared by addSensor and walk, so events are sent for the
     * same sensor object that was registered.
     */
    private val counter by lazy { ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER) }

    /**
     * Sends one step-counter event carrying the running total. The count comes from the difference
     * between successive totals: the first call only sets the baseline, and the second yields the
     * steps.
     */
    private fun walk(total: Float) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(total)).setTimestamp(System.nanoTime()).build())
        idle()
    }

    @Test
    fun stepsFromTheSensorShowAsTodaysStepsDistanceAndCalories() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        sensors.addSensor(counter)
        AppSettings.userWeight = 60f
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // each screen started must be in the manifest
        val main = MediaHost.boxTab()
        // Opens the step screen from the box tab's step icon. The intent that tap starts is then
        // replayed to build StepActivity, so the icon's launch is checked too.
        tap(main.boxFragment!!.requireView().findViewById<View>(R.id.iv_step)!!)
        val screen = Robolectric.buildActivity(StepActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        idle()
        walk(12000f) // the counter's total since boot: the baseline
        walk(14000f)

        // 14000 − 12000 = 2000: only the rise after the first reading counts.
        assertEquals(2000, StepCountService.instance!!.stepCount)
        val report = screen.binding.reportBinding
        // The distance comes from the app's own step-to-kilometre helper, so the expectation
        // follows that conversion rather than a fixed number.
        val km = AlarmStateKm(2000)
        assertEquals(km.toString(), report.tvKm.text.toString())
        // Expected calories are weight in kg × km × 1.036, with one decimal. That is why
        // userWeight is set to 60 above.
        assertEquals(String.format("%.1f", 60f * km * 1.036f), report.tvKcal.text.toString())
        // The row is looked up by the service's own date key, so the stored 2000 shows the count
        // was saved for today.
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getStepDao().query(StepCountService.getTodayDate()) }
        assertEquals(2000, saved?.step)
    }

    /** Opens the step page and, from its settings icon, the step settings. */
    private fun openSettings(): ActivityController<StepSetActivity> {
        val screen = Robolectric.buildActivity(StepActivity::class.java).setup().get()
        idle()
        // The settings icon starts StepSetActivity. Its intent is replayed into a controller so
        // callers can drive that screen's lifecycle.
        tap(screen.binding.setIcon)
        return Robolectric.buildActivity(StepSetActivity::class.java, shadowOf(screen).nextStartedActivity).setup().also { idle() }
    }

    @Test
    fun aGoalChosenFromTheListIsSaved() {
        val set = openSettings().get()
        // Taps the goal row whose tv_step text reads 10000.
        Screens.tapRow(set.mViewBind.recyclerTarget, "10000", R.id.tv_step)
        assertEquals(10000, AppSettings.stepTarget)
        (util.MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).removeValueForKey("key_step_target")
    }

    @Test
    fun feetTypedWithAPointKeepTheWholeFeet() {
        val set = openSettings().get()
        tap(set.mViewBind.tvImperial)
        idle()
        // setText fires the field's watcher at once. 5.5 keeps only its whole part, so heightFeet
        // reads 5.
        set.mViewBind.etFt.setText("5.5")
        assertEquals(5, set.heightFeet)
        (util.MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).removeValueForKey("key_company_w_h")
    }

    @Test
    fun leavingTheSettingsAgainWithoutAnEditAddsNoSecondWeightRecord() {
        AppSettings.userWeight = 60f
        val set = openSettings()
        // Metric is chosen first so the add button steps in kilograms.
        tap(set.get().mViewBind.tvMetric)
        idle()
        tap(set.get().mViewBind.ivWeightAdd) // 60 -> 70 kg
        set.pause() // the user switches to another app, comes back, and leaves again
        idle()
        Thread.sleep(1000) // a record is stored per second
        // The second resume and pause come with no edit in between and must not write again. The
        // one-second sleep above gives any second write its own timestamp, so it would show up as
        // another row.
        set.resume().pause()
        idle()
        val saved = runBlocking(Dispatchers.IO) { SQLDatabase.getInstance().getWeightDao().queryWeight() }
        // Exactly one 70 kg record: the first pause stored the edit and the second added nothing.
        assertEquals(listOf(70f), saved.map { it.weight })
        (util.MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()).removeValueForKey("key_company_w_h")
    }

    /**
     * Wraps the app's step-to-kilometre helper, passing the step count as a Float.
     */
    private fun AlarmStateKm(steps: Int) = app.alarm.AlarmStateHelper.stepsToKm(steps.toFloat())

    @Test
    fun allowingTheAskedPermissionStartsTheCounter() {
        sensors.addSensor(counter)
        val screen = Robolectric.buildActivity(StepActivity::class.java).setup().get()
        idle()
        // Opened without the permission, the screen asks for it. The last request holds the code
        // and permissions that are replayed below.
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACTIVITY_RECOGNITION), asked.requestedPermissions.toList())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        // The permission is granted in the shadow before the result callback is called by hand,
        // since Robolectric shows no dialog.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_GRANTED))
        idle()
        walk(500f)
        walk(800f)
        // 800 − 500 = 300 steps after the baseline.
        assertEquals(300, StepCountService.instance!!.stepCount)
        assertEquals("3", screen.binding.reportBinding.tvWalkingDuration.text.toString()) // minutes walked
    }
}
