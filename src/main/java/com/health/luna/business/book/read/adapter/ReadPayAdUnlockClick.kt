/*
 * Unlock tap on a pay-ad page: reports the click event first, then hands the page to readData's
 * onUnlockAdClick. The handoff is skipped when readData is null.
 */
package com.health.luna.business.book.read.adapter

import android.view.View

import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.track.EventReport

class ReadPayAdUnlockClick(val holder: ReadPayAdHolder, val page: TxtPage) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        EventReport.reportEventSimple(
            "Novel_UnlockAd_Click"
        )

        holder.adapter.readData?.onUnlockAdClick(page)
    }
}
