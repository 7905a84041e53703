/*
 * Shows the current user's messages as a pager with one page per UGCMessageType and a matching
 * title bar, starting on the tab named by the key_tab extra. The comment type gets a
 * MessageCommentFragment that is told the starting tab's ordinal; every other type gets a
 * MessageLikeFragment. titles keeps each title view as the navigator builds it, so showRedDot and
 * clearRedDot can mark a tab by the type's ordinal. After setup, an IO coroutine fetches the
 * unread counts and, back on the main thread, marks the tabs that have unread messages.
 */
package com.health.luna.business.posts.ui.comment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.book.ui.TabClickListener
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.UGCMessageRepository
import com.health.luna.business.posts.model.UGCMessageType
import com.health.luna.databinding.ActivityMessageBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import click.ViewClickBinder
import el.IPagerIndicator
import indicators.LineIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigator.CommonNavigator
import navigator.CommonNavigatorAdapter
import navigator.HeaderView
import titles.ColorTransitionTitleView
import ui.pager.DensityUtils
import util.WindowInsetsHelper

/**
 * The messages for me: one tab of comments and replies, one of likes and hugs, in UGCMessageType
 * order. A tab with unread messages shows a red dot until its list has been loaded.
 */
class MessageActivity : BaseActivity<BaseViewModel>() {

    companion object Launcher {
        /**
         * Holds the type's ordinal, so the value depends on UGCMessageType's declaration order.
         */
        private const val KEY_TAB = "key_tab"

        fun start(context: Context, tab: UGCMessageType) {
            val intent = Intent(context, MessageActivity::class.java)
            intent.putExtra(KEY_TAB, tab.ordinal)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityMessageBinding
    /**
     * One slot per type. A slot stays null until TabAdapter builds that title, and a null slot
     * makes showRedDot and clearRedDot do nothing.
     */
    private val titles = arrayOfNulls<ColorTransitionTitleView>(UGCMessageType.values().size)

    override fun getLayoutView(): View {
        binding = ActivityMessageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowInsetsHelper.applyStatusBarMargin(0, binding.backButton)
        ViewClickBinder.bind(binding.backButton) { finish() }
        // A missing extra gives 0, the first type; an ordinal outside the enum throws.
        val tab = UGCMessageType.values()[intent.getIntExtra(KEY_TAB, 0)]

        val navigator = CommonNavigator(this)
        navigator.adapter = TabAdapter()
        binding.toolbarIndicator.navigator = navigator
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = UGCMessageType.values().size

            override fun createFragment(position: Int): Fragment {
                return if (UGCMessageType.values()[position] == UGCMessageType.COMMENT) {
                    MessageCommentFragment().apply {
                        arguments = Bundle().apply { putInt("KEY_DEFAULT_TYPE", tab.ordinal) }
                    }
                } else {
                    MessageLikeFragment()
                }
            }
        }
        // Passes pager events on to the title bar so the indicator follows the page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.toolbarIndicator.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                binding.toolbarIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                binding.toolbarIndicator.onPageSelected(position)
            }
        })
        // false jumps to the starting tab without the scroll animation.
        binding.viewPager.setCurrentItem(tab.ordinal, false)

        lifecycleScope.launch(Dispatchers.IO) {
            // A null result ends the coroutine with no dots shown.
            val count = UGCMessageRepository.requestUnReadMessageCount() ?: return@launch
            // Views are changed only on the main thread.
            withContext(Dispatchers.Main) {
                if (count.commentCount > 0) showRedDot(UGCMessageType.COMMENT)
                // Unread likes and hugs mark the LIKE tab.
                if (count.likeHugCount > 0) showRedDot(UGCMessageType.LIKE)
            }
        }
    }

    /**
     * Draws a 6dp red oval to the right of the title text with a 2dp gap. setSize gives the
     * intrinsic size that setCompoundDrawablesWithIntrinsicBounds uses.
     */
    private fun showRedDot(type: UGCMessageType) {
        val size = DensityUtils.dpToPx(6)
        val dot = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.RED)
            setSize(size, size)
        }
        titles[type.ordinal]?.run {
            compoundDrawablePadding = DensityUtils.dpToPx(2)
            setCompoundDrawablesWithIntrinsicBounds(null, null, dot, null)
        }
    }

    fun clearRedDot(type: UGCMessageType) {
        // Removes every compound drawable from that title, not only the dot.
        titles[type.ordinal]?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    private inner class TabAdapter : CommonNavigatorAdapter() {
        override fun getCount() = UGCMessageType.values().size

        override fun getIndicator(context: Context): HeaderView {
            return LineIndicator(context).apply {
                mode = 2
                lineWidth = DensityUtils.dpToPx(32).toFloat()
                lineHeight = DensityUtils.dpToPx(3).toFloat()
                setColors(ContextCompat.getColor(context, R.color.c5))
            }
        }

        override fun getTitleView(index: Int, context: Context): IPagerIndicator {
            return ColorTransitionTitleView(context).apply {
                normalColor = ContextCompat.getColor(context, R.color.t2)
                selectedColor = ContextCompat.getColor(context, R.color.c5)
                // COMMENT gets the comments title; any other type gets the likes title.
                setText(
                    if (UGCMessageType.values()[index] == UGCMessageType.COMMENT) R.string.App_ugc_tab_comments
                    else R.string.App_ugc_tab_likes
                )
                textSize = 16f
                val padding = DensityUtils.dpToPx(10.0)
                setPadding(padding, 0, padding, 0)
                setOnClickListener(TabClickListener(index, 1, this@MessageActivity))
                // Records the view so a dot can be set later. If the counts arrive before this
                // title exists, its slot is null and the dot is skipped.
                titles[index] = this
            }
        }
    }
}
