package paytasks

import app.ads3.AckListenerDispatcher
import com.android.billingclient.api.Purchase
import com.libs.paysdk.core.model.GoogleAckModel
import com.libs.paysdk.core.model.PayCenterData
import order.PayListener
import order.PayParams
import order.PayTask
import paycall.PayCall

/**
 * Starts a payment on the pay client: the call's listener hears the events of this payment until it
 * is acknowledged or fails, and the payment waits on the client until the connection is up.
 * kind 2 is the start of a PayCall.
 */
class PayCallTask(val payCall: PayCall, val kind: Int) : Runnable {

    override fun run() {
        val client = payCall.payClient ?: return
        val outer = payCall.payListener
        if (outer != null) {
            val dispatcher = AckListenerDispatcher.INSTANCE
            dispatcher.listeners.add(object : PayListener {
                override fun onAcknowledged(
                    params: PayParams?,
                    succeeded: Boolean,
                    payCenterData: PayCenterData?,
                    googleAckModel: GoogleAckModel
                ) {
                    dispatcher.listeners.remove(this)
                    outer.onAcknowledged(params, succeeded, payCenterData, googleAckModel)
                }

                override fun onPayFail(params: PayParams?, payStateCode: Int, detailCode: Int, message: String?) {
                    dispatcher.listeners.remove(this)
                    outer.onPayFail(params, payStateCode, detailCode, message)
                }

                override fun onPurchase(params: PayParams?, purchase: Purchase?) {
                    outer.onPurchase(params, purchase)
                }
            })
        }
        val profileId = if (payCall.extra?.googlePayObfuscated == 1) payCall.extra.googleObfuscatedAccountId else null
        val stateManager = client.stateManager
        stateManager.waitingTask = PayTask(payCall.payParam, payCall.activity, payCall.accountId, profileId, null)
        if (stateManager.connected) {
            stateManager.processWaitingTask()
        } else {
            stateManager.connectWithRetry("pay")
        }
    }
}
