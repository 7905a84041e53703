/*
 * Like the logout callback, it ignores its Boolean argument and starts MainActivity.
 */
package com.health.luna.network

import com.health.luna.CustomApp
import com.health.luna.ui.main.MainActivity

private val SignOutAccountLambda: (Boolean) -> Unit = {
    MainActivity.start(CustomApp.getContextWrapper())
}
