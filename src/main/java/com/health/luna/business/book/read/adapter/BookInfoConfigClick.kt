/*
 * Forwards a tap to readData's back handler; a null readData throws.
 */
package com.health.luna.business.book.read.adapter

import android.view.View

import kotlin.jvm.functions.Function1

private class BookInfoConfigClick(val holder: BookInfoHolder) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        holder.adapter.readData!!.onBackClick()
    }
}
