package com.health.luna.business.sleep.mymusic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.FragmentMyCollectBinding
import com.health.luna.network.entity.resp.MyMusicCategory
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel

/** The "My collect" tab of My Music: one page of collected sounds, music, meditations and stories. */
class MyCollectFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    enum class CollectType(val titleRes: Int) { MUSIC(R.string.App_Aids_MyMusic_MyCollect) }

    lateinit var mViewBind: FragmentMyCollectBinding
    var parent: MyMusicFragment? = null
    val collectTypes = arrayListOf(CollectType.MUSIC)
    var fragments = ArrayList<Fragment>()

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMyCollectBinding.inflate(inflater, container, false)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        setUpCollectPager()
    }

    /** Reloads the page showing. */
    fun refreshPage() {
        (fragments.getOrNull(mViewBind.vp.currentItem) as? CategoryFilter)?.checkRefresh()
    }

    // A page of this tab shows only while My Music shows this tab.
    override fun canShow(strId: Int) = parent?.canShow(MyMusicCategory.MYCOLLECT.strId) == true

    override fun checkRefresh() {
        refreshPage()
    }
}
