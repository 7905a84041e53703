package com.health.luna.ui.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.Backend
import com.health.luna.ad.Ads
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.DataType
import com.health.luna.model.MyGoal
import com.health.luna.repository.CalendarRepository
import com.tencent.mmkv.MMKV
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import com.health.luna.network.UserControl
import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.resp.AuthResp
import com.health.luna.ui.calendar.CalendarTaps.allViews
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.home.widget.HomeArticlesView
import com.health.luna.ui.main.me.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import poly.ad.core.ADType

/** The home page's native ad slot: filled when the network fills, left out for a member. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
class HomeNativeAdTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() {
        UserControl.authResp = null
        Ads.settle()
    }

    /** The home page's ad slot after the check a scroll runs. */
    private fun homeAdSlot(): View {
        val home = Screens.open(MainActivity::class.java).supportFragmentManager.fragments.filterIsInstance<HomeSysarioFragment>().first()
        home.checkShowNativeAction()
        Screens.idle(500)
        return home.requireView().findViewById(R.id.view_ad)!!
    }

    @Test
    fun homeShowsItsNativeAdButNotToAMember() {
        Screens.open(MainActivity::class.java) // a screen in front, as the splash is when it loads
        Ads.load(ADType.NATIVE)
        val slot = homeAdSlot()
        val ad = slot.findViewById<ViewGroup>(R.id.rl_ad)!!
        assertEquals(1, ad.childCount)
        assertEquals("Stand-in native ad", ad.findViewById<TextView>(R.id.ad_desc)!!.text.toString())

        UserControl.authResp = AuthResp(User(1, null, null, 0, "me", 0, 0), UserPower(1, System.currentTimeMillis() + 86_400_000, 1, "vip_month"), "t")
        val member = homeAdSlot()
        assertEquals(View.GONE, member.visibility)
        assertEquals(0, member.findViewById<ViewGroup>(R.id.rl_ad)!!.childCount)
    }

    /**
     * The home of [goal] with a native ad loaded: the article list's ad row gets its ad when it comes into view while the
     * home slot, its own ad already asked for, stays on screen.
     */
    private fun anArticlesAdRowGetsItsAd(goal: MyGoal) {
        Backend.url
        runBlocking(Dispatchers.IO) {
            SQLDatabase.getInstance().clearAllTables()
            BusinessRepository.switchGoal(goal)
            if (goal == MyGoal.PREGNANCY) PregnancyRepository.saveDueDate(LocalDate.now().minusDays(60).toString())
            CalendarRepository.refresh().join()
        }
        try {
            Screens.open(MainActivity::class.java)
            Ads.load(ADType.NATIVE)
            val home = Screens.open(MainActivity::class.java).supportFragmentManager.fragments
                .first { it is HomeSysarioFragment || it is HomePrePregnancyFragment || it is HomePregnancyFragment }
            val articles = allViews(home.requireView()).filterIsInstance<HomeArticlesView>().single()
            val list = articles.binding.rvData
            val adRow = Screens.waitFor("an ad row in the articles") {
                (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { list.getChildViewHolder(it).itemViewType == DataType.Native6.ordinal }
            }
            articles.callOutReCheckNative!!() // the home's scroll check: the home slot on screen asks for its ad
            Screens.idle(500)
            // the ad row comes into view (the stand-in row has no height of its own) while the home slot stays on screen
            adRow.layoutParams.height = 300
            adRow.requestLayout()
            Screens.idle()
            Ads.load(ADType.NATIVE)
            articles.callOutReCheckNative!!()
            Screens.waitFor("the ad row's ad") { adRow.findViewById<ViewGroup>(R.id.rl_ad)!!.childCount.takeIf { it > 0 } }
        } finally {
            MMKV.defaultMMKV().removeValueForKey("sysario_goal_new")
        }
    }

    // the stand-in articles are tall: these screens show the ad row under them
    @Test
    @Config(qualifiers = "w360dp-h16000dp-xhdpi")
    fun thePeriodHomesArticlesAdRowGetsItsAdWhileTheHomeAdStaysOnScreen() = anArticlesAdRowGetsItsAd(MyGoal.TRACKING_PERIOD)

    @Test
    @Config(qualifiers = "w360dp-h16000dp-xhdpi")
    fun thePregnancyHomesArticlesAdRowGetsItsAdWhileTheHomeAdStaysOnScreen() = anArticlesAdRowGetsItsAd(MyGoal.PREGNANCY)

    @Test
    @Config(qualifiers = "w360dp-h16000dp-xhdpi")
    fun thePrePregnancyHomesArticlesAdRowGetsItsAdWhileTheHomeAdStaysOnScreen() = anArticlesAdRowGetsItsAd(MyGoal.PREPARE_PREGNANCY)
}
