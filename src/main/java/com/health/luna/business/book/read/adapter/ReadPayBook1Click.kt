/*
 * Click handler for the first book slot: opens ReadActivity for its BookInfo, taking the context
 * from book1Binding's root instead of the clicked view.
 */
package com.health.luna.business.book.read.adapter

import android.view.View
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.ui.ReadActivity

private class ReadPayBook1Click(
    val holder: ReadPayMoneyHolder,
    val info: BookInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        with(ReadActivity.Launcher) {
            start(
                holder.binding.book1Binding.root.context,
                info,
            )
        }
    }
}
