/*
 * A private callback that ignores its Boolean and starts MainActivity from the app's context
 * wrapper.
 */
package com.health.luna.network

import com.health.luna.CustomApp
import com.health.luna.ui.main.MainActivity

private val LogoutAccountLambda: (Boolean) -> Unit = {
    MainActivity.start(CustomApp.getContextWrapper())
}
