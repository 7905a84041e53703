package scratch

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.tencent.mmkv.MMKV
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/** Scratch: opens screens and lists each clickable view that a user could not see or reach. Not for commit. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScratchA {
    private val out = StringBuilder()
    private val dir = File("target/scratchA").apply { mkdirs() }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun name(v: View) = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("null")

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
        if (!v.isShown) return "not shown"
        if (v.width == 0 || v.height == 0) return "measures ${v.width}x${v.height}" + (if (!shows(v)) ", shows nothing" else "")
        if (!shows(v)) return "shows nothing"
        val root = v.rootView
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        if (!Rect.intersects(Rect(0, 0, root.width, root.height), Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)) && !scrolls(v))
            return "outside window at ${at.toList()}"
        return null
    }

    private fun check(label: String, root: View) {
        fun walk(v: View) {
            if (v.hasOnClickListeners()) why(v)?.let { out.append("$label\t${name(v)}\t${v.javaClass.simpleName}\t$it\n") }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
    }

    private fun dump(label: String, root: View) {
        val content = root.findViewById<ViewGroup>(android.R.id.content) ?: return
        fun walk(v: View, depth: Int) {
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            out.append("GEOM $label ${"  ".repeat(depth)}${name(v)} ${v.javaClass.simpleName} y=${at[1]} ${v.width}x${v.height} vis=${v.visibility}\n")
            if (v is ViewGroup && depth < 3) for (i in 0 until v.childCount) walk(v.getChildAt(i), depth + 1)
        }
        walk(content, 0)
    }

    private fun save(root: View, file: File) {
        runCatching {
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    @Test
    fun screens() {
        Backend.url
        MMKV.defaultMMKV().encode("key_new_user_guide", false)
        val names = File(System.getProperty("scratch.list", "/tmp/ha/activities.txt")).readLines().filter { it.isNotBlank() }
        for (n in names) {
            Screens.noScreens(); Ads.none()
            val started = runCatching {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(n) as Class<Activity>
                val intent = Intent(RuntimeEnvironment.getApplication(), cls)
                val a = Robolectric.buildActivity(cls, intent).setup().get()
                idle(800)
                a
            }
            val a = started.getOrElse { out.append("$n\tOPEN FAILED\t${it.javaClass.simpleName}: ${it.message?.take(150)}\n"); null } ?: continue
            val short = n.substringAfterLast('.')
            runCatching {
                check(short, a.window.decorView)
                if (short in System.getProperty("scratch.dump", "BreatheReadyActivity,HeartRateActivity,CalendarActivity")) dump(short, a.window.decorView)
                save(a.window.decorView, File(dir, "$short.png"))
                if (a is MainActivity) {
                    for ((i, tab) in a.tabs.withIndex()) {
                        com.health.luna.StartApp.tapTab(a, tab)
                        idle(800)
                        check("$short/$tab", a.window.decorView)
                        if (tab.toString() == "ME") dump("$short/$tab", a.window.decorView)
                        save(a.window.decorView, File(dir, "$short-$tab.png"))
                    }
                }
            }.onFailure { out.append("$n\tCHECK FAILED\t$it\n") }
            runCatching { a.finish(); idle(50) }
        }
        val frags = File("/tmp/ha/fragments.txt").takeIf { it.exists() }?.readLines()?.filter { it.isNotBlank() } ?: emptyList()
        for (n in frags) {
            Screens.noScreens(); Ads.none()
            runCatching {
                val ctl = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
                ctl.get().setTheme(com.appsky.calendar.periodtracker.R.style.Theme_Sysario)
                val host = ctl.setup().get()
                val f = Class.forName(n).getDeclaredConstructor().newInstance() as Fragment
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, f, "x").commitNow()
                idle(800)
                val short = n.substringAfterLast('.')
                check(short, host.window.decorView)
                save(host.window.decorView, File(dir, "$short.png"))
            }.onFailure { out.append("$n\tFRAGMENT FAILED\t${it.javaClass.simpleName}: ${it.message?.take(150)}\n") }
        }
        File("target/scratchA/report.tsv").writeText(out.toString())
        println(out)
    }
}
