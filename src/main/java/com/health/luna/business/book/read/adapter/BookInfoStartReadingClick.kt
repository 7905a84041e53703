/*
 * Start-reading tap: reports a click event, then asks readData to move to item 1. A null readData
 * skips only the move.
 */
package com.health.luna.business.book.read.adapter

import android.view.View

import com.health.luna.track.EventReport

import kotlin.jvm.functions.Function1

private class BookInfoStartReadingClick(val holder: BookInfoHolder) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        EventReport.reportEventSimple(
            "Novel_Start_Reading_Click"
        )

        holder.adapter.readData?.setCurrentItem(1)
    }
}
