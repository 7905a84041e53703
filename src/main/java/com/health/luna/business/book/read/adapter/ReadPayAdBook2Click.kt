/*
 * Tap handler that starts ReadActivity for the stored BookInfo, taking the context from the
 * holder's book2Binding root view; the tapped view is ignored.
 */
package com.health.luna.business.book.read.adapter

import android.view.View

import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.ui.ReadActivity

import kotlin.jvm.functions.Function1

private class ReadPayAdBook2Click(val holder: ReadPayAdHolder, val info: BookInfo) :
    Function1<View, Unit> {

    override fun invoke(p1: View) {
        ReadActivity.Launcher.start(holder.binding.book2Binding.root.context, info)
    }
}
