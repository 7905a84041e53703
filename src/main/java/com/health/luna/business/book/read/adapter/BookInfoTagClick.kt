/*
 * Passes the tapped tag's text, which may be null, to readData's onTagClick. Nothing happens when
 * readData is null.
 */
package com.health.luna.business.book.read.adapter

import android.view.View

import kotlin.jvm.functions.Function1

private class BookInfoTagClick(val holder: BookInfoHolder, val text: String?) :
    Function1<View, Unit> {

    override fun invoke(view: View) {
        holder.adapter.readData?.onTagClick(text)
    }
}
