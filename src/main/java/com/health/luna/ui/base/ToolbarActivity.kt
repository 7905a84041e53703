/*
 * Base activity that places each subclass's content view under a shared toolbar, which
 * getLayoutView inflates from LayoutBaseToolbarBinding and keeps in mToolbarBinding. The final
 * onCreate pads the toolbar root for the status bar and tints both the status bar and the toolbar
 * with getToolbarColor. It then appends getContentView to the root to fill the remaining height,
 * wires the back icon to finish, and sets the combined root as the content view. The public
 * setters then change the title, right menu, alpha and elevation, and every one of them needs
 * mToolbarBinding to be assigned first.
 */
package com.health.luna.ui.base

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutBaseToolbarBinding
import ui.pager.DensityUtils

/**
 * @description: 通用Toolbar页面使用此基类
 */
abstract class ToolbarActivity<VM : BaseViewModel> : BaseLoadingActivity<VM>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * [mToolbarBinding] 标题Toolbar
     */
    lateinit var mToolbarBinding: LayoutBaseToolbarBinding

    /**
     * [toolbarColor] toolbar颜色，可以在子类覆写改变
     */
    @ColorRes
    open fun getToolbarColor() = R.color.c1


    /**
     * [contentView] 在 Activity 里面使用的主体View，主要作用为放入 XML 中的 include layout id 或 binding.root 直接进行返回
     * [setToolbarColor] 改变toolbar颜色
     */
    fun setToolbarColor(@ColorInt colorId: Int) {
        // Takes a resolved color int, not a resource id; onCreate resolves getToolbarColor() before
        // calling this.
        mToolbarBinding.llBg.setBackgroundColor(colorId)
    }

    /**
     * [setToolbarElevation] 设置toolbar底部阴影
     */
    fun setToolbarElevation(elevation: Float) {
        mToolbarBinding.llBg.elevation = elevation
    }

    fun setRightMenuText(
        name: String,
        color: Int,
        onListener: View.OnClickListener
    ) {
        mToolbarBinding.tvRightMenu.setTextColor(color)
        mToolbarBinding.tvRightMenu.visibility = View.VISIBLE
        mToolbarBinding.tvRightMenu.text = name
        mToolbarBinding.tvRightMenu.setOnClickListener(onListener)
    }

    fun setRightMenuIcon(
        @DrawableRes iconRes: Int,
        onListener: View.OnClickListener
    ) {
        mToolbarBinding.ivRightMenu.visibility = View.VISIBLE
        mToolbarBinding.ivRightMenu.setImageResource(iconRes)
        mToolbarBinding.ivRightMenu.setOnClickListener(onListener)
    }

    fun addToolbarView(view: AppCompatImageView, layoutParams: LinearLayout.LayoutParams) {
        mToolbarBinding.llBg.addView(view, layoutParams)
    }

    /**
     * [setToolbarAlpha] 改变toolbar背景透明度，0f 为全透明
     */
    fun setToolbarAlpha(alpha: Float) {
        // mutate() keeps this alpha change off any drawable state shared with other views. Alpha
        // maps 0f..1f onto 0..255 with truncation, so 0.5f gives 127. If there is no background,
        // nothing changes.
        mToolbarBinding.llBg.background?.mutate()?.alpha = (alpha * 255).toInt()
    }

    /**
     * [setTitleAlpha] 改变toolbar标题透明度
     */
    fun setTitleAlpha(alpha: Float) {
        mToolbarBinding.tvToolbarTitle.alpha = alpha
    }

    /**
     * [setToolbarTitle] 改变toolbar text
     */
    fun setToolbarTitle(title: String) {
        mToolbarBinding.tvToolbarTitle.visibility = View.VISIBLE
        mToolbarBinding.tvToolbarTitle.text = title
    }

    /**
     * Called twice in onCreate, and only the first result is added to the layout. That view must
     * not already have a parent, or addView throws.
     */
    abstract fun getContentView(): View

    /* -------------------------------- override start  -------------------------------- */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //[statusBarColor]
        applyStatusBarPadding(mToolbarBinding.root, true)
        // Resolves the same color resource the toolbar uses, so the status bar matches the
        // toolbar.
        DensityUtils.setStatusBarColor(this, ContextCompat.getColor(this, getToolbarColor()))

        // Zero height plus weight 1 sizes the content view from the space the root's other
        // children leave.
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            0
        ).apply { weight = 1f }
        mToolbarBinding.root.addView(getContentView(), lp)

        //[toolbarColor]
        val colorInt = ContextCompat.getColor(this, getToolbarColor())
        setToolbarColor(colorInt)

        //[contentView] 再次取用主体View，结果不使用
        getContentView()

        //[back]
        mToolbarBinding.ivToolbarBack.setOnClickListener { finish() }

        setContentView(mToolbarBinding.root)
    }


    override fun getLayoutView(): View {
        // This is the only assignment of the lateinit binding; reading mToolbarBinding before this
        // runs throws.
        mToolbarBinding = LayoutBaseToolbarBinding.inflate(layoutInflater)
        return mToolbarBinding.root
    }
    /* -------------------------------- override end  -------------------------------- */
}
