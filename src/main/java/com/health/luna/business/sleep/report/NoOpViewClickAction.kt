/*
 * Click handler that ignores the clicked view and does nothing.
 */
package com.health.luna.business.sleep.report

import android.view.View

object NoOpViewClickAction : (View) -> Unit {
    override fun invoke(view: View) {}
}
