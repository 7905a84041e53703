/*
 * Keeps content clear of the soft keyboard. A KeyboardStateHelper, created only for a
 * FragmentActivity context, reports height changes to one listener. That listener either forwards
 * them to keyBoardChange or sets the bottom padding to the largest height seen so far. The
 * listener is registered on creation, added again on attach if it is missing and removed on
 * detach, and each measure pass rechecks keyboard state before measuring. After inflation, the
 * first EditText found is bound to the helper.
 */
package com.health.luna.ui.widget.keyboard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.health.luna.ui.aidoctor.view.KeyboardEditTextBinder
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper.KeyboardListener
import kotlin.math.max

/**
 * 处理键盘的遮挡问题
 */
class KeyboardConstraintLayout : ConstraintLayout {

    private lateinit var keyboardStateHelper: KeyboardStateHelper

    /**
     * When set, this replaces the built-in padding behavior entirely: a show passes the remembered
     * maximum height, and a hide passes the helper's raw height.
     */
    var keyBoardChange: ((show: Boolean, keyBoardHeight: Int,) -> Unit)? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context, attributeSet, defStyle
    ) {
        // keyboardStateHelper is only created when the context is a FragmentActivity. onMeasure
        // and the window attach callbacks skip it in any other case.
        if (context is FragmentActivity) {
            initKeyboard(context, false)
        }
    }

    /**
     * Only ever grows, e.g. heights 800 then 750 keep 800, so the padding stays at the largest
     * keyboard seen.
     */
    var keyBoarHeight = 0

    private val keyboardListener: KeyboardListener

    /**
     * Runs after the superclass constructor and before the secondary constructor body, so
     * keyboardListener is assigned before initKeyboard registers it.
     */
    init {

        keyboardListener = object : KeyboardListener {
            override fun onKeyboardChanged(keyboardHeight: Int, isShowing: Boolean) {
                if (keyBoardChange != null) {
                    if (isShowing) {
                        keyBoarHeight = max(keyBoarHeight, keyboardHeight);
                        keyBoardChange?.invoke(true, keyBoarHeight)
                    } else {
                        keyBoardChange?.invoke(false, keyboardHeight)
                    }
                } else {
                    if (isShowing) {
                        keyBoarHeight = max(keyBoarHeight, keyboardHeight)
                        setPadding(paddingLeft, paddingTop, paddingRight, keyBoarHeight)
                    } else {
                        setPadding(paddingLeft, paddingTop, paddingRight, 0)
                    }
                }
            }
        }
    }

    /**
     * 查找第一个 EditText
     */
    fun findEditText(viewGroup: ViewGroup): EditText? {
        // Searches depth-first in child order and returns the first EditText at any depth, or null
        // when there is none.
        for (i in 0 until viewGroup.childCount) {
            val view = viewGroup.getChildAt(i)
            if (view is EditText) {
                return view
            } else if (view is ViewGroup) {
                val result = findEditText(view)
                if (result != null) {
                    return result
                }
            }
        }
        return null
    }

    /**
     * Any earlier helper is replaced by a new one, and the listener is registered on the new one.
     */
    fun initKeyboard(context: FragmentActivity, bindEditText: Boolean) {
        keyboardStateHelper = KeyboardStateHelper(context)
        keyboardStateHelper.addListener(keyboardListener)
        val editText = findEditText(this)
        //是否绑定第一个找到的EditText
        if (bindEditText && editText != null) {
            KeyboardEditTextBinder(context, keyboardStateHelper, editText)
        }
    }

    /**
     * Opens the soft keyboard on editText. space is the empty area above the input that the
     * keyboard pushes up; it keeps its own click handling.
     */
    fun show(editText: EditText, space: View) {
        editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // initKeyboard has already registered the listener, so the contains check keeps an attach
        // from adding it a second time.
        if (::keyboardStateHelper.isInitialized && !keyboardStateHelper.listeners.contains(keyboardListener)) {
            keyboardStateHelper.addListener(keyboardListener)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (::keyboardStateHelper.isInitialized) keyboardStateHelper.listeners.remove(keyboardListener)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val editText = findEditText(this)
        // Binds the first EditText even though the constructor passed bindEditText as false,
        // because the children exist only after inflation.
        if (::keyboardStateHelper.isInitialized && editText != null) {
            KeyboardEditTextBinder(context, keyboardStateHelper, editText)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rechecks keyboard state on every measure pass, ahead of the superclass measure.
        if (::keyboardStateHelper.isInitialized) keyboardStateHelper.checkKeyboardState()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        const val INITIAL_KEYBOARD_HEIGHT = 0
    }
}
