package scratch

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.health.luna.ad.Ads
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.step.StepActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DialogsScratch {
    @Before fun setUp() = Ads.start()
    @After fun tearDown() = Ads.settle()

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
        while (p is View) { if (p.canScrollVertically(1) || p.canScrollVertically(-1) || p.canScrollHorizontally(1) || p.canScrollHorizontally(-1)) return true; p = p.parent }
        return false
    }
    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun check(host: FragmentActivity, name: String, make: () -> DialogFragment) {
        val d = try { make() } catch (e: Throwable) { println("SCRATCH $name: cannot make: $e"); return }
        try {
            d.show(host.supportFragmentManager, name)
            Screens.idle(600)
            val root = d.view ?: run { println("SCRATCH $name: no view"); return }
            val win = root.rootView
            var n = 0
            for (v in all(root)) {
                if (!v.hasOnClickListeners() || v === root) continue
                val id = runCatching { v.resources.getResourceEntryName(v.id) }.getOrDefault(v.javaClass.simpleName)
                n++
                val at = IntArray(2).also { v.getLocationInWindow(it) }
                val inWin = Rect.intersects(Rect(0, 0, win.width, win.height), Rect(at[0], at[1], at[0] + v.width, at[1] + v.height))
                val why = when {
                    !v.isShown -> "not shown"
                    v.width == 0 || v.height == 0 -> "measures ${v.width}x${v.height}"
                    !shows(v) -> "shows nothing"
                    !inWin && !scrolls(v) -> "outside window at ${at.toList()} (win ${win.width}x${win.height})"
                    else -> null
                }
                if (why != null) println("SCRATCH $name $id: $why")
            }
            println("SCRATCH $name: checked $n clickables (window ${win.width}x${win.height})")
        } catch (e: Throwable) {
            println("SCRATCH $name: failed: $e")
        } finally {
            runCatching { d.dismissAllowingStateLoss(); Screens.idle(200) }
        }
    }

    @Test
    fun dialogs() {
        val host = Screens.open(StepActivity::class.java)
        for ((name, make) in Dialogs.list) check(host, name, make)
    }
}
