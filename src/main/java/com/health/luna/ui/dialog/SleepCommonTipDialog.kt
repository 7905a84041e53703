/*
 * Tip dialog with a title, HTML content that is hidden when empty, a confirm button and an
 * optional close button. Button texts and callbacks are mutable properties that initViews reads
 * once, so they must be assigned before the views are built. Builder collects them and copies them
 * into a new dialog in build(). Every call to dismiss, including from the buttons, runs
 * dismissCallback afterwards.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.databinding.DialogCommonTipSleepBinding
import com.health.luna.ui.base.BaseDialogFragment

/**
 * desc: 标题与可选内容（内容为空时隐藏）
 */
class SleepCommonTipDialog(
    private val title: String,  // title
    private val content: String, // content
    @DrawableRes private val iconResId: Int? // 确定按钮背景
) : BaseDialogFragment() {
    /**
     * The no-argument form has an empty title and content and no icon, so only the title view and
     * confirm button show content.
     */
    constructor() : this("", "", null)

    var dismissCallback: (() -> Unit)? = null // 每次消失后回调
    var confirmCallback: (() -> Unit)? = null // 点击确认
    var confirmText: String? = null // 确定按钮文案 多语言
    var closeCallback: (() -> Unit)? = null // 点击关闭
    var closeText: String? = null // 关闭按钮文案

    private lateinit var binding: DialogCommonTipSleepBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogCommonTipSleepBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        binding.tvContent.apply {
            // Content is parsed as HTML, so tags in it are rendered rather than shown as text; the
            // empty check uses the raw string.
            text = Html.fromHtml(content)
            visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // Without custom text, the confirm button falls back to App_Confirm.
        val realConfirmText = confirmText ?: getString(R.string.App_Confirm)
        binding.tvOk.apply {
            binding.tvOk.text = realConfirmText
            setOnClickListener {
                confirmCallback?.invoke()
                dismiss()
            }
        }

        // closeText picks the layout. Null shows the spacer in place of the close button; any
        // text, even an empty one, shows the button and hides the spacer.
        if (closeText == null) {
            binding.space.visibility = View.VISIBLE
            binding.tvClose.visibility = View.GONE
        } else {
            binding.tvClose.visibility = View.VISIBLE
            binding.space.visibility = View.GONE
            binding.tvClose.text = closeText
            binding.tvClose.setOnClickListener {
                closeCallback?.invoke()
                dismiss()
            }
        }

        // The background changes only when an icon resource was given; otherwise the layout's own
        // background stays.
        iconResId?.let { binding.tvOk.setBackgroundResource(it) }
    }

    /**
     * The callback runs after super.dismiss, for button taps and for any other caller of this
     * method.
     */
    override fun dismiss() {
        super.dismiss()
        dismissCallback?.invoke()
    }

    class Builder(
        private val title: String,
        private val content: String,
        @DrawableRes private val iconResId: Int?,
    ) {

        /**
         * String resources are resolved at once through the application context wrapper.
         */
        constructor(@StringRes title: Int, @StringRes content: Int, @DrawableRes iconResId: Int?) : this(
            CustomApp.getContextWrapper().getString(title),
            CustomApp.getContextWrapper().getString(content),
            iconResId
        )

        /**
         * Title-only form: the content is empty, so the content view is hidden, and no icon is
         * used.
         */
        constructor(@StringRes title: Int) : this(CustomApp.getContextWrapper().getString(title), "", null)

        private var confirmCallback: (() -> Unit)? = null // 点击确认
        private var confirmText: String? = null // 确定按钮文案 多语言

        private var closeCallback: (() -> Unit)? = null // 点击关闭
        private var closeText: String? = null // 关闭按钮文案

        /**
         * Fixed to true with no setter, so built dialogs can always be cancelled.
         */
        private val isCancelable: Boolean = true // 是否能点击外部消失

        fun build(): SleepCommonTipDialog {
            return SleepCommonTipDialog(title, content, iconResId).also {
                it.confirmCallback = confirmCallback
                it.confirmText = confirmText

                it.closeCallback = closeCallback
                it.closeText = closeText

                // The builder has no way to set a dismiss callback, so built dialogs start with
                // none.
                it.dismissCallback = null

                it.isCancelable = isCancelable
            }
        }

        fun show(fm: FragmentManager) {
            // Shows the dialog under an empty fragment tag.
            build().show(fm, "")
        }

        /**
         * Setting a close text here makes the close button visible in the built dialog instead of
         * the spacer.
         */
        fun setCloseButton(@StringRes closeText: Int, callback: (() -> Unit)?) {
            this.closeText = CustomApp.getContextWrapper().getString(closeText)
            this.closeCallback = callback
        }

        fun setConfirmButton(@StringRes confirmText: Int, callback: (() -> Unit)?) {
            this.confirmText = CustomApp.getContextWrapper().getString(confirmText)
            this.confirmCallback = callback
        }
    }

}
