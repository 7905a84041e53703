package revenue

import ads.admob.wrap.AdPaidUtils
import ads.admob.wrap.NativeAdImpl
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.NativeAd
import com.jalvator.ads.admanager.log.AdLog

/** Paid events of one loaded AdMob native ad go to its adapter's paid report (native is ad type 3). */
class NativePaidListener(private val owner: NativeAdImpl, private val nativeAd: NativeAd) : OnPaidEventListener {
    override fun onPaidEvent(value: AdValue) {
        AdLog.d("third", "[A4G] [原生] onPaidEvent，adId：" + owner.adId)
        nativeAd.responseInfo
        val paid = AdPaidUtils.convertPaid(3, value)
        owner.reportPaidInfo(paid)
        owner.reportPaid(paid)
    }
}
