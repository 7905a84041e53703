package androidx.camera.core

import android.text.Layout
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.health.luna.db.table.NewsEntity
import com.health.luna.model.InfoDetailBean
import com.health.luna.ui.news.NewsDetailsActivity

/**
 * Task posted to a laid-out view; [kind] selects the branch. The tree makes kind 2: the news
 * detail screen's content, laid out in a hidden text view whose image tags were swapped for the
 * keys of [images], becomes text and image rows placed after the rows already in [list].
 */
class o0_2(
    @JvmField val activity: NewsDetailsActivity,
    @JvmField val textView: TextView,
    @JvmField val list: ArrayList<InfoDetailBean<NewsEntity>>,
    @JvmField val news: NewsEntity,
    @JvmField val images: LinkedHashMap<String, String>,
    @JvmField val layout: View,
    @JvmField val kind: Int
) : Runnable {

    override fun run() {
        val content = textView.text.toString()
        val rows = ArrayList<InfoDetailBean<NewsEntity>>()
        // Text rows are cut at line ends so that none is taller than the list itself.
        val maxHeight = activity.viewBinding.recyclerView.height
        var start = 0
        for ((key, url) in images) {
            val index = content.indexOf(key, start)
            if (index < 0) continue
            addText(rows, content, start, index, textView.layout, maxHeight)
            rows.add(InfoDetailBean(url))
            start = index + key.length
        }
        addText(rows, content, start, content.length, textView.layout, maxHeight)
        val position = list.size
        list.addAll(rows)
        activity.newsDetailAdapter.addData(position, rows)
        (layout.parent as? ViewGroup)?.removeView(layout)
    }

    private fun addText(
        rows: ArrayList<InfoDetailBean<NewsEntity>>,
        content: String,
        from: Int,
        to: Int,
        textLayout: Layout?,
        maxHeight: Int
    ) {
        var chunkStart = from
        if (textLayout != null && maxHeight > 0 && from < to) {
            var chunkTop = textLayout.getLineTop(textLayout.getLineForOffset(from))
            for (line in textLayout.getLineForOffset(from) + 1..textLayout.getLineForOffset(to)) {
                val lineStart = textLayout.getLineStart(line)
                if (textLayout.getLineBottom(line) - chunkTop > maxHeight && lineStart > chunkStart) {
                    addRow(rows, content.substring(chunkStart, lineStart))
                    chunkStart = lineStart
                    chunkTop = textLayout.getLineTop(line)
                }
            }
        }
        addRow(rows, content.substring(chunkStart, to))
    }

    private fun addRow(rows: ArrayList<InfoDetailBean<NewsEntity>>, text: String) {
        val trimmed = text.trim()
        if (trimmed.isNotEmpty()) rows.add(InfoDetailBean(news, trimmed))
    }
}
