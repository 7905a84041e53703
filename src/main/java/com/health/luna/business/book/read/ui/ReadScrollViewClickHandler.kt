/*
 * Click callback that runs iPageView.handleViewClick for any click, whichever view was clicked.
 */
package com.health.luna.business.book.read.ui

import android.view.View

class ReadScrollViewClickHandler(private val readScrollView: ReadScrollView) :
    ((View) -> Unit) {
    override fun invoke(view: View) {
        readScrollView.iPageView.handleViewClick()
    }
}
