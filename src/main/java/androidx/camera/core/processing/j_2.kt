package androidx.camera.core.processing

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import consentresult.ConsentResultCallback

/**
 * The splash screen's consent callbacks. Kind 9 (first the consent manager, second the result
 * callback, third the kind-10 step) listens for the consent information update; kind 10 (first the
 * result callback) is the step that ends the consent wait, reached after the update or its failure.
 */
class j_2(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {

    override fun onConsentInfoUpdateSuccess() {
        (third as j_2).a(null)
    }

    /** Ends the consent wait whether or not the update brought an error. */
    fun a(error: FormError?) {
        (first as ConsentResultCallback).onComplete()
    }
}
