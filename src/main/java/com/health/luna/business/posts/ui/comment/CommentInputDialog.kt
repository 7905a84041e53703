/*
 * Wraps a `CommentInputView` in a dialog fragment that collects one comment. `initViews` matches
 * the status bar to night mode, reads an optional hint from the arguments and hands it to a
 * deferred action on the input. Submitting passes the text to `contentListener` and then closes
 * the dialog. Tapping the root also closes it, and every dismiss hides the keyboard first.
 */
package com.health.luna.business.posts.ui.comment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.callback3.DeferredActionRunnable
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogCommentInputBinding
import com.health.luna.ui.base.BaseDialogFragment
import com.health.luna.ui.widget.CommentInputView
import util.WindowUtils
class CommentInputDialog : BaseDialogFragment() {

    companion object {
        const val STYLE_DEFAULT = 0
    }

    /**
     * Set in `createContentView`. `dismiss` reads it, so dismissing before the view exists throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var mViewBind: DialogCommentInputBinding

    /**
     * Must be set before the user submits, or the text is dropped while the dialog still closes.
     */
    var contentListener: ((content: String) -> Unit)? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = DialogCommentInputBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in `onCreate`, before the dialog is built, so the input theme applies to it.
        setStyle(STYLE_DEFAULT, R.style.InputDialogStyle)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.let { dialog ->
            val window = dialog.window
            if (window != null) {
                val context = context
                if (context != null) {
                    // Light status bar is on unless the night bits equal `UI_MODE_NIGHT_YES`; in
                    // dark mode the value passed is false.
                    WindowUtils.setLightStatusBar(
                        window,
                        !((context.resources.configuration.uiMode
                            and Configuration.UI_MODE_NIGHT_MASK)
                                == Configuration.UI_MODE_NIGHT_YES)
                    )
                }
            }
        }

        // Null when there are no arguments or the key is absent.
        val hint = arguments?.getString("key_hint")

        mViewBind.inputComment.run {
            isVisible = true
            // Queued on the view's message queue, so it runs after the view is attached rather
            // than during setup.
            post(DeferredActionRunnable(8, hint, this))
        }
        mViewBind.inputComment.setOnInputListener(object : CommentInputView.InputListener {
            override fun onInput(content: String) {
                contentListener?.invoke(content)
                dismiss()
            }
        })

        ViewClickBinder.bind(mViewBind.root) {
            dismiss()
        }
    }

    /**
     * Hides the keyboard while the input view is still attached, before the fragment removes the
     * dialog.
     */
    override fun dismiss() {
        mViewBind.inputComment.hideKeyboard()
        super.dismiss()
    }
}
