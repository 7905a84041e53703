package com.health.luna.business.pay

import com.health.luna.Backend
import android.view.View
import app.ads3.AckListenerDispatcher
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.android.billingclient.api.ProxyBillingActivity
import com.health.luna.ad.AdControl
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.network.UserControl
import com.health.luna.ui.main.me.Screens
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import poly.ad.core.ADType
import com.health.luna.tap

/** ME tab -> VIP card: the products from the server; the purchase goes to Play Billing's screen (the stand-in), which leaves it unpaid. */
@RunWith(RobolectricTestRunner::class)
class SubscribeTest {
    companion object {
        /** The local backend that all test classes share (the API client keeps its first base URL). */
        @BeforeClass @JvmStatic
        fun startServer() {
            Backend.url
        }
    }

    @Test
    fun productsListAndPurchaseEndsUnpaidWithAds() {
        runBlocking { UserControl.syncUser(null) } // the visitor the splash registers
        val main = Screens.meTab()
        tap(main.meFragment!!.binding!!.vipCard)
        val pay = Screens.next(main, SubscribeActivity::class.java)
        val list = pay.findViewById<RecyclerView>(R.id.rv_data)!!
        // of the server's four products, the two whose period the app sells (3 and 6 months)
        assertEquals(2, Screens.waitFor("products") { list.adapter?.itemCount?.takeIf { it > 0 } })
        tap(pay.findViewById<View>(R.id.tv_pay)!!)
        // the pay client opens Play's purchase screen (the stand-in), which answers user-cancelled
        val store = Screens.next(pay, ProxyBillingActivity::class.java)
        Screens.idle(500)
        assertTrue(store.isFinishing)
        assertTrue(AckListenerDispatcher.INSTANCE.listeners.isEmpty()) // the payment heard its failure
        assertNull(ShadowToast.getTextOfLatestToast()) // a cancelled payment gets no toast
        assertFalse(pay.isFinishing)
        assertFalse(UserControl.isVip())
        assertTrue(AdControl.canShowAd(ADType.INTER, ""))
    }
}
