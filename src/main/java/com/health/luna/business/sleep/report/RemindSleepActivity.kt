/*
 * Builds the bedtime landing screen as a four-section list whose first row is the separately
 * inflated sleep header. Back presses and the back icon share one dispatcher callback, which hands
 * off to RemindSleepBackPressHandler. A bottom start button mirrors the header's button. Scrolling
 * feeds a running offset to RemindSleepHeaderFader, which tints the top bar and shows the bottom
 * button once the header button has scrolled past.
 */
package com.health.luna.business.sleep.report

import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.sleep.view.BookView
import com.health.luna.business.sleep.view.MusicAssemblyView
import com.health.luna.business.sleep.view.StoryMixView
import com.health.luna.databinding.ActivityRemindSleepBinding
import com.health.luna.databinding.ItemRemindBookBinding
import com.health.luna.databinding.ItemRemindMuiscBinding
import com.health.luna.databinding.ItemRemindStoryBinding
import com.health.luna.databinding.LayoutRemindSleepHeaderBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.time.TimeUtils
import ui.pager.DensityUtils
import util.DateUtils

/**
 * Bedtime landing page opened by the sleep alarm: the start-sleep button, then music, stories and
 * books to fall asleep with.
 */
class RemindSleepActivity : BaseActivity<BaseViewModel>() {

    lateinit var mViewBind: ActivityRemindSleepBinding
    lateinit var sleepBinding: LayoutRemindSleepHeaderBinding

    override fun getLayoutView(): View {
        mViewBind = ActivityRemindSleepBinding.inflate(layoutInflater)
        // Inflated without a parent, because SectionAdapter later wraps this root as the list's
        // first row.
        sleepBinding = LayoutRemindSleepHeaderBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        applyStatusBarPadding(mViewBind.llBack, false)
        // The show count is read at each press and read again inside the handler, which either
        // finishes the screen or tries an interstitial.
        val backCallback = onBackPressedDispatcher.addCallback(this) {
            RemindSleepBackPressHandler(AdControl.getShowCount("SleepLanding_Back"), this@RemindSleepActivity)(this)
        }
        mViewBind.ivBack.setOnClickListener(RemindSleepBackClickListener(backCallback))

        // Adding 1 makes the install day itself count, so a gap of 0 days shows 1.
        val days = DateUtils.getDaysBetween(TimeUtils.currentTimeMillis(), CustomApp.getFirstInstallTime()) + 1
        sleepBinding.tvDays.text = Html.fromHtml(getString(R.string.App_Sleep_Tip_Day, getString(R.string.App_Sleep_Tip_Day1, days.toString())))
        sleepBinding.btSleep.outGetFrom = SleepLandingOpenFromProvider
        sleepBinding.clQualityChar.visibility = View.GONE
        // Forwards to the header button so both buttons run the same start logic.
        mViewBind.btSleepBottom.setOnClickListener { sleepBinding.btSleep.performClick() }

        // The fade spans 100dp. With no scroll the top bar is transparent, at 50dp it is halfway
        // to sleep_c1_1_start, and from 100dp on it is fully that color.
        val fader = RemindSleepHeaderFader(DensityUtils.dpToPx(100).toFloat(), this)
        mViewBind.rvData.layoutManager = LinearLayoutManager(this)
        mViewBind.rvData.adapter = SectionAdapter()
        mViewBind.rvData.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var scrolled = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val old = scrolled
                // The summed dy is the list's scroll offset from the top. It is passed negated,
                // and the fader uses only its absolute value.
                scrolled += dy
                fader(-old, -scrolled)
            }
        })
    }

    /** The header, then music, stories and books. */
    private inner class SectionAdapter : RecyclerView.Adapter<BaseViewHolder>() {
        override fun getItemCount() = 4

        /**
         * Giving each position its own view type means a holder only ever shows its own section.
         */
        override fun getItemViewType(position: Int) = position

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val activity = this@RemindSleepActivity
            val view = when (viewType) {
                0 -> sleepBinding.root
                1 -> ItemRemindMuiscBinding.inflate(layoutInflater, parent, false).rootView.also {
                    MusicAssemblyView.attach(it, 4, activity)
                }
                2 -> ItemRemindStoryBinding.inflate(layoutInflater, parent, false).rootView.also {
                    it.attach(activity, StoryMixView.Source.REMIND_SLEEP)
                }
                else -> ItemRemindBookBinding.inflate(layoutInflater, parent, false).rootView.also {
                    it.attach(activity, BookView.Source.REMIND_SLEEP)
                }
            }
            // Replaces the params so every section spans the list width, including the header
            // root, which was inflated with no parent.
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseViewHolder(view)
        }

        /**
         * Sections are filled when they are created, so binding has nothing to do.
         */
        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {}
    }
}
