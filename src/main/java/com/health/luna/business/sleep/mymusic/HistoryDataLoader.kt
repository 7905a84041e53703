/*
 * Decides which history tabs to show, then builds the history screen's pages for them. It first
 * refills historyTypes on the caller's dispatcher from music history and, for book languages, the
 * count of undeleted book records. It then switches to the main dispatcher and either shows the
 * empty view or sets up HistoryTabAdapter, one fragment per type and the page-change callback. The
 * order of historyTypes sets both the tab order and the page order.
 */
package com.health.luna.business.sleep.mymusic

import app.activity.ActivityStackManager
import app.adconfig.RemoteConfigHelper
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.OpenFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ui.pager.initPagerWithFragment
import ui.pager.scaleTouchSlop

/**
 * When musicList is null the repository is read here; callers that already hold the list pass it
 * in to skip that read.
 */
internal suspend fun MyHistoryFragment.requsetData(
    musicList: List<MyMusicRepository.MyMusicHistory>?,
) {
    // Both lists are emptied first so that a repeated call rebuilds the tabs instead of appending
    // duplicates.
    historyTypes.clear()
    fragments.clear()

    // Music history
    val list = musicList ?: MyMusicRepository.getMyMusicHistoryList()
    if (list.isNotEmpty()) {
        historyTypes.add(MyHistoryFragment.HistoryType.MUSIC)
    }

    // Book history
    if (RemoteConfigHelper.isBookLanguage()) {
        val bookCount = SQLDatabase.getInstance().bookRecordDao.getUnDeleteCount()
        // The book tab appears only when book content is enabled for the language and at least one
        // undeleted record exists. For example, 2 music entries and 3 book records give [MUSIC,
        // BOOK] and two tabs.
        if (bookCount > 0) {
            historyTypes.add(MyHistoryFragment.HistoryType.BOOK)
        }
    }

    // Build the UI on the main dispatcher
    withContext(Dispatchers.Main) {
        val binding = mViewBind
        // data is the same list as historyTypes, not a copy.
        val data = historyTypes
        // With neither music nor book history the page shows the empty view and stops here.
        // return@withContext leaves only this block, which is also the end of the function.
        if (data.size <= 0) {
            binding.emptyView.visibility = View.VISIBLE
            // Uses the current activity's resources when there is one and falls back to CustomApp.instance
            // otherwise.
            val title =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Empty_State5)
                    ?: CustomApp.instance.getString(R.string.App_Empty_State5)
            val subTitle =
                ActivityStackManager.getCurrentActivity()?.getString(R.string.App_Empty_State6)
                    ?: CustomApp.instance.getString(R.string.App_Empty_State6)
            binding.emptyView.updateIconAndText(R.drawable.svg_browsing_history, title, subTitle) {
                // The empty view's action replaces any open AidsActivity with a fresh one opened
                // from the music list, then closes the activity hosting this fragment.
                ActivityStackManager.finishActivity(AidsActivity::class.java)
                AidsActivity.AidsLauncher.start(requireContext(), OpenFrom.MusicList)
                requireActivity().finish()
            }
            binding.topBar.visibility = View.GONE
            binding.vp.visibility = View.GONE
            return@withContext
        }

        binding.emptyView.visibility = View.GONE
        binding.vp.visibility = View.VISIBLE
        // Setup tab adapter
        val tabNavigator = navigator.CommonNavigator(requireAppActivity()).apply {
            isAdjustMode = false
            adapter = HistoryTabAdapter(this@requsetData, binding, this)
        }
        binding.topBar.navigator = tabNavigator

        // Create fragments for each history type
        fragments = data.map { historyType ->
            when (historyType) {
                // Every type other than MUSIC maps to a BookHistoryFragment with an empty Bundle.
                MyHistoryFragment.HistoryType.MUSIC -> MyMusicHistoryFragment().apply {
                    listener = this@requsetData
                }

                else -> BookHistoryFragment().apply {
                    arguments = Bundle()
                }
            }
        }.let { ArrayList(it) }

        // Setup ViewPager
        binding.vp.apply {
            scaleTouchSlop()
            offscreenPageLimit = fragments.size
            initPagerWithFragment(this@requsetData, ArrayList(fragments))
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.topBar.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.topBar.onPageSelected(position)
                    refreshPage()
                }
            })
        }

        // Hide tab bar if only one type
        binding.topBar.visibility = if (data.size > 1) View.VISIBLE else View.GONE
    }
}
