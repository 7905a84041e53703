/*
 * Returns the system display height in pixels, typed as Any so it can serve as a Function0.
 */
package com.health.luna.ui.main.home.delegate

import android.content.res.Resources

private object HomeScrollScreenHeight : Function0<Any> {
    override fun invoke(): Any {
        return Resources.getSystem().displayMetrics.heightPixels
    }
}
