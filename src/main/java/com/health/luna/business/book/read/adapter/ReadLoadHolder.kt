/*
 * Holder for a loading page, whose bind replaces BaseHolder's entirely. It always shows the
 * binding's header, applies the cover-mode elevation and wires the back tap. It also tints the
 * title, page text and back icon with the current background style's font color, but never fills
 * the title or page text.
 */
package com.health.luna.business.book.read.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View

import androidx.core.content.ContextCompat

import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.databinding.ItemReadLoadBinding

import app.reader.settings.ReadSettingsStore
import click.bindClick as click
class ReadLoadHolder(val binding: ItemReadLoadBinding, adapter: ReadAdapter?) :
    BaseHolder(binding.rootView, adapter!!) {

    override fun bind(item: TxtPage) {
        binding.icTop.root.visibility = View.VISIBLE

        // readData must be set before binding, or this assertion throws. Outside cover mode,
        // elevation is reset to 0 because a recycled holder may still carry 20.
        if (adapter.readData!!.pageConfig.mPageMode == PageMode.COVER) {
            itemView.elevation = 20f
        } else {
            itemView.elevation = 0f
        }

        binding.icTop.backLayout.click {
            adapter.readData!!.onBackClick()
        }

        itemView.setBackgroundColor(Color.TRANSPARENT)

        binding.icTop.chapterTitleText.setTextColor(
            rootView.context.resources.getColor(ReadSettingsStore.getBgStyle().fontColor)
        )
        binding.icTop.pageText.setTextColor(
            rootView.context.resources.getColor(ReadSettingsStore.getBgStyle().fontColor)
        )
        val color = ContextCompat.getColor(
            rootView.context,
            ReadSettingsStore.getBgStyle().fontColor
        )
        binding.icTop.backIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN)

    }
}
