package com.health.luna

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.Ads
import com.health.luna.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import androidx.fragment.app.FragmentActivity
import navigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import com.health.luna.ui.main.me.Screens
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assume.assumeTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The start command: what Android does at launch (the manifest's Application, then its launcher
 * activity), followed from screen to screen as the app starts them, with the local backend. Each
 * screen reached is saved as target/screens/<user>-<n>-<Activity>.png and the activity in front
 * is printed. On the guide screens it taps what a new user taps: the period goal, then Save. On the
 * main screen it taps each tab and saves what the tab shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            Backend.url
        }

        /** Taps [tab] in the main screen's bottom bar (the raised image for COMMUNITY), as a user does. */
        fun tapTab(activity: MainActivity, tab: MainActivity.MainTab) {
            val navigator = activity.findViewById<MagicIndicator>(R.id.bottom_bar)!!.navigator as CommonNavigator
            if (tab == MainActivity.MainTab.COMMUNITY) tap(activity.findViewById<View>(R.id.ivCommunity)!!)
            else tap(navigator.getPagerIndicator(activity.tabs.indexOf(tab)) as View)
        }
    }

    /** What the user does on a screen before it moves on: a view id (by resource name) to tap. */
    private val taps = mapOf(
        "ModeSelectActivity" to "iv_men_bg",
        "DPSysarioActivity" to "tv_save",
    )

    private val controllers = ArrayList<ActivityController<*>>()

    /** Static state such as the activity stack outlives a test: a start begins with no screen open (and no ad: SplashOpenAdTest has the open ad)... */
    @Before
    fun noScreens() { Screens.noScreens(); Ads.none() }

    /** ...and each screen is closed after it as a user's would be; the ad loads the splash began end on this test's looper. */
    @After
    fun closeScreens() {
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        Ads.settle()
    }

    /** The goal choice goes straight to the plan being made, then the main screen. */
    @Test
    fun newUser() {
        val reached = start("new-user")
        assertEquals(listOf("SplashActivity", "ModeSelectActivity", "CustomActivity", "MainActivity"), reached)
    }

    /** A goal chosen but the guide left unfinished: the next start asks for the last period first. */
    @Test
    fun newUserWithGoal() {
        MMKV.defaultMMKV().encode("sysario_goal_new", 0)
        val reached = start("new-user-goal")
        assertEquals(listOf("SplashActivity", "DPSysarioActivity", "CustomActivity", "MainActivity"), reached)
    }

    @Test
    fun returningUser() {
        MMKV.defaultMMKV().encode("key_new_user_guide", false)
        val reached = start("returning-user")
        assertEquals(listOf("SplashActivity", "MainActivity"), reached)
    }

    private fun start(user: String): List<String> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assumeTrue("launcher ${intent?.component?.className} not in the build yet", intent?.component?.let { exists(it.className) } == true)
        val dir = File("target/screens").apply { mkdirs() }
        val reached = ArrayList<String>()
        while (intent != null && reached.size < 8) {
            val name = intent.component!!.className
            if (!exists(name)) {
                println("$user: started $name, which is not in the build")
                break
            }
            @Suppress("UNCHECKED_CAST")
            val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup()
            controllers += controller
            val activity = controller.get()
            idle(500)
            reached += activity.javaClass.simpleName
            println("$user: in front: ${activity.javaClass.name}")
            save(activity, File(dir, "$user-${reached.size}-${activity.javaClass.simpleName}.png"))
            taps[activity.javaClass.simpleName]?.let { tap(activity, it) }
            if (activity is MainActivity) openTabs(activity, File(dir, user))
            intent = waitForNext(activity)
        }
        return reached
    }

    /** Runs the main looper (and the clock) until the app starts its next screen, 30 s at most. */
    private fun waitForNext(activity: Activity): Intent? {
        repeat(120) {
            shadowOf(activity).nextStartedActivity?.let { return it }
            idle(250)
        }
        return null
    }

    /** Taps each tab of the bottom bar and checks that its page is in front. */
    private fun openTabs(activity: MainActivity, prefix: File) {
        for ((i, tab) in activity.tabs.withIndex()) {
            tapTab(activity, tab)
            idle(500)
            val page = (activity as FragmentActivity).supportFragmentManager.findFragmentByTag("f$i")
            println("tab $tab: ${page?.javaClass?.simpleName}")
            assertEquals(tab.toString(), true, page?.isResumed)
            save(activity, File("$prefix-tab-$tab.png"))
        }
    }

    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(20) // lets work on the IO dispatcher post back
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tap(activity: Activity, idName: String) {
        val id = activity.resources.getIdentifier(idName, "id", activity.packageName)
        activity.findViewById<View>(id)?.let { tap(it) }
        idle(100)
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun exists(name: String) = runCatching { Class.forName(name) }.isSuccess
}
