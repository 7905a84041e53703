package app.articleui

import com.health.luna.business.article.ui.ArticlePregnancyDayDetailActivity

/**
 * Runnable that scrolls the days recycler to the current pregnancy day position.
 */
class PregnancyDayScrollTask(
    val activity: ArticlePregnancyDayDetailActivity,
    val pair: Pair<Int, Int>
) : Runnable {
    override fun run() {
        // pair.second is treated as 1-based. For example, a second of 5 scrolls to position 4.
        val position = pair.second - 1
        activity.binding.daysRecycler.scrollToPosition(position)
    }
}
