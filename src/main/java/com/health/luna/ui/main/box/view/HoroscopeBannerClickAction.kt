/*
 * Banner click handler: whatever page position is tapped, it opens the horoscope screen using the
 * host view's context.
 */
package com.health.luna.ui.main.box.view

import com.health.luna.business.horoscope.ui.HoroscopeActivity

internal class HoroscopeBannerClickAction(private val view: BoxFunctionView) : Function1<Number, Unit> {
    override fun invoke(position: Number) {
        position.toInt()
        HoroscopeActivity.HoroscopeLauncher.start(view.context)
    }
}
