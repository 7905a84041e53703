/*
 * Builds the comment bar from an inflated layout, exposes its field and send view to callers, and
 * passes the field's text to a single registered listener when send is tapped. A text watcher
 * given this view is attached to the field at construction. applyText and hideKeyboard drive the
 * soft keyboard through InputMethodManager: the first focuses the field and asks for the keyboard,
 * and the second closes it using the field's window token.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.indicator.CommentTextWatcher
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ViewCommentInputBinding

/**
 * The comment input bar: a text field and a send button that is enabled only while there is
 * text (CommentTextWatcher). Send hands the text to the InputListener.
 */
class CommentInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface InputListener {
        fun onInput(content: String)
    }

    /**
     * Attached to this frame at construction (third argument true), so the lookups below find
     * their views inside it.
     */
    private val binding = ViewCommentInputBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The non-null assertions make construction fail at once if the inflated layout lacks either
     * id.
     */
    @JvmField
    val editText: AppCompatEditText = binding.root.findViewById<AppCompatEditText>(R.id.etComment)!!

    @JvmField
    val submitButton: AppCompatImageView = binding.root.findViewById<AppCompatImageView>(R.id.ivSend)!!

    private var inputListener: InputListener? = null

    init {
        // Disabled at the start because the field begins empty, and a text watcher only reacts to
        // later edits.
        submitButton.isEnabled = false
        editText.addTextChangedListener(CommentTextWatcher(this))
        submitButton.setOnClickListener {
            // A null editable becomes an empty string; with no listener set, the tap does nothing.
            inputListener?.onInput(editText.text?.toString().orEmpty())
        }
    }

    fun setOnInputListener(listener: InputListener) {
        inputListener = listener
    }

    fun hideKeyboard() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    companion object {
        /** Shows the hint in the field, focuses it and opens the keyboard. */
        @JvmStatic
        fun applyText(text: String?, view: CommentInputView) {
            // A null text keeps the current hint.
            if (text != null) view.editText.hint = text
            // Focus comes first because showSoftInput only takes effect for the view that holds
            // input focus.
            view.editText.requestFocus()
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view.editText, 0)
        }
    }
}
