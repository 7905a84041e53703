package com.health.luna.business.book.read.ui

import android.view.View
import android.widget.AdapterView
import androidx.core.view.GravityCompat

/**
 * Closes the drawer, then jumps to the tapped chapter. The list position is used as the chapter
 * index.
 */
class ChapterItemClickListener(val activity: ReadActivity) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.mViewBind.drawerLayout.closeDrawer(GravityCompat.END)
        // Fails early if the chapter adapter has not been set up yet
        activity.chapterAdapter
        // Tapping the chapter already shown causes no reload.
        if (activity.mViewBind.pageView.curChapterPos != position) {
            activity.mViewBind.pageView.skipToChapter(position)
        }
    }
}
