package com.health.luna.ui.main.home.delegate

import screen.getScreenHeight

/**
 * Returns the screen height as Any, read again on every call.
 */
private object ScrollBusiness2ScreenHeight : Function0<Any> {
    override fun invoke(): Any {
        return getScreenHeight()
    }
}
