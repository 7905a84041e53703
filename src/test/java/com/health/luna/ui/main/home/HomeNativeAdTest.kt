package com.health.luna.ui.main.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.Ads
import com.health.luna.network.UserControl
import com.health.luna.network.entity.model.User
import com.health.luna.network.entity.model.UserPower
import com.health.luna.network.entity.resp.AuthResp
import com.health.luna.ui.main.MainActivity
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
}
