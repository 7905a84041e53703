/*
 * Day picker click handler: tapping an unselected day makes it the only selected day, redraws the
 * list and asks the view model for that day's information.
 */
package app.articleui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.article.ui.ArticlePregnancyDayDetailActivity
import com.health.luna.business.article.viewmodel.ArticlePregnancyDayViewModel
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class PregnancyDayClickListener(
    val adapter: ArticlePregnancyDayDetailActivity.RvAdapter,
    val activity: ArticlePregnancyDayDetailActivity
): OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A day whose view is already selected is ignored, so repeat taps don't reload it.
        if (view.id == R.id.tvPregnancyDay && !view.isSelected) {
            this.adapter.data.forEach { it.isSelect = false }
            this.adapter.data.get(position).also { dayData ->
                dayData.isSelect = true
                // Every row is refreshed because the previous selection, wherever it was, changed
                // too.
                this.adapter.notifyDataSetChanged()
                val vm = activity.viewModel as ArticlePregnancyDayViewModel
                vm.loadPregnancyDayInfo(dayData.day)
            }
        }
    }
}
