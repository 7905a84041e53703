/*
 * Service that gives the Android account framework the binder of an AccountAuthenticator. It logs
 * each onCreate and onBind call under the AccountSync tag.
 */
package com.health.luna.account

import android.app.Service
import android.content.Intent
import android.os.IBinder
import auth.AccountAuthenticator
import com.health.luna.utils.LogUtil

class AccountAuthenticatorService : Service() {

    var authenticator: AccountAuthenticator? = null


    override fun onBind(intent: Intent): IBinder? {
        LogUtil.debugWithTag("AccountAuthenticatorService onBind", "AccountSync")

        // onBind builds the authenticator again only if the field is still null, and returns null
        // if no authenticator exists.
        if (authenticator == null) {
            authenticator = AccountAuthenticator(this)

        }
        return authenticator?.getIBinder()
    }

    override fun onCreate() {
        LogUtil.debugWithTag("AccountAuthenticatorService onCreate", "AccountSync")
        authenticator = AccountAuthenticator(this)
    }


}
