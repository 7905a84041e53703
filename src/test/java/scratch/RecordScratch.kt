package scratch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.calendar.CalendarTaps.idle
import com.health.luna.ui.record.RecordHomeActivity
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
class RecordScratch {
    @After
    fun forget() { MMKV.defaultMMKV().removeValueForKey("sysario_goal_new") }

    private fun bounds(view: View): Rect {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }
    private fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    private fun dump(v: View, depth: Int = 0) {
        if (v.visibility != View.VISIBLE) return
        val extra = when (v) { is TextView -> "'" + v.text + "'"; is ImageView -> "img=" + (v.drawable != null); else -> "" }
        println("  ".repeat(depth) + name(v) + " " + bounds(v).toShortString() + " " + extra)
        if (v is ViewGroup && depth < 4 && v !is androidx.recyclerview.widget.RecyclerView) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun page(goal: MyGoal) {
        val day = LocalDate.now().minusDays(1)
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(goal)
            SysarioRepository.saveSysarioDates(listOf(day.toString(), LocalDate.now().toString()))
            CalendarRepository.refresh().join()
        }
        idle()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RecordHomeActivity.start(host, calendar = CalendarRepository.calendarLiveData.value!![day.toString()])
        val r = Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idle()
        println("==== $goal window " + r.window.decorView.width + "x" + r.window.decorView.height)
        dump(r.binding.root)
        val secs = r.run {
            listOf(vsAppetiteBinding, vsDigestionDefecationBinding, vsEdemaBinding, vsFlowLevelBinding, vsLeucorrheaBinding,
                vsMedicineBinding, vsMoodBinding, vsOvulationTestPaperBinding, vsPregnancyTestBinding, vsSexBinding,
                vsSymptomsBinding).map { it.root }
        }
        for (s in secs.sortedBy { bounds(it).top }) println("SECTION " + name(s) + " shown=" + s.isShown + " " + bounds(s).toShortString())
        for (s in secs) if (s.isShown) dump(s, 1)
    }

    @Test fun late() {
        val today = LocalDate.now().toString()
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(MyGoal.TRACKING_PERIOD)
            SysarioRepository.cycleDays = 28
            SysarioRepository.saveSysarioDates((0L until 5L).map { LocalDate.now().plusDays(it - 31).toString() })
            CalendarRepository.refresh().join()
        }
        idle()
        val c = CalendarRepository.calendarLiveData.value!![today]!!
        println("LATE scheme=" + c.scheme + " schemes=" + c.schemes?.map { it.type.toString() + ":" + it.scheme + ":" + CalendarRepository.getStatusByType(it.type) })
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RecordHomeActivity.start(host, calendar = c)
        val r = Robolectric.buildActivity(RecordHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        for (i in 0 until 10) { idle(); Thread.sleep(100); println("LATE flow shown=" + r.findViewById<View>(com.appsky.calendar.periodtracker.R.id.vsFlowLevel)?.isShown + " ui=" + r.viewModel.ui.recordUi.value?.tempUiState) }
    }

    @Test fun tracking() = page(MyGoal.TRACKING_PERIOD)
    @Test fun prepare() = page(MyGoal.PREPARE_PREGNANCY)
    @Test fun pregnancy() = page(MyGoal.PREGNANCY)
}
