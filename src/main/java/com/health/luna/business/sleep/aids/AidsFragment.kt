/*
 * Shows the sleep-aids screen: a vertical list of category tabs next to a pager of child pages,
 * with player controls at the bottom. initView builds three lists on the main thread inside the
 * fragment's lifecycle scope: the pages, their title resource ids and the tab models. Each tab
 * adds one entry to every list, so a title's index in titleIds is also its pager page and its tab
 * model. selectTab in the companion is the only code here that moves the pager; it also updates
 * the selected flags, clears the tab's red dot and posts red-dot events. Red-dot events,
 * page-location events and onResume lead back to refreshRedDots or selectTab, and player-control
 * events switch between the sleep shortcut and the full controller.
 */
package com.health.luna.business.sleep.aids

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import aidstab.AidsTabItem
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.observeEvent
import com.common.android.flowbus.postEvent
import com.health.luna.business.sleep.record.BreatheFragment
import com.health.luna.databinding.FragmentAidsBinding
import com.health.luna.model.OpenFrom
import com.health.luna.model.OpenStyle
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.fragment.MeditationFragment
import com.health.luna.ui.noise.fragment.NoiseFragment
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import ui.pager.DensityUtils.dpToPx as dp
import app.event.PageLocationEvent
import event.SleepControlEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.adconfig.RemoteConfigHelper
import app.callback3.CategoryFilter
import app.callback3.RedDotStore
import util.MmkvStore
import util.WindowInsetsHelper
import click.bindClick as click
import ui.pager.initFragmentPager
import ui.pager.scaleTouchSlop
/**
 * Implements CategoryFilter so that the same instance can be handed to each child page as its
 * callback; canShow tells a child whether its own tab is currently shown.
 */
class AidsFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    /**
     * Assigned in createContentView; every other member reads it, so createContentView must run
     * before initView, the observers or selectTab.
     */
    private lateinit var mViewBind: FragmentAidsBinding

    /**
     * Read from the "openFrom" argument; it only decides which tab is opened first. When it is
     * null, the music tab is used.
     */
    private var openFrom: OpenFrom? = null

    /**
     * Pages in the same order as titleIds. Index 0 is a plain Fragment that only keeps the
     * collection tab's slot.
     */
    private var fragments: List<Fragment> = emptyList()
    /**
     * Title string ids, one per tab and in tab order. When a tab is absent, indexOf returns -1, so
     * callers check for index >= 0 before selecting anything.
     */
    var titleIds: List<Int> = emptyList()

    /**
     * 底部tab列表
     */
    private val tabAdapter = RvAdapter()

    override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflates without a parent; the binding's root becomes the fragment's view.
        mViewBind = FragmentAidsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        LogUtil.debugWithTag("=AidsFragment=", "FloLog")
        val binding = mViewBind
        // The safe cast leaves openFrom null when the argument is missing or is not an OpenFrom.
        openFrom = arguments?.getSerializable("openFrom") as? OpenFrom

        binding.run {
            // 底部播放控制器
            WindowInsetsHelper.applyNavBarPadding(sleepControl)

            // Inside MainActivity the whole root gets status-bar padding. In any other host, only
            // the back bar gets it; the bar is made visible and its icon finishes the host
            // activity.
            if (requireAppActivity() is MainActivity) {
                WindowInsetsHelper.applyStatusBarPadding(0, root as ViewGroup)
            } else {
                //底部没有播放控制器
                WindowInsetsHelper.applyStatusBarPadding(0, backLayout)
                backLayout.visibility = View.VISIBLE
                backIcon.click {
                    requireAppActivity().finish()
                }
            }

            // The controller calls this to learn which source to report, based on the current
            // page. Example: with meditation on, the titles are collect 0, noise 1, music 2,
            // meditation 3, breathe 4, so page 3 returns Meditation. An absent tab's index is -1,
            // which never equals currentItem. Any page not matched, such as collect or breathe,
            // falls through to DreamAnalysis.
            sleepControl.outGetFrom = {
                if (pager.currentItem == titleIds.indexOf(R.string.App_Music1)) {
                    OpenFrom.WhiteNoise
                } else if (pager.currentItem == titleIds.indexOf(R.string.App_Home_Aids_Music)) {
                    OpenFrom.MusicList
                } else if (pager.currentItem == titleIds.indexOf(R.string.App_Test7)) {
                    OpenFrom.Meditation
                } else if (pager.currentItem == titleIds.indexOf(R.string.App_Home_Aids_Story)) {
                    OpenFrom.StoryDetails
                } else {
                    OpenFrom.DreamAnalysis
                }
            }

            // 底部播放控制器切换
            sleepLayout.click {
                // Tapping the collapsed sleep shortcut switches the controller to the Aids style.
                sleepControl.updateOpenFrom(OpenStyle.Aids)
            }

            // Sets which of the shortcut and the controller is shown before any tab exists;
            // SleepControlEvent updates this later.
            updateSleepVisibility(binding)

            // A blank header 170 dp high, so the first tab row starts below it in the list.
            val header = View(requireContext()).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dp(170)
                )
            }
            tabAdapter.addHeaderView(header, -1, LinearLayout.VERTICAL)

            // Builds every tab. Because it runs in lifecycleScope on Main, it is dropped if the
            // fragment is destroyed before it starts. Its Boolean argument decides whether the
            // meditation tab is added.
            val addFragments = { isShowMeditation: Boolean ->
                lifecycleScope.launch(Dispatchers.Main) {
                    // These local lists shadow the fields of the same name until the end of the
                    // block, so a half-built list is never visible through the fields.
                    val titleList = mutableListOf<Int>()
                    val fragments = mutableListOf<Fragment>()
                    val modelList = mutableListOf<AidsTabItem>()

                    //已收藏：fragments、titleIds 和 modelList 的首位占位
                    fragments.add(Fragment())
                    // The collection tab uses the same icon whether selected or not and never
                    // shows a red dot; refreshRedDots skips row 0 for this reason.
                    titleList.add(R.string.App_Aids_MyMusic_MyCollect)
                    modelList.add(
                        AidsTabItem(
                            titleId = titleList.last(),
                            selectedIcon = R.drawable.svg_aids_collect_2,
                            normalIcon = R.drawable.svg_aids_collect_2,
                            redDot = false,
                            selected = false
                        )
                    )

                    // The noise page gets location page 0 and the fromSleep flag, and reports back
                    // to this fragment through parentCallback.
                    val sleepMusic1Fragment = NoiseFragment().apply {
                        //白噪音
                        //适配sleep
                        val bundle = Bundle().apply {
                            putInt("key_location_page", 0)
                            putBoolean("fromSleep", true)
                        }
                        arguments = bundle
                        parentCallback = this@AidsFragment
                    }
                    fragments.add(sleepMusic1Fragment)
                    titleList.add(R.string.App_Music1)
                    modelList.add(
                        AidsTabItem(
                            titleId = titleList.last(),
                            selectedIcon = R.drawable.svg_aids_white_noise_1,
                            normalIcon = R.drawable.svg_aids_white_noise_2,
                            redDot = RedDotStore.noiseRedDot,
                            selected = false
                        )
                    )

                    val bundleYn = Bundle().apply {
                        // The "category" key is stored with a null value.
                        putSerializable("category", null)
                    }
                    val sleepFragment = SleepMusicFragment().apply {
                        //音乐
                        //适配sleep
                        arguments = bundleYn
                        parentCallback = this@AidsFragment
                    }

                    fragments.add(sleepFragment)
                    titleList.add(R.string.App_Home_Aids_Music)
                    // Music is the only tab created as selected, which matches the tab chosen when
                    // openFrom gives no other target.
                    modelList.add(
                        AidsTabItem(
                            titleId = titleList.last(),
                            selectedIcon = R.drawable.svg_aids_music_1,
                            normalIcon = R.drawable.svg_aids_music_2,
                            redDot = RedDotStore.musicRedDot,
                            selected = true
                        )
                    )

                    // When meditation is left out, every later tab moves one index down. Code that
                    // compares positions therefore looks titles up with indexOf instead of fixed
                    // numbers.
                    if (isShowMeditation) {
                        //冥想界面
                        val meditationBundle = Bundle().apply {
                            putBoolean("KEY_FROM_SLEEP", true)
                        }
                        val sleepMeditationFragment = MeditationFragment().apply {
                            arguments = meditationBundle
                            parent = this@AidsFragment
                        }
                        fragments.add(sleepMeditationFragment)
                        titleList.add(R.string.App_Test7)
                        modelList.add(
                            AidsTabItem(
                                titleId = titleList.last(),
                                selectedIcon = R.drawable.svg_aids_meditation_1,
                                normalIcon = R.drawable.svg_aids_meditation_2,
                                redDot = RedDotStore.meditationRedDot,
                                selected = false
                            )
                        )
                    }

                    //Breathe
                    val breatheFragment = BreatheFragment().apply {
                        arguments = Bundle()
                        // The breathe page uses this fragment as its permission checker.
                        permissionChecker = this@AidsFragment
                    }
                    fragments.add(breatheFragment)
                    titleList.add(R.string.App_Meditation_2)
                    modelList.add(
                        AidsTabItem(
                            titleId = titleList.last(),
                            selectedIcon = R.mipmap.ic_aids_breathe_1,
                            normalIcon = R.mipmap.ic_aids_breathe_2,
                            redDot = false,
                            selected = false
                        )
                    )

                    //Book
                    if (RemoteConfigHelper.isBookLanguage()) {
                        // Book and story add their title and model before the fragment. The order
                        // inside one tab does not matter, as long as each list gets exactly one
                        // entry for it.
                        titleList.add(R.string.App_Book_Text2)
                        modelList.add(
                            AidsTabItem(
                                titleId = titleList.last(),
                                selectedIcon = R.drawable.svg_aids_novel_1,
                                normalIcon = R.drawable.svg_aids_novel_2,
                                redDot = false,
                                selected = false
                            )
                        )
                        val bookBundle = Bundle()
                        val bookFragment = BookFragment().apply {
                            arguments = bookBundle
                            parentCallback = this@AidsFragment
                        }
                        fragments.add(bookFragment)
                    }

                    if (RemoteConfigHelper.isStoryLanguageEnabled) {
                        //Story
                        titleList.add(R.string.App_Home_Aids_Story)
                        modelList.add(
                            AidsTabItem(
                                titleId = titleList.last(),
                                selectedIcon = R.drawable.svg_aids_story_1,
                                normalIcon = R.drawable.svg_aids_story_2,
                                redDot = RedDotStore.storyRedDot,
                                selected = false
                            )
                        )
                        val storyBundle = Bundle().apply {
                        }
                        val storyFragment = StoryFragment().apply {
                            arguments = storyBundle
                            pageListener = this@AidsFragment
                        }
                        fragments.add(storyFragment)
                    }

                    // Dream analysis is always the last tab. Its red dot is read straight from the
                    // persisted "key_dream_red_dot" flag instead of from a RedDotStore field.
                    titleList.add(R.string.App_Language_dream_analysis2)
                    modelList.add(
                        AidsTabItem(
                            titleId = titleList.last(),
                            selectedIcon = R.drawable.svg_aids_analysis_1,
                            normalIcon = R.drawable.svg_aids_analysis_2,
                            redDot = MmkvStore.getBoolean("key_dream_red_dot", false),
                            selected = false
                        )
                    )
                    val dreamAnalysisFragment = DreamFragment().apply {
                        arguments = Bundle()
                        selectionCallback = this@AidsFragment
                    }
                    fragments.add(dreamAnalysisFragment)

                    // The fields are replaced whole, only after every list is complete.
                    titleIds = titleList
                    this@AidsFragment.fragments = fragments
                    // The adapter is filled and wired only when itemList is non-null. Row clicks
                    // go to selectTab, and clicks on the clTab child view go to
                    // SleepItemClickListener.
                    itemList?.let {
                        tabAdapter.setList(modelList)
                        tabAdapter.setOnItemClickListener { _, _, position ->
                            selectTab(this@AidsFragment, position)
                        }
                        tabAdapter.setOnItemChildClickListener(SleepItemClickListener(0, tabAdapter, this@AidsFragment))
                        it.adapter = tabAdapter
                    }

                    // Stops the pager from saving and restoring its own page, so the first page is
                    // always chosen by the openFrom lookup posted below.
                    pager.isSaveEnabled = false

                    pager.apply {
                        scaleTouchSlop()
                        // A limit equal to the page count keeps every page alive, so switching
                        // tabs never rebuilds a page.
                        offscreenPageLimit = this@AidsFragment.fragments.size
                        // Swiping is disabled; the page changes only through selectTab.
                        initFragmentPager(
                            requireAppActivity(),
                            ArrayList(this@AidsFragment.fragments),
                            isUserInputEnabled = false
                        )
                        // 按来源切换到对应的tab
                        post {
                            // Posted so that it runs after the pager has its adapter and layout.
                            // Example: openFrom Novel with book tabs disabled gives index -1, so
                            // the pager stays on page 0. A null openFrom targets music at index 2,
                            // which differs from page 0, so selectTab runs in full.
                            val titleId = when (openFrom) {
                                OpenFrom.WhiteNoise -> R.string.App_Music1
                                OpenFrom.MusicList -> R.string.App_Home_Aids_Music
                                OpenFrom.Meditation -> R.string.App_Test7
                                OpenFrom.Novel -> R.string.App_Book_Text2
                                OpenFrom.StoryDetails -> R.string.App_Home_Aids_Story
                                OpenFrom.DreamAnalysis -> R.string.App_Language_dream_analysis2
                                OpenFrom.Breathe -> R.string.App_Meditation_2
                                else -> R.string.App_Home_Aids_Music
                            }
                            val index = titleIds.indexOf(titleId)
                            if (index >= 0) {
                                selectTab(this@AidsFragment, index)
                            }
                        }
                        // 刷新红点
                        refreshRedDots()
                    }
                }
            }

            // The meditation flag is read only once, when the view is built; changing it later
            // does not rebuild the tabs.
            if (RemoteConfigHelper.isMeditationLanguage()) {
                addFragments(true)
            } else {
                addFragments(false)
            }

            // 播放控制器
            musicControl.attach(this@AidsFragment, OpenFrom.Aids)
        }
    }

    /**
     * Outside MainActivity, both the shortcut and the controller are hidden. Inside it, the
     * shortcut is hidden only while both player managers are active, and the controller is visible
     * exactly when the shortcut is not. A shown shortcut uses a background mirrored for
     * right-to-left layouts.
     */
    fun updateSleepVisibility(viewBinding: FragmentAidsBinding) {
        val c = requireAppActivity() is MainActivity
        viewBinding.run {
            if (c) {
                sleepLayout.visibility = if (PlayerManager.isPlayerActive() && MultiplePlayersManager.isActive()) View.GONE else View.VISIBLE
                sleepControl.visibility = if (sleepLayout.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                if (sleepLayout.visibility == View.VISIBLE) {
                    val backgroundRes = if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) R.drawable.sleep_c1_normal_right_radius50_rtl else R.drawable.sleep_c1_normal_right_radius50
                    sleepLayout.setBackgroundResource(backgroundRes)
                }
            } else {
                sleepLayout.visibility = View.GONE
                sleepControl.visibility = View.GONE
            }
        }
    }

    /**
     * Reads every red-dot flag again from its store, skipping the collection row. Breathe and book
     * reach the empty else branch, so their flag keeps its last value, which selectTab can only
     * set to false. All rows are rebound at the end.
     */
    private fun refreshRedDots() {
        for ((i, c) in tabAdapter.data.withIndex()) {
            if (i != 0) {
                when (c.titleId) {
                    R.string.App_Music1 -> {
                        c.redDot = RedDotStore.noiseRedDot
                    }

                    R.string.App_Home_Aids_Music -> {
                        c.redDot = RedDotStore.musicRedDot
                    }

                    R.string.App_Test7 -> {
                        c.redDot = RedDotStore.meditationRedDot
                    }

                    R.string.App_Home_Aids_Story -> {
                        c.redDot = RedDotStore.storyRedDot
                    }

                    R.string.App_Language_dream_analysis2 -> {
                        c.redDot = MmkvStore.getBoolean("key_dream_red_dot", false)
                    }

                    else -> {
                    }
                }
            }
        }
        tabAdapter.notifyDataSetChanged()
    }

    override fun checkRefresh() {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        // Picks up red-dot changes made on other screens while this one was paused.
        refreshRedDots()
    }

    override fun canShow(tabTitleId: Int): Boolean {
        // A title that is not among the tabs gives -1, which never equals currentItem, so the
        // answer is false.
        val selected = (mViewBind.pager?.currentItem ?: 1) == titleIds.indexOf(tabTitleId)
        LogUtil.debug("AidsFragment isSelect $selected")
        return selected
    }

    override fun createObserver() {
        // selectTab posts this event after clearing a dot, so clearing one always leads to a
        // refresh of every tab here.
        observeEvent<RedDotStore.DreamRedDotEvent> {
            LogUtil.debugWithTag("RedDot=================AIDS_observeEvent", "FloLog")
            refreshRedDots()
        }
        observeEvent<PageLocationEvent> {
            // Maps the requested location to a tab title, with noise as the default. The My Music
            // title is never added in initView, so that location resolves to -1 and is ignored, as
            // is any other absent tab.
            val index = if (it.location == MainActivity.PageLocation.Aids_Music) {
                titleIds.indexOf(R.string.App_Home_Aids_Music)
            } else if (it.location == MainActivity.PageLocation.Aids_Dream) {
                titleIds.indexOf(R.string.App_Language_dream_analysis2)
            } else if (it.location == MainActivity.PageLocation.Aids_Story) {
                titleIds.indexOf(R.string.App_Home_Aids_Story)
            } else if (it.location == MainActivity.PageLocation.Aids_Meditation) {
                titleIds.indexOf(R.string.App_Test7)
            } else if (it.location == MainActivity.PageLocation.Aids_MyMusic) {
                titleIds.indexOf(R.string.App_Noise_My_Music)
            } else if (it.location == MainActivity.PageLocation.Aids_Book) {
                titleIds.indexOf(R.string.App_Book_Text2)
            } else if (it.location == MainActivity.PageLocation.Aids_Breathe) {
                titleIds.indexOf(R.string.App_Meditation_2)
            } else {
                titleIds.indexOf(R.string.App_Music1)
            }
            // The index is computed right away and the selection is posted; if the tabs are not
            // built yet, the index is -1 and nothing changes.
            mViewBind.root.post {
                if (index >= 0) {
                    selectTab(this@AidsFragment, index)
                }
            }
        }

        // CREATED as the minimum state lets the controller visibility update even while the
        // fragment is stopped.
        observeEvent<SleepControlEvent>(minActiveState = Lifecycle.State.CREATED) {
            updateSleepVisibility(mViewBind)
        }
    }

    companion object {
        /**
         * pos must be a valid index into the tab models, titleIds and fragments; callers check for
         * -1 before calling. smoothScroll does not animate the pager here. It only decides whether
         * the page's checkRefresh is called. needCheckIsAids decides whether the persisted red-dot
         * flags are cleared.
         */
        fun selectTab(
            aidsFragment: AidsFragment,
            pos: Int,
            smoothScroll: Boolean = true,
            needCheckIsAids: Boolean = true
        ) {
            aidsFragment.mViewBind.pager?.let {
                // Selecting the tab that is already shown returns at once, so no dot is cleared
                // and no refresh or report happens.
                if (pos == it.currentItem) return
                // The page switch is never animated.
                aidsFragment.mViewBind.pager.setCurrentItem(pos, false)
            }

            val list = aidsFragment.tabAdapter.data
            list.forEach { it.selected = false }
            list[pos].selected = true
            // The model's dot is cleared even when needCheckIsAids is false; only the stored flags
            // depend on it.
            list[pos].redDot = false
            // 去掉小红点后，需要给红点清空
            if (needCheckIsAids) {
                // For noise, music and meditation, work happens only while the in-memory flag is
                // true. The flag is cleared, then false is written to the cached or default
                // key-value store, where a failure is only printed. Then both red-dot events are
                // posted. Story and dream clear their flags through RedDotStore setters instead,
                // and posting from here happens only in the three branches above.
                if (aidsFragment.titleIds[pos] == R.string.App_Music1) {
                    if (RedDotStore.noiseRedDot) {
                        RedDotStore.noiseRedDot = false
                        try {
                            val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                            kv.encode("key_noise_red_dot", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        postEvent(RedDotStore.DreamRedDotEvent())
                        postEvent(RedDotStore.RedDotChangedEvent())
                    }
                } else if (aidsFragment.titleIds[pos] == R.string.App_Home_Aids_Music) {
                    if (RedDotStore.musicRedDot) {
                        RedDotStore.musicRedDot = false
                        try {
                            val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                            kv.encode("key_music_red_dot", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        postEvent(RedDotStore.DreamRedDotEvent())
                        postEvent(RedDotStore.RedDotChangedEvent())
                    }
                } else if (aidsFragment.titleIds[pos] == R.string.App_Test7) {
                    LogUtil.debugWithTag("RedDot=================cancel_meditation_RedDot", "FloLog")
                    LogUtil.debug("RedDot=================meditationShow set mmkv: value:false====field:${RedDotStore.meditationRedDot}")
                    if (RedDotStore.meditationRedDot) {
                        RedDotStore.meditationRedDot = false
                        try {
                            val kv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                            kv.encode("key_meditation_red_dot", false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        LogUtil.debug("RedDot=================meditationShow set mmkv: ${RedDotStore.meditationRedDot}")
                        postEvent(RedDotStore.DreamRedDotEvent())
                        postEvent(RedDotStore.RedDotChangedEvent())
                    }
                } else if (aidsFragment.titleIds[pos] == R.string.App_Home_Aids_Story) {
                    LogUtil.debugWithTag("RedDot=================cancel_story_RedDot", "FloLog")
                    RedDotStore.setStoryShow(false)
                } else if (aidsFragment.titleIds[pos] == R.string.App_Language_dream_analysis2) {
                    LogUtil.debugWithTag("RedDot=================cancel_dream_RedDot", "FloLog")
                    RedDotStore.setDreamShow(false)
                }
            }

            // When smoothScroll is true, checkRefresh is called only if the page itself implements
            // CategoryFilter.
            if (smoothScroll) {
                // 非滑动选择Tab才调用选中
                LogUtil.debugWithTag("=setRvSelectItem=", "FloLog")
                aidsFragment.fragments[pos].let {
                    if (it is CategoryFilter) {
                        it.checkRefresh()
                    }
                }
            }
            // Opening the dream tab reports a show event with source "Aids", but only while
            // DreamFragment.lastSearchText is empty.
            if (aidsFragment.titleIds[pos] == R.string.App_Language_dream_analysis2) {
                // 不在Dream搜索页
                if (DreamFragment.lastSearchText == "") {
                    DreamFragment.lastSearchText = ""
                    EventReport.reportEventPairs(
                        "Aid_DreamAnalysis_Show",
                        "from" to "Aids"
                    )
                }
            }
            // Rebinds every row, so the old and new selection and the cleared dot are all redrawn.
            aidsFragment.tabAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Inner class, so each instance belongs to one AidsFragment, and selectTab reaches it through
     * that fragment.
     */
    inner class RvAdapter :
        BaseQuickAdapter<AidsTabItem, BaseViewHolder>(
            R.layout.item_aids_tab, null
        ) {
        init {
            // Registering clTab sends taps on it to the child-click listener set in initView.
            addChildClickViewIds(R.id.clTab)
        }

        override fun convert(holder: BaseViewHolder, item: AidsTabItem) {
            val c = item
            // A selected row shows its selected icon on the sleep_c2 colour; any other row shows
            // its normal icon on a transparent background.
            if (c.selected) {
                holder.setImageResource(
                    R.id.ivIcon,
                    c.selectedIcon
                )
                holder.setBackgroundColor(
                    R.id.clTab,
                    ContextCompat.getColor(
                        Utils.getApp().applicationContext,
                        R.color.sleep_c2
                    )
                )
            } else {
                holder.setImageResource(
                    R.id.ivIcon,
                    c.normalIcon
                )
                holder.setBackgroundColor(
                    R.id.clTab,
                    ContextCompat.getColor(
                        Utils.getApp().applicationContext,
                        R.color.transparent
                    )
                )
            }
            holder.setText(R.id.tvName, c.titleId)
            // The dot's visibility follows the model flag that refreshRedDots and selectTab write.
            holder.setVisible(R.id.ivRed, c.redDot)
        }
    }
}
