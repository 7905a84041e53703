package ad.appopen

import com.health.luna.ad.AdControl
import com.health.luna.ad.Ads
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.step.StepActivity
import com.poly.control.Polymerization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The format managers Polymerization drives: what they say of their loads. */
@RunWith(RobolectricTestRunner::class)
class AdManagersTest {
    @Before
    fun setUp() = Ads.start()

    @After
    fun tearDown() = Ads.settle()

    @Test
    fun hasAdsOnlyOnceALoadHasCompleted() {
        Screens.open(StepActivity::class.java) // a screen in front, as the splash is when it loads
        Ads.types.forEach { AdControl.loadAd(it, null) }
        assertEquals(Ads.types.map { false }, Ads.types.map { Polymerization.adapters[it]!!.hasAds() }) // begun, not done
        Screens.waitFor("completed loads") { Ads.types.all { Polymerization.adapters[it]!!.hasAds() }.takeIf { it } }
    }
}
