/*
 * Backs an adapter view from its own copy of the chapters: setChapters replaces the contents and
 * redraws, and each row shows a chapter title, marked selected when its position equals
 * currentPosition.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.db.table.BookChapterEntity

/** The reader's chapter list (the catalog drawer); the chapter being read is shown selected. */
class ChapterAdapter : BaseAdapter() {

    val chapters = ArrayList<BookChapterEntity>()
    /**
     * Changing this alone does not redraw; call notifyDataSetChanged so visible rows pick up the
     * new selection.
     */
    var currentPosition = 0

    fun setChapters(list: List<BookChapterEntity>) {
        // Clearing and then copying keeps the adapter's own list, so later changes to the caller's
        // list do not reach it.
        chapters.clear()
        chapters.addAll(list)
        notifyDataSetChanged()
    }

    fun chapterCount(): Int = chapters.size

    override fun getCount(): Int = chapters.size

    override fun getItem(position: Int): BookChapterEntity = chapters[position]

    override fun getItemId(position: Int): Long = chapters[position].chapterId

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_read_chapter, parent, false)
        view.findViewById<TextView>(R.id.tvChapterTitle).apply {
            text = chapters[position].chapterTitle
            // Set on every bind, so a recycled row never keeps the selection of the row it showed
            // before.
            isSelected = position == currentPosition
        }
        return view
    }
}
