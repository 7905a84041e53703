/*
 * Binds the shared parts of a reader page. On every call, bind looks up the header and footer
 * views by id. It then either sizes the item for the scrolling layout, or shows the header and
 * footer with a per-chapter page counter tinted in the current background style's font color. It
 * reads the shared ReadAdapter's bookType, readData and holderCache, so readData must be set and
 * the chapter's page list cached before the non-scroll branch runs.
 */
package com.health.luna.business.book.read.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.TxtPage

import java.util.Locale

import app.reader.settings.ReadSettingsStore
import click.bindClick as click
open class BaseHolder(view: RelativeLayout, val adapter: ReadAdapter) : RecyclerView.ViewHolder(view) {

    val rootView: View = view

    open fun bind(item: TxtPage) {
        val icTop: RelativeLayout = rootView.findViewById(R.id.icTop)
        val icBottom: LinearLayout = rootView.findViewById(R.id.icBottom)
        val llBack: LinearLayout = rootView.findViewById(R.id.llBack)
        val ivBack: AppCompatImageView = rootView.findViewById(R.id.ivBack)
        val tvChapterTitle: TextView = rootView.findViewById(R.id.tvChapterTitle)
        val tvPage: TextView = rootView.findViewById(R.id.tvPage)

        // When bookType is 10001, the item takes the page's own scrollHeight and hides the header
        // and footer, so no page counter or back tap is bound.
        if (adapter.bookType == 10001) {
            itemView.layoutParams.height = item.scrollHeight

            icTop.visibility = View.GONE
            icBottom.visibility = View.GONE
            itemView.elevation = 0f
        } else {
            // Cover mode gives the page elevation 20 so it casts a shadow over the page beneath.
            // Other modes reset it to 0, because a recycled holder may still carry the old value.
            if (adapter.readData!!.pageConfig.mPageMode == PageMode.COVER) {
                itemView.elevation = 20f
            } else {
                itemView.elevation = 0f
            }

            icTop.visibility = View.VISIBLE
            icBottom.visibility = View.VISIBLE

            // 显示广告标题
            if (item.isNextAd) {
                tvChapterTitle.text =
                    rootView.resources.getString(R.string.App_Book_Text17)

                tvChapterTitle.visibility = View.VISIBLE
            } else {
                tvChapterTitle.visibility = View.GONE
            }

            // The first chapter's counter skips the book-info pages. For example, with
            // bookInfoPageNum 2, a cached list of 12 pages and position 4, the label reads 3/10. A
            // missing holderCache entry for the chapterId string makes the assertion throw.
            if (item.chapterPos == 0) {
                tvPage.text = String.format(
                    Locale.ENGLISH,
                    "%d/%d",
                    item.position + 1 - adapter.readData!!.pageConfig.bookInfoPageNum,
                    adapter.holderCache[item.chapterId.toString()]!!.size - adapter.readData!!.pageConfig.bookInfoPageNum
                )
            } else {
                tvPage.text =
                    String.format(
                        Locale.ENGLISH,
                        "%d/%d",
                        item.position + 1,
                        adapter.holderCache[item.chapterId.toString()]!!.size
                    )
            }

            tvChapterTitle.setTextColor(rootView.context.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
            tvPage.setTextColor(rootView.context.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))

            val color = ContextCompat.getColor(
                rootView.context,
                ReadSettingsStore.getBgStyle().fontColor
            )
            ivBack.setColorFilter(color, PorterDuff.Mode.SRC_IN)

            // 点击返回
            llBack.click {
                adapter.readData!!.onBackClick()
            }
        }
        itemView.setBackgroundColor(Color.TRANSPARENT)
    }
}
