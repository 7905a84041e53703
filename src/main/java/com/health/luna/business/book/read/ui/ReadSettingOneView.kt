/*
 * A reading settings panel that starts hidden and holds brightness, text size, line spacing, page
 * mode and background controls, reporting choices through ReadSettingListener. Seek bars start
 * from ReadSettingsStore values and pass changes to separate listener objects that get this view.
 * menuPos chooses which child menu updateChildMenu shows. Each close path in this file goes
 * through hideWithAnimation, which slides both bars away before the panel becomes GONE. The
 * background list is filled after a posted call, which also runs the lazy adapter setup.
 */
package com.health.luna.business.book.read.ui

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener2.ReadBgItemClickListener
import app.reader.settings.ReadSettingsStore
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.model.PageBgStyle
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.PageRowSpaceStyle
import com.health.luna.business.book.read.model.PageTextStyle
import com.health.luna.business.book.ui.view.BoxBookView
import com.health.luna.databinding.ViewReadSettingOneBinding
import click.bindClick as clickWith
import ui.pager.DensityUtils
class ReadSettingOneView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {
    val binding: ViewReadSettingOneBinding =
        ViewReadSettingOneBinding.inflate(LayoutInflater.from(context), this, true)
    var bookInfo: BookInfo? = null
    /**
     * 1 means no child menu, 2 the brightness menu, 3 the text menu; any other value makes
     * updateChildMenu change nothing.
     */
    var menuPos = 1
    var readSettingListener: ReadSettingListener? = null

    interface ReadSettingListener {
        fun onScrollModeSelected()
        fun onSlideModeSelected()
        fun onTextStyleChanged(style: PageTextStyle)
        fun onRowSpaceChanged(style: PageRowSpaceStyle)
        fun onBackgroundChanged()
        fun onChapterClicked()
        fun onSettingClosed()
        fun onShelfClicked()
    }

    /**
     * Built on first access, from loadBgStyles. A decoration is added only when the list has none,
     * so spacing is not stacked if setup runs again.
     */
    private val bgAdapter: ReadBgAdapter by lazy {
        val bgAdapter = ReadBgAdapter()
        val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.bgRecyclerView.layoutManager = layoutManager
        binding.bgRecyclerView.adapter = bgAdapter
        if (binding.bgRecyclerView.itemDecorationCount <= 0) {
            binding.bgRecyclerView.addItemDecoration(BoxBookView.SpaceItemDecoration())
        }
        bgAdapter.setOnItemClickListener(ReadBgItemClickListener(bgAdapter, this))
        bgAdapter
    }

    init {
        visibility = View.GONE

        // Posted so the background list is filled after the view is attached, not during
        // inflation.
        binding.root.post {
            loadBgStyles(this)
        }
        // 0..255 brightness scale, which BrightnessSeekListener applies to the window and stores
        // on release.
        binding.sunSeekBar.setMax(255)
        binding.sunSeekBar.setProgress(ReadSettingsStore.getBrightness())
        binding.sunSeekBar.setIcons(R.drawable.svg_day, R.drawable.svg_day)
        binding.sunSeekBar.setOnProgressChangeListener(BrightnessSeekListener(this))

        val textStyles = PageTextStyle.values()
        // Progress is the enum ordinal, so with five text styles the bar runs 0..4 and position 4
        // is the last style.
        binding.textSeekBar.setMax(textStyles.size - 1)
        binding.textSeekBar.setProgress(ReadSettingsStore.sharedReadTextSize.ordinal)
        binding.textSeekBar.setIcons(R.drawable.svg_format_size_increase, R.drawable.svg_format_size_reduce)
        binding.textSeekBar.setOnProgressChangeListener(ReadTextStyleListener(this))

        val rowSpaces = PageRowSpaceStyle.values()
        binding.rowSeekBar.setMax(rowSpaces.size - 1)
        binding.rowSeekBar.setProgress(ReadSettingsStore.getRowSpaceStyle().ordinal)
        binding.rowSeekBar.setIcons(R.drawable.svg_spacing_size_increase, R.drawable.svg_spacing_size_reduce)
        binding.rowSeekBar.setOnProgressChangeListener(ReadRowSpaceListener(this))

        // Hides first, then notifies, so the listener runs while the slide-out is already under
        // way.
        binding.closeIcon.clickWith {
            hideWithAnimation()
            readSettingListener?.onSettingClosed()
        }

        binding.shelfLayout.clickWith {
            readSettingListener?.onShelfClicked()
            hideWithAnimation()
        }

        // Resets to menu 1, so the child menu is collapsed when the panel opens again.
        binding.chapterIcon.clickWith {
            menuPos = 1
            updateChildMenu()
            readSettingListener?.onChapterClicked()
            hideWithAnimation()
        }

        binding.sunIcon.clickWith {
            menuPos = 2
            updateChildMenu()
        }
        binding.textIcon.clickWith {
            binding.sunIcon.isSelected = false
            binding.textIcon.isSelected = true
            menuPos = 3
            updateChildMenu()
        }

        // Acts only when the mode differs from the stored one, so tapping the active mode leaves
        // the panel open and sends no callback.
        binding.scrollText.clickWith {
            if (ReadSettingsStore.sharedReadMode != PageMode.SCROLL) {
                updatePageModeSelection(PageMode.SCROLL)
                readSettingListener?.onScrollModeSelected()
                hideWithAnimation()
            }
        }
        binding.slideText.clickWith {
            if (ReadSettingsStore.sharedReadMode != PageMode.SLIDE) {
                updatePageModeSelection(PageMode.SLIDE)
                readSettingListener?.onSlideModeSelected()
                hideWithAnimation()
            }
        }

        // A click that reaches the panel root dismisses it.
        this.clickWith {
            hideWithAnimation()
        }
    }

    fun updatePageModeSelection(pageMode: PageMode) {
        if (pageMode == PageMode.SCROLL) {
            binding.scrollText.isSelected = true
            binding.slideText.isSelected = false
        } else if (pageMode == PageMode.SLIDE) {
            binding.scrollText.isSelected = false
            binding.slideText.isSelected = true
        }
    }

    /**
     * The divider lines are hidden at once, not animated.
     */
    fun hideWithAnimation() {
        binding.topLineView.visibility = View.GONE
        binding.bottomLineView.visibility = View.GONE
        val topView = binding.settingTopLayout
        // The top bar moves up by a full parent height (-1 relative to parent), and the bottom bar
        // moves down by the same amount.
        val transtopAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, -1f
        )
        val animTop = AnimationSet(true)
        // With fillAfter false the bars snap back when the 300 ms animation ends. Only the bottom
        // animation's end listener sets the whole panel GONE, which hides that snap-back.
        animTop.fillAfter = false
        animTop.duration = 300L
        animTop.addAnimation(transtopAnimation)
        animTop.setAnimationListener(null)
        topView.animation = animTop
        topView.startAnimation(animTop)

        val settingBottomLayout = binding.settingBottomLayout
        val transBottomAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_PARENT, 1f
        )
        val animSet = AnimationSet(true)
        animSet.fillAfter = false
        animSet.duration = 300L
        animSet.addAnimation(transBottomAnimation)
        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        settingBottomLayout.animation = animSet
        settingBottomLayout.startAnimation(animSet)
    }


    /**
     * Sets the icon selection and which of sunLayout and textLayout is visible, both from menuPos.
     * For menu 1 the inner layouts keep their state and only their container is hidden.
     */
    fun updateChildMenu() {
        if (menuPos == 1) {
            binding.sunIcon.isSelected = false
            binding.textIcon.isSelected = false
            binding.childMenuLayout.visibility = View.GONE
        } else if (menuPos == 2) {
            binding.sunIcon.isSelected = true
            binding.textIcon.isSelected = false
            binding.childMenuLayout.visibility = View.VISIBLE
            binding.sunLayout.visibility = View.VISIBLE
            binding.textLayout.visibility = View.GONE
        } else if (menuPos == 3) {
            binding.sunIcon.isSelected = false
            binding.textIcon.isSelected = true
            binding.childMenuLayout.visibility = View.VISIBLE
            binding.sunLayout.visibility = View.GONE
            binding.textLayout.visibility = View.VISIBLE
        }
    }

    class ReadBgAdapter :
        BaseQuickAdapter<PageBgStyle, BaseViewHolder>(R.layout.item_read_bg, null) {
        /**
         * Color is read from a resource id. The icon shows only for BG_1, and the select mark
         * shows for the item equal to the stored style, so after a style change the marks update
         * only when items are rebound.
         */
        override fun convert(holder: BaseViewHolder, item: PageBgStyle) {
            holder.setBackgroundColor(
                R.id.ivBg,
                holder.itemView.resources.getColor(item.bgColor)
            )
            holder.setVisible(
                R.id.ivIcon,
                item === PageBgStyle.BG_1
            )
            holder.setVisible(
                R.id.ivSelect,
                ReadSettingsStore.getBgStyle() == item
            )
        }
    }

    /**
     * The first access to bgAdapter here configures the RecyclerView before the list is set.
     */
    private fun loadBgStyles(settingView: ReadSettingOneView) {
        settingView.bgAdapter.setList(PageBgStyle.values().toList())
    }

    /**
     * Spacing in dp is 20 on the outer edges and 11 on each side inside, so two neighbors end up
     * 22 dp apart. A single-item list takes the first branch, giving 20 left and 11 right.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val pos = parent.getChildAdapterPosition(view)
            if (pos == 0) {
                outRect.left = DensityUtils.dpToPx(20f)
                outRect.right = DensityUtils.dpToPx(11f)
            } else if (pos == state.itemCount - 1) {
                outRect.left = DensityUtils.dpToPx(11f)
                outRect.right = DensityUtils.dpToPx(20f)
            } else {
                outRect.left = DensityUtils.dpToPx(11f)
                outRect.right = DensityUtils.dpToPx(11f)
            }
        }
    }


    companion object {
        const val DEFAULT_VALUE = 0
    }
}
