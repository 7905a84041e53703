/*
 * Tap handler on a load page. If a listener is set, a page whose pageType equals typeLoadPre
 * triggers onPreviousLoad, and any other page triggers onNextLoad.
 */
package com.health.luna.business.book.read.adapter

import android.view.View

import com.health.luna.business.book.read.model.TxtPage

import kotlin.jvm.functions.Function1

private class ReadLoadClick(val holder: ReadLoadHolder, val page: TxtPage) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        if (holder.adapter.listener != null) {
            if (page.pageType == page.typeLoadPre) {
                holder.adapter.listener!!.onPreviousLoad()
            } else {
                holder.adapter.listener!!.onNextLoad()
            }
        }
    }
}
