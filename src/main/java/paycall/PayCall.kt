package paycall

import android.app.Activity
import app.ads3.GooglePayManager
import order.PayListener
import order.PayParams
import paysdk.PaySdk

/** One payment request: what to buy, from which screen, for which account, and who hears the outcome. */
class PayCall(builder: Builder) {
    val payParam: PayParams? = builder.payParam
    val payListener: PayListener? = builder.payListener
    val activity: Activity? = builder.activity
    val accountId: String = builder.accountId
    val extra: PayExtra? = builder.extra
    /** The SDK's pay client, null while the SDK has none. */
    val payClient: GooglePayManager? = PaySdk.instance.payClient

    class Builder {
        var extra: PayExtra? = null
        var payParam: PayParams? = null
        var accountId: String = ""
        var payListener: PayListener? = null
        var activity: Activity? = null
        var uidBusiness: String? = null
        var devicesId: String = ""
    }
}
