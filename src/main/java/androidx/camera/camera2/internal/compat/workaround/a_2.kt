package androidx.camera.camera2.internal.compat.workaround

import ads.admob.wrap.AdPaidUtils
import ads.admob.wrap.AppOpenLoadCallback
import androidx.camera.core.processing.j_2
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.jalvator.ads.admanager.log.AdLog

/**
 * One class serves several callbacks. target is the captured target, and each method casts it to the
 * type that method expects. The tree makes kind 27 (the pay manager's retry action), 28 (an app
 * open ad's paid event) and 29 (the splash consent update's failure).
 */
public class a_2 public constructor(@JvmField public val target: Any?, @JvmField public val kind: Int) :
    OnPaidEventListener, ConsentInformation.OnConsentInfoUpdateFailureListener {

    public override fun onConsentInfoUpdateFailure(error: FormError) {
        (target as j_2).a(error)
    }

    public override fun onPaidEvent(value: AdValue) {
        val owner = (target as AppOpenLoadCallback).owner
        AdLog.d("third", "The ad was onPaidEvent.")
        owner.appOpenAd.getResponseInfo()
        val paid = AdPaidUtils.convertPaid(5, value)
        // The same paid value goes first to onAdPaid and then to onAdPaidInfo.
        owner.reportPaidInfo(paid)
        owner.reportPaid(paid)
    }
}
