/*
 * Hosts a tabbed pager of saved-content pages (collect, an optional book shelf and history) under
 * a header that switches between a normal mode and an edit mode for multi-select removal.
 * initViews builds the category list and a matching fragment list in the same order, wires the
 * header clicks and a tab navigator to the ViewPager2, and onInitData subscribes to
 * application-scope events that jump to a page, reset the header or report selection state. The
 * edit and select-all flags live here, while each header action is broadcast to every entry of
 * MusicListenerHolder.listeners. After each flag change, updateHeader and updateConfirmButton
 * redraw the header from the flags.
 */
package com.health.luna.business.sleep.mymusic

import app.activity.ActivityStackManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import app.callback3.CategoryFilter
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.databinding.FragmentMyMusicBinding
import com.health.luna.network.entity.resp.MyMusicCategory
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import app.adconfig.RemoteConfigHelper
import event.HeaderUpdateEvent
import app.event.PageLocationEvent
import app.event.SelectionStateEvent
import indicators.LineIndicator
import kotlinx.coroutines.Dispatchers
import app.book.ui.TabClickListener
import ui.pager.DensityUtils.dpToPx as fragmentDpToPx
import app.ui.metrics.DisplayUtils
import navigator.CommonNavigator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView as IPagerIndicator
import el.IPagerIndicator as IPagerTitleView
import ui.pager.initPagerWithFragment
import ui.pager.scaleTouchSlop
import titles.ColorTransitionTitleView
import util.WindowInsetsHelper

/**
 * Implements CategoryFilter by forwarding checkRefresh to the visible child page and by answering
 * canShow for the selected tab.
 */
class MyMusicFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    lateinit var mViewBind: FragmentMyMusicBinding
    private var isEditMode: Boolean = false //是否是编辑模式
    private var isAllSelected: Boolean = false //是否是全选

    /**
     * Holds the tab order; its initial three entries are replaced in initViews, and the navigator
     * titles, pager positions and canShow all index into this list, so it must stay aligned with
     * fragments.
     */
    private val categories: ArrayList<MyMusicCategory> = arrayListOf(
            MyMusicCategory.MYCOLLECT,
            MyMusicCategory.BOOK_SHELF,
            MyMusicCategory.PLAYHISTORY
        )
    /**
     * Built in initViews in the same order as categories, so pager position i shows fragments[i];
     * checkRefresh reads it by the pager's current item.
     */
    private var fragments: ArrayList<Fragment> = ArrayList()

    companion object {
        //默认加载的tab
        const val DEFAULT_PAGE_INDEX = 0
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentMyMusicBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        WindowInsetsHelper.setFullScreen(requireActivity())
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.rlHeader)
        // Both lists are cleared and rebuilt, so a second call does not append duplicates;
        // BOOK_SHELF is added only when RemoteConfigHelper.isBookLanguage() is true, giving two
        // tabs (collect, history) or three (collect, shelf, history).
        categories.clear()
        fragments.clear()
        categories.add(MyMusicCategory.MYCOLLECT)
        if (RemoteConfigHelper.isBookLanguage()) {
            categories.add(MyMusicCategory.BOOK_SHELF)
        }
        categories.add(MyMusicCategory.PLAYHISTORY)
        // Maps each category to a new page; any category other than MYCOLLECT and BOOK_SHELF falls
        // through to MyHistoryFragment. The collect and history pages get this fragment as parent,
        // the shelf page does not.
        fragments = ArrayList(categories.map {
            if (it == MyMusicCategory.MYCOLLECT) {
                MyCollectFragment().apply {
                    arguments = Bundle()
                    parent = this@MyMusicFragment
                }
            } else if (it == MyMusicCategory.BOOK_SHELF) {
                BookShelfFragment().apply {
                    arguments = Bundle()
                }
            } else {
                MyHistoryFragment().apply {
                    arguments = Bundle()
                    parent = this@MyMusicFragment
                }
            }
        })

        // Both flags are still false here, so the header starts in normal mode and the confirm
        // button starts disabled.
        updateHeader(false)
        updateConfirmButton(false)
        ViewClickBinder.bind(mViewBind.ivBack) {
            requireAppActivity().finish()
        }
        // Enters edit mode only when at least one listener is registered and the first one reports
        // a current index other than 0; otherwise the click does nothing. Select-all is reset
        // first, so the icon and the confirm button start unselected.
        ViewClickBinder.bind(mViewBind.ivDelete) {
            val myMusicListeners = MusicListenerHolder.listeners
            if (myMusicListeners.isNotEmpty()) {
                val firstIndex = myMusicListeners[0].getCurrentIndex()
                if (firstIndex != 0) {
                    //全选类型变化
                    isAllSelected = false
                    isEditMode = true
                    updateHeader(false)
                    for (listener in myMusicListeners) {
                        listener.onRemove() //开始删除
                    }
                    updateConfirmButton(false)
                }
            }
        }
        ViewClickBinder.bind(mViewBind.llSelectAll) {
            // Toggles select-all, redraws the icon through updateHeader, then tells every listener
            // to select or unselect all. The confirm button follows the new flag until a
            // SelectionStateEvent sets it again.
            isAllSelected = !isAllSelected
            updateHeader(false)
            if (isAllSelected) {
                //全选列表
                for (listener in MusicListenerHolder.listeners) {
                    listener.onRefresh() //开始全选
                }
            } else {
                for (listener in MusicListenerHolder.listeners) {
                    listener.onUnselectAll() //取消全选
                }
            }
            updateConfirmButton(isAllSelected)
        }
        // Leaves edit mode: both flags go false, the header shows back and delete again, and each
        // listener gets onPlayStateChanged so it can restore its items.
        ViewClickBinder.bind(mViewBind.tvCancel) {
            //全选类型变化
            isAllSelected = false
            isEditMode = false
            updateHeader(false)
            for (listener in MusicListenerHolder.listeners) {
                listener.onPlayStateChanged() //退出选择,还原unit状态
            }
            updateConfirmButton(false)
        }
        // Only sends onConfirmRemove to the listeners; this handler changes neither flag nor the
        // header.
        ViewClickBinder.bind(mViewBind.tvConfirmRemove) {
            for (listener in MusicListenerHolder.listeners) {
                listener.onConfirmRemove() //开始删除
            }
        }
        // The adapter reads categories at call time, so the tab count and titles follow the list
        // built above.
        val navigator = CommonNavigator(requireAppActivity()).apply navigator@{
            isAdjustMode = false
            adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    return categories.size
                }

                override fun getTitleView(index: Int, context: Context): IPagerTitleView {
                    return ColorTransitionTitleView(context).apply {
                       val categoryId:Int = categories[index].strId
                        // Resolves the category's string resource through the current activity
                        // when there is one, otherwise through CustomApp.getContextWrapper().
                        text = (ActivityStackManager.getCurrentActivity()
                            ?: CustomApp.getContextWrapper()).getString(categoryId)
                        textSize = 18f
                        setPaddingRelative(
                            DisplayUtils.viewDpToPx(12, this), 0, DisplayUtils.viewDpToPx(12, this), 0
                        )
                        normalColor =
                            ContextCompat.getColor(context, R.color.white60)
                        selectedColor =
                            ContextCompat.getColor(context, sg.bigo.ads.R.color.white)
                        setOnClickListener(TabClickListener(index, 4, mViewBind))
                    }
                }

                override fun getIndicator(context: Context): IPagerIndicator {
                    return LineIndicator(context).apply {
                        // Line height is 30 dp converted against the navigator view; the 200f
                        // radius is passed unchanged.
                        setLineHeight(DisplayUtils.viewDpToPx(30, this@navigator).toFloat())
                        setRoundRadius(200f)
                        setColors(
                            ContextCompat.getColor(context, R.color.sleep_t5)
                        )
                    }
                }
            }
        }
        mViewBind.topBar.setNavigator(navigator)
        mViewBind.vpNoise.apply {
            scaleTouchSlop()
            // Setting the limit to the page count (2 or 3) keeps every page attached while
            // switching tabs.
            offscreenPageLimit = fragments.size
            // Receives a copy of fragments, so the pager holds its own list object.
            initPagerWithFragment(
                this@MyMusicFragment,
                ArrayList(fragments),
                false
            )
            // Forwards scroll state and offsets to topBar so the tab indicator tracks swipes.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    mViewBind.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    mViewBind.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                // Any page change ends edit mode: listeners restore their items, both flags reset
                // and the header is redrawn before the new page is asked to refresh through
                // checkRefresh.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    for (listener in MusicListenerHolder.listeners) {
                        listener.onPlayStateChanged() //退出选择,还原unit状态
                    }
                    isEditMode = false
                    isAllSelected = false
                    updateHeader(false)
                    mViewBind.topBar.onPageSelected(position)
                    checkRefresh()
                }
            })
        }
        // Index 0 is the collect page, which comes first in both the two-tab and the three-tab
        // layout.
        mViewBind.vpNoise.setCurrentItem(DEFAULT_PAGE_INDEX)
    }

    /**
     * The parameter shadows the field: callers pass either the select-all flag or an event's
     * hasSelection. True gives the c5 background with sleep_t1 text and enables the button; false
     * gives c2 with sleep_t5 text and disables it.
     */
    private fun updateConfirmButton(isAllSelected: Boolean) {
        mViewBind.tvConfirmRemove.setBackgroundResource(if (isAllSelected) R.drawable.sleep_bg_radius30_c5 else R.drawable.sleep_bg_radius30_c2)
        mViewBind.tvConfirmRemove.setTextColor(
            ContextCompat.getColor(
                Utils.getApp().applicationContext,
                if (isAllSelected) R.color.sleep_t1 else R.color.sleep_t5
            )
        )
        mViewBind.tvConfirmRemove.isEnabled = isAllSelected
    }

    /**
     * Visibility is derived from isEditMode and the icon from isAllSelected, so callers set both
     * flags before calling. isRemoveOnly true hides the delete and cancel buttons in either mode;
     * in edit mode the back button is hidden and select-all, cancel and the confirm bar are shown.
     */
    private fun updateHeader(isRemoveOnly: Boolean) {
        mViewBind.ivBack.visibility = if (isEditMode) View.GONE else View.VISIBLE
        mViewBind.llSelectAll.visibility = if (isEditMode) View.VISIBLE else View.GONE
        mViewBind.tvCancel.apply {
            if (isRemoveOnly) {
                mViewBind.ivDelete.visibility = View.GONE
                this.visibility = View.GONE
            } else {
                mViewBind.ivDelete.visibility = if (isEditMode) View.GONE else View.VISIBLE
                this.visibility = if (isEditMode) View.VISIBLE else View.GONE
            }
        }
        mViewBind.flConfirmDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE
        //更新图标
        if (isAllSelected) {
            mViewBind.ivSelectAll.setImageResource(R.drawable.svg_adopt_music_selected)
        } else {
            mViewBind.ivSelectAll.setImageResource(R.drawable.svg_adopt_music_unselected_sleep)
        }
        // Only when hosted by MyMusicActivity: its play control gets a 110 dp bottom margin while
        // the confirm bar is visible and 22 dp otherwise, read from the visibility set just above.
        if (activity is MyMusicActivity) {
            val musicActivity = activity as MyMusicActivity
            val confirmState: Boolean =
                mViewBind.flConfirmDelete.visibility == View.VISIBLE //删除按钮的显示状态
            //播放控件的底部间距(dp)
            val offset = if (confirmState) {
                110
            } else {
                22
            }
            val outerLayoutBinding = musicActivity.mViewBind
            val frameLayout = outerLayoutBinding.playControlView
            val rootViewLayoutParams = frameLayout.layoutParams as ViewGroup.MarginLayoutParams
            rootViewLayoutParams.bottomMargin = fragmentDpToPx(offset)
            frameLayout.layoutParams = rootViewLayoutParams
        }
    }

    override fun onInitData() {
        // The page-jump observer runs only from STARTED, while the header and selection observers
        // run from CREATED; all three deliver on Dispatchers.Main.immediate.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<PageLocationEvent>(
            this,
            PageLocationEvent::class.java.name,
            Lifecycle.State.STARTED,
            Dispatchers.Main.immediate,
            false
        ) {
            // The history and collect indices come from a fixed three-entry order, not from
            // categories. PLAYHISTORY always resolves to 2 and MYCOLLECT to 0.
            if (it.location == MainActivity.PageLocation.Aids_MyMusic) {
                if (it.subLocation == MainActivity.SubPageLocation.Aids_MyMusic_History) { //去播放历史礼
                    mViewBind.vpNoise?.apply {
                        currentItem = arrayListOf(
                            MyMusicCategory.MYCOLLECT,
                            MyMusicCategory.BOOK_SHELF,
                            MyMusicCategory.PLAYHISTORY
                        ).indexOf(MyMusicCategory.PLAYHISTORY)
                    }
                }
                if (it.subLocation == MainActivity.SubPageLocation.Aids_MyMusic_Collect) {  //去收藏礼
                    mViewBind.vpNoise?.apply {
                        currentItem = arrayListOf(
                            MyMusicCategory.MYCOLLECT,
                            MyMusicCategory.BOOK_SHELF,
                            MyMusicCategory.PLAYHISTORY
                        ).indexOf(MyMusicCategory.MYCOLLECT)
                    }
                }
                if (it.subLocation == MainActivity.SubPageLocation.Aids_Book) {  //去书籍
                    mViewBind.vpNoise?.apply {
                        // The shelf index is looked up in the live categories; when the shelf tab
                        // is absent indexOf gives -1 and the current page is kept.
                        val shelfIndex = categories.indexOf(MyMusicCategory.BOOK_SHELF)
                        if (shelfIndex != -1) {
                            currentItem = shelfIndex
                        }
                    }
                }
                // Any event for this location leaves edit mode, even when no sub-location matched.
                isEditMode = false
                isAllSelected = false
                updateHeader(false)
            }
        }

        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<HeaderUpdateEvent>(
            this,
            HeaderUpdateEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            //更新header头,比如删除按钮不显示,编辑icon不显示
            isEditMode = false
            isAllSelected = false
            // hideActions is passed as isRemoveOnly, so true hides the delete and cancel buttons
            // after edit mode is cleared.
            updateHeader(it.hideActions)
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent<SelectionStateEvent>(
            this,
            SelectionStateEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) {
            //更新删除按钮是否置灰,全选按钮状态
            val hasSelection = it.hasSelection //是否有选中的项:true 有选中项,删除按钮变亮
            // hasSelection alone drives the confirm button, so it can be enabled with only some
            // items chosen.
            updateConfirmButton(hasSelection)
            //全选状态
            isAllSelected = it.allSelected
            if (isAllSelected) {
                mViewBind.ivSelectAll.setImageResource(R.drawable.svg_adopt_music_selected)
            } else {
                mViewBind.ivSelectAll.setImageResource(R.drawable.svg_adopt_music_unselected_sleep)
            }
        }
    }

    /**
     * Refreshes only the visible page, and only when it implements CategoryFilter; indexing
     * fragments by the pager's current item works because the pager was built from the same list.
     */
    override fun checkRefresh() {
        mViewBind.vpNoise?.run {
            val currentItem = fragments[currentItem]
            if (currentItem is CategoryFilter) {
                currentItem.checkRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reports the show event on every resume, not only on first display.
        EventReport.reportEventSimple("Aids_MyMusic_Show")
    }

    /**
     * True only when sourceTitle equals the strId of the selected tab. Example: with categories
     * [MYCOLLECT, PLAYHISTORY] and page 1 selected, PLAYHISTORY.strId gives index 1 and true,
     * while BOOK_SHELF.strId gives -1 and false.
     */
    override fun canShow(sourceTitle: Int): Boolean =
        mViewBind.vpNoise?.run {
            val index = categories.indexOfFirst {
                it.strId == sourceTitle
            }
            if (index != -1) {
                currentItem == index
            } else {
                false
            }
        } ?: false
}
