/*
 * Click handler that reports the unlock-membership event, then calls onUnlockMembership on the
 * adapter's readData; when readData is null only the event is sent.
 */
package com.health.luna.business.book.read.adapter

import android.view.View
import com.health.luna.track.EventReport

class ReadPayUnlockClick(
    val holder: ReadPayMoneyHolder,
) : (View) -> Unit {
    override fun invoke(view: View) {
        EventReport.reportEventSimple("Novel_UnlockMembership_Click")
        val pageView = holder.adapter.readData
        pageView?.onUnlockMembership()
    }
}
