/*
 * Drives the reminder settings screen by its switches and checks both the switch state and the
 * flags ReminderRepository stores. Covered cases: cancelling the confirmation after turning a
 * period reminder off, the main switch, the reminder time screen with system notifications off,
 * and the pregnancy section under a pregnancy goal. Tests that change global state put it back in
 * finally blocks.
 */
package com.health.luna.business.reminder.ui

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.business.BusinessRepository
import com.health.luna.model.MyGoal
import com.health.luna.repository.ReminderRepository
import com.health.luna.ui.dialog.CommonTipsDialog
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.health.luna.tap

/** ME -> reminders, with every reminder on (as a new install has them). */
@RunWith(RobolectricTestRunner::class)
class ReminderSwitchTest {

    @Test
    fun turningOnePeriodReminderOffAsksFirstAndCancelKeepsItOn() {
        val screen = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        // The stored flag is already false right after the tap, before the confirmation exists.
        // Idling the main looper then attaches the dialog fragment.
        tap(screen.binding.switchBeSysario)
        assertFalse(ReminderRepository.isPeriodComingEnable())
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.fragments.filterIsInstance<CommonTipsDialog>().single()
        // Cancel puts both the stored flag and the switch back on.
        tap(dialog.requireView().findViewById<View>(R.id.tv_cancel)!!)
        assertTrue(ReminderRepository.isPeriodComingEnable())
        assertTrue(screen.binding.switchBeSysario.isChecked)
    }

    @Test
    fun theMainSwitchTurnsEveryCycleReminderOff() {
        val screen = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
        // Precondition: the main switch starts on, so one tap turns it off.
        assertTrue(screen.binding.switchView.isChecked)
        tap(screen.binding.switchView)
        val stored = listOf(
            ReminderRepository.isPeriodComingEnable(), ReminderRepository.isSysarioStartOn(),
            ReminderRepository.sysarioEndEnabled, ReminderRepository.isOvulationEnable, ReminderRepository.pregnancyEnabled,
        )
        // Comparing as one list puts all five stored flags into a failure message.
        assertEquals(listOf(false, false, false, false, false), stored)
        assertFalse(screen.binding.switchBeSysario.isChecked)
    }

    @Test
    fun openingTheReminderTimesWithNotificationsOffKeepsTheReminderOn() {
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notifications are turned off for the whole app. The finally block turns them back on and
        // resets the weight reminder, so later tests start with it on.
        notifications.setNotificationsEnabled(false)
        try {
            Robolectric.buildActivity(RemindTimeSetActivity::class.java,
                Intent(app, RemindTimeSetActivity::class.java).putExtra("type", "weight")).setup()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ReminderRepository.isWeightRemindOn())
        } finally {
            notifications.setNotificationsEnabled(true)
            ReminderRepository.setWeightRemindOn(true)
        }
    }

    @Test
    fun aPregnancyGoalShowsThePregnancyReminder() {
        // Backend is initialized before switching goal, as in the other tests that switch goal.
        Backend.url
        BusinessRepository.switchGoal(MyGoal.PREGNANCY)
        try {
            val screen = Robolectric.buildActivity(ReminderActivity::class.java).setup().get()
            assertTrue(screen.binding.pregnancyPart.isShown)
        } finally {
            // Removing the goal key brings back the default goal for later tests.
            MMKV.defaultMMKV().removeValueForKey("sysario_goal_new")
        }
    }
}
