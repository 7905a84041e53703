/*
 * Changes the language and the units through the ME tab's second list and checks that the choice
 * carries into screens opened afterwards. The language test picks Spanish on LangSelectActivity,
 * confirms it, and follows the restart to MainActivity. The units test opens each unit's wheel and
 * drags it with synthetic touch events, then finishes and reopens SettingActivity to read the
 * units shown. defaults removes the stored language before each test, so each run starts without a
 * saved choice.
 */
package com.health.luna.ui.setting

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.locale.LocaleUtils
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.LangSelectActivity
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.health.luna.tap

/** ME tab -> language and unit settings; the choice shows on the screens opened after it. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Before
    fun defaults() {
        MMKV.defaultMMKV().removeValueForKey("key_select_lang")
    }

    /** Drags a wheel up by one row or more, as a finger does. */
    private fun dragUp(wheel: View) {
        // All three events share one down time, as the events of one gesture do.
        val t = SystemClock.uptimeMillis()
        // Down at y = 500, then move and up at y = -500: a 1000 px upward drag at x = 10, far more
        // than one row.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to -500f, MotionEvent.ACTION_UP to -500f)) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, y, 0))
        }
        Screens.idle()
    }

    @Test
    fun changedLanguageShowsFirstAndAppliesToTheApp() {
        val main = Screens.meTab()
        Screens.tapRow(main.meFragment!!.binding!!.twoRecycler, main.getString(R.string.App_LanguageSelect))
        val lang = Screens.next(main, LangSelectActivity::class.java)
        val spanish = main.getString(R.string.App_Language_es)
        Screens.tapRow(lang.findViewById(R.id.recycler_lan)!!, spanish, R.id.tv_name)
        tap(lang.findViewById<View>(R.id.tv_confirm)!!)
        Screens.idle(500)
        // The app locale switches to Spanish before any restart is followed.
        assertEquals("es", LocaleUtils.getLocale().language)
        // the app starts again from the main screen, and the language list now leads with Spanish
        val restarted = Screens.next(lang, MainActivity::class.java)
        assertEquals("es", restarted.resources.configuration.locales[0].language)
        val again = Screens.open(LangSelectActivity::class.java)
        val list = again.findViewById<RecyclerView>(R.id.recycler_lan)!!
        // The list is reopened and checked for Spanish as its first child, which shows the chosen
        // language is moved to the top.
        Screens.tapRow(list, spanish, R.id.tv_name)
        assertEquals(spanish, list.getChildAt(0).findViewById<TextView>(R.id.tv_name)!!.text.toString())
    }

    @Test
    fun changedUnitsShowOnTheSettingsScreen() {
        val main = Screens.meTab()
        Screens.tapRow(main.meFragment!!.binding!!.twoRecycler, main.getString(R.string.App_Unit_Setting))
        val settings = Screens.next(main, SettingActivity::class.java)
        tap(settings.findViewById<View>(R.id.llyTemperatureUnit)!!)
        dragUp(settings.findViewById(R.id.wvTemperature)!!)
        tap(settings.findViewById<View>(R.id.llyWeightUnit)!!)
        dragUp(settings.findViewById(R.id.wvWeight)!!)
        // The check reads a new SettingActivity, so it covers the units that were kept rather than
        // the wheels' live state.
        settings.finish()
        val reopened = Screens.open(SettingActivity::class.java)
        assertEquals("\u2109", reopened.findViewById<TextView>(R.id.tvTemperatureUnit)!!.text.toString())
        assertEquals("ft\u00b7in/lbs", reopened.findViewById<TextView>(R.id.tvWeightUnit)!!.text.toString())
    }
}
