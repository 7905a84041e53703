package scratch

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.health.luna.business.ContentBackend
import com.health.luna.ui.main.me.Screens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ScratchScreensB {
    private val out = StringBuilder()

    private fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)

    private fun shows(v: View): Boolean = when {
        v.background != null -> true
        v is TextView -> v.text.isNotBlank() || v.compoundDrawables.any { it != null }
        v is ImageView -> v.drawable != null
        v is ViewGroup -> (0 until v.childCount).map { v.getChildAt(it) }
            .any { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 && shows(it) }
        else -> true
    }

    private fun scrolls(v: View): Boolean {
        var p = v.parent
        while (p is View) {
            if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) return true
            p = p.parent
        }
        return false
    }

    private fun why(v: View): String? {
        if (!v.isShown) return "hidden"
        if (v.width == 0 || v.height == 0) return "measures ${v.width}x${v.height}"
        if (!shows(v)) return "shows nothing"
        val window = Rect(0, 0, v.rootView.width, v.rootView.height)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (!Rect.intersects(window, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)) && !scrolls(v)) return "outside at ${at.toList()} (window ${window.height()})"
        return null
    }

    private fun walk(v: View, f: (View) -> Unit) {
        f(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), f)
    }

    fun check(a: Activity, label: String = a.javaClass.simpleName) {
        val root = a.window.decorView
        out.append("== $label finishing=${a.isFinishing}\n")
        walk(root) { v ->
            if (v.hasOnClickListeners()) {
                val w = why(v)
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                out.append("   ${if (w == null || w == "hidden") "ok " else "BAD"} ${name(v)} ${v.javaClass.simpleName} ${v.width}x${v.height}@${at[1]} ${w ?: ""}\n")
            }
        }
    }

    private fun idle() { Screens.idle(300); shadowOf(Looper.getMainLooper()).idle() }

    fun dump(a: Activity) {
        walk(a.window.decorView) { v ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            if (v.id != View.NO_ID || v.height > 300) out.append("      . ${name(v)} ${v.javaClass.simpleName} y=${at[1]} ${v.width}x${v.height} vis=${v.visibility}\n")
        }
    }

    fun open(cls: String, label: String = cls, full: Boolean = false, intent: (Intent) -> Unit = {}) {
        try {
            val c = Class.forName(cls) as Class<Activity>
            val i = Intent(org.robolectric.RuntimeEnvironment.getApplication(), c).also(intent)
            val a = Robolectric.buildActivity(c, i).setup().get()
            idle()
            check(a, label)
            if (full) dump(a)
        } catch (t: Throwable) {
            out.append("== $cls FAILED $t\n")
        }
    }

    fun openIntent(i: Intent, label: String, full: Boolean = false) {
        try {
            val c = Class.forName(i.component!!.className) as Class<Activity>
            val a = Robolectric.buildActivity(c, i).setup().get()
            idle()
            check(a, label)
            if (full) dump(a)
        } catch (t: Throwable) {
            out.append("== $label FAILED $t\n")
        }
    }

    @Test
    fun screens() {
        ContentBackend.start()
        val names = File("/tmp/b/screens.txt").readLines().filter { it.isNotBlank() && !it.startsWith("#") }
        val fulls = File("/tmp/b/full.txt").readLines().map { it.trim() }.toSet()
        for (n in names) open(n.trim(), n.trim().substringAfterLast('.'), n.trim().substringAfterLast('.') in fulls)
        open("com.health.luna.business.sleep.alarm.SleepClockSettingActivity", "SleepClockSetting-WakeUp", true) { it.putExtra("key_type", 1) }
        open("com.health.luna.ui.unlock.SetPinCodeActivity", "SetPinCode-modify", true) { it.putExtra("type", 2) }
        runCatching {
            com.health.luna.player.MediaHost.start()
            val story = kotlinx.coroutines.runBlocking { com.health.luna.business.sleep.aids.StoryRepository.getList(true, null, null) }.second.first()
            open("com.health.luna.business.sleep.aids.StoryDetailsActivity", "StoryDetails-loaded", true) { it.putExtra("key_story_id", story.id) }
        }.onFailure { out.append("story FAILED $it\n") }
        runCatching {
            val app = org.robolectric.RuntimeEnvironment.getApplication()
            com.health.luna.business.pregnancy.check.PregnancyCheckAddActivity.Launcher.start(app, "x", 0)
            openIntent(shadowOf(app).nextStartedActivity, "PregnancyCheckAdd-new", true)
        }.onFailure { out.append("checkadd FAILED $it\n") }
        File("/tmp/b/scratch-out.txt").writeText(out.toString())
    }
}
