package com.health.luna.ui.main.home.delegate

import com.blankj.utilcode.util.ScreenUtils

/**
 * Returns the screen height as Any, read again on every call.
 */
private object ScrollBusiness2ScreenHeight : Function0<Any> {
    override fun invoke(): Any {
        return ScreenUtils.getScreenHeight()
    }
}
