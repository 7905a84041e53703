package scratch

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.ui.main.me.Screens
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckScreens {
    companion object { @BeforeClass @JvmStatic fun startServer() { Backend.url } }
    @Before fun noScreens() { Screens.noScreens(); Ads.none() }

    private fun shows(v: View): Boolean = when {
        v.background != null -> true
        v is TextView -> v.text.isNotBlank() || v.compoundDrawables.any { it != null }
        v is ImageView -> v.drawable != null
        v is ViewGroup -> (0 until v.childCount).map { v.getChildAt(it) }.any { it.visibility == View.VISIBLE && it.width > 0 && it.height > 0 && shows(it) }
        else -> true
    }

    private fun check(a: Activity, name: String): String {
        val id = a.resources.getIdentifier(name, "id", a.packageName)
        val all = ArrayList<View>()
        fun walk(v: View) { if (v.id == id) all += v; if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(a.window.decorView)
        if (all.isEmpty()) return "$name: not found"
        return all.joinToString("; ") { v ->
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            val inWin = Rect.intersects(Rect(0, 0, v.rootView.width, v.rootView.height), Rect(at[0], at[1], at[0] + v.width, at[1] + v.height))
            "$name: shown=${v.isShown} ${v.width}x${v.height} @${at[0]},${at[1]} shows=${shows(v)} inWindow=$inWin click=${v.hasOnClickListeners()}"
        }
    }

    private fun screen(cls: String, vararg ids: String, then: (Activity) -> Unit = {}) {
        val out = StringBuilder("=== $cls\n")
        try {
            @Suppress("UNCHECKED_CAST")
            val a = Robolectric.buildActivity(Class.forName(cls) as Class<Activity>).setup().get()
            Screens.idle(800)
            then(a)
            Screens.idle(300)
            for (id in ids) out.append("  ").append(check(a, id)).append('\n')
        } catch (t: Throwable) { out.append("  FAILED: $t\n") }
        println(out)
    }

    @Test
    fun screens() {
        screen("com.health.luna.business.answer.ui.AnswerActivity", "tv_go", "ll_go")
        screen("com.health.luna.business.answer.ui.AnswerActivity", "tv_go", "ll_go") { a ->
            val id = a.resources.getIdentifier("view_one", "id", a.packageName)
            a.findViewById<View>(id).findViewById<View>(a.resources.getIdentifier("tv_go", "id", a.packageName)).performClick()
            Screens.idle(1500)
        }
        screen("com.health.luna.ui.aidoctor.AiDoctorChatActivity", "ivSend", "llyFaq", "llyEvaluate")
        screen("com.health.luna.business.sleep.zalvonor.ZalvoNorChatActivity", "ivSend", "llyFaq", "llyEvaluate")
        screen("com.health.luna.ui.ChartActivity", "ll_sysario_cycle", "ll_temperature", "ll_water", "ll_weight")
        screen("com.health.luna.ui.sysario.SysarioCycleAnalyzeActivity", "tvAll", "tvEdit", "tvSeeNow", "tvMore")
        screen("com.health.luna.business.horoscope.ui.HoroscopeActivity", "iv_answer")
        screen("com.health.luna.business.sleep.SleepMonitorActivity", "tv_quit_sleep", "iv_back", "ll_alarm", "ll_player", "ll_noise", "ivMusicPre", "ivMusicNext", "iv_menu")
        screen("com.health.luna.business.sleep.report.RemindWakeUpActivity", "clReport")
        screen("com.health.luna.business.train.ui.TrainActivity", "ll_remind", "tv_more")
        screen("com.health.luna.ui.weight.WeightReportActivity", "tvHeightAdd")
        screen("com.health.luna.business.water.ui.WaterReportActivity", "iv_add", "iv_muti")
        screen("com.health.luna.business.weather.WeatherParticularsActivity", "tv_unit_c")
    }
}
