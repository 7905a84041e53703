package com.health.luna.business.sleep.mymusic

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentMyHistoryBinding
import com.health.luna.network.entity.resp.MyMusicCategory
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** The "History" tab of My Music: a page of played music and, where books are offered, one of read books. */
class MyHistoryFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    enum class HistoryType(val titleRes: Int) {
        MUSIC(R.string.App_Home_Aids_Music),
        BOOK(R.string.App_Book_Text1)
    }

    lateinit var mViewBind: FragmentMyHistoryBinding
    var parent: MyMusicFragment? = null
    val historyTypes = ArrayList<HistoryType>()
    var fragments = ArrayList<Fragment>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMyHistoryBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun onInitData() {
        observeHistory(CoroutineScope(Dispatchers.IO))
    }

    /** Reloads the page showing. */
    fun refreshPage() {
        (fragments.getOrNull(mViewBind.vp.currentItem) as? CategoryFilter)?.checkRefresh()
    }

    // A page of this tab shows only while My Music shows this tab.
    override fun canShow(strId: Int) = parent?.canShow(MyMusicCategory.PLAYHISTORY.strId) == true

    override fun checkRefresh() {
        refreshPage()
    }
}
