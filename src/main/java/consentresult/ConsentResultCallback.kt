package consentresult

import com.google.android.ump.UserMessagingPlatform
import com.health.luna.CustomApp
import consent.ConsentState

/** Ends the consent wait and tells the splash whether ads may be requested. */
class ConsentResultCallback(private val onResult: (Boolean) -> Unit) {
    fun onComplete() {
        ConsentState.isRequesting = false
        onResult(UserMessagingPlatform.getConsentInformation(CustomApp.instance).canRequestAds())
    }
}
