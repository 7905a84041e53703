/*
 * Click handler whose invoke ignores the view and does nothing.
 */
package com.health.luna.ui.news

import android.view.View

class NewsInfoViewNoOpListener : (View) -> Unit {

    override fun invoke(view: View) {
    }
}
