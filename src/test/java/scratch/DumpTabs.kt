package scratch

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.health.luna.Backend
import com.health.luna.StartApp
import com.health.luna.ad.Ads
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.tencent.mmkv.MMKV
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DumpTabs {
    companion object {
        @BeforeClass @JvmStatic fun startServer() { Backend.url }
    }

    @Before fun noScreens() { Screens.noScreens(); Ads.none() }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun dump(v: View, d: Int, sb: StringBuilder) {
        if (d > 14) return
        val name = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault("-")
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val what = when (v) { is TextView -> "'" + v.text.toString().take(30) + "'"; is ImageView -> "img=" + (v.drawable != null); else -> "" }
        val vis = when (v.visibility) { View.VISIBLE -> ""; View.INVISIBLE -> " INVISIBLE"; else -> " GONE" }
        sb.append("  ".repeat(d)).append(v.javaClass.simpleName).append(' ').append(name).append(' ')
            .append(v.width).append('x').append(v.height).append(" @").append(at[0]).append(',').append(at[1]).append(vis).append(' ').append(what)
            .append(if (v.hasOnClickListeners()) " CLICK" else "").append('\n')
        if (v is ViewGroup && v.visibility != View.GONE) for (i in 0 until v.childCount) dump(v.getChildAt(i), d + 1, sb)
    }

    @Test
    fun returningUser() {
        MMKV.defaultMMKV().encode("key_new_user_guide", false)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var n = 0
        while (intent != null && n < 4) {
            n++
            @Suppress("UNCHECKED_CAST")
            val c = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
            val a = c.get()
            idle(500)
            if (a is MainActivity) {
                for ((i, tab) in a.tabs.withIndex()) {
                    if (tab.toString() != "HOME" && tab.toString() != "BOX") continue
                    StartApp.tapTab(a, tab)
                    idle(500)
                    val page = (a as FragmentActivity).supportFragmentManager.findFragmentByTag("f$i")
                    val sb = StringBuilder("=== TAB $tab\n")
                    dump(page!!.requireView(), 0, sb)
                    println(sb)
                }
                val sb = StringBuilder("=== WINDOW\n"); dump(a.window.decorView, 0, sb); println(sb.toString().lines().filter { "aiDoctor" in it || "lottieRobot" in it || "clAiContent" in it }.joinToString("\n"))
                return
            }
            intent = null
            repeat(120) { if (intent == null) { intent = shadowOf(a).nextStartedActivity; if (intent == null) idle(250) } }
        }
    }
}
