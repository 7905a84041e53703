/*
 * Builds the chat input bar: a text field capped at 200 characters, a send button that is enabled
 * only while the text is not blank, and FAQ and score shortcuts that write to a lazily created
 * AiDoctorUiState. The panel registers itself with a KeyboardStateHelper and asks it to recheck
 * the keyboard on every measure pass. Each keyboard change either resizes a placeholder and caches
 * the height, or, when interceptorKeyboard is set, is posted to the app-wide event bus. Touches
 * meant for child views are swallowed while the host reports a pending AI reply.
 */
package com.health.luna.ui.aidoctor.view

import app.ui.aidoctor.AiChatHost
import app.ui.aidoctor.AiDoctorUiState
import app.ui.aidoctor.KeyboardEvent
import app.ui.aidoctor.KeyboardHeightCache
import app.ui.aidoctor.SetTextRunnable
import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import click.bindClick
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.LayoutAiDoctorChatInputPanelBinding
import com.health.luna.track.EventReport
import com.tencent.mmkv.MMKV
import util.MmkvStore
import app.ui.widget.getTextString
import app.ui.widget.setAfterTextChanged

class AiDoctorInputPanel(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    KeyboardStateHelper.KeyboardListener {

    val binding =
        LayoutAiDoctorChatInputPanelBinding.inflate(LayoutInflater.from(getContext()), this, true)

    private val keyboardHelper: KeyboardStateHelper

    init {
        // The keyboard helper and the binder are built from a FragmentActivity, so any other
        // context makes construction fail here.
        if (getContext() !is FragmentActivity) {
            throw IllegalArgumentException("AiDoctorInputPanel context Error")
        }
        val activity = getContext() as FragmentActivity
        keyboardHelper = KeyboardStateHelper(activity)
        val editText = binding.etInput
        KeyboardEditTextBinder(activity, keyboardHelper, editText)
        keyboardHelper.addListener(this)
        // This only sets the starting state. The after-text listener below uses isBlank, so text
        // made only of spaces also disables send.
        val sendEnable = (editText.text?.length ?: 0) > 0
        binding.ivSend.isEnabled = sendEnable
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(200))
        binding.ivSend.bindClick {
            EventReport.reportEventSimple("AI_Chat_Send_Click")
            val activity = context
            // The field is emptied and the keyboard hidden first. The captured text is handed to
            // SetTextRunnable 100 ms later.
            editText.clearFocus()
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
            interceptorTouch = true
            val text = editText.getTextString()
            editText.setText("")
            postDelayed(SetTextRunnable(this, text), 100)
        }
        binding.llyFaq.bindClick {
            EventReport.reportEventSimple("AI_Chat_FAQ_Click")
            ui.faqClick.value = null
        }
        binding.llyEvaluate.bindClick {
            EventReport.reportEventSimple("AI_Chat_Score_Click")
            ui.scoreClick.value = null
        }
        editText.setAfterTextChanged {
            binding.ivSend.isEnabled = !it.isBlank()
        }
    }

    /**
     * uiLazy is initialised after the init block, so ui may only be read from callbacks that run
     * once construction is finished, such as the click lambdas above.
     */
    private val uiLazy = lazy { AiDoctorUiState() }
    val ui: AiDoctorUiState
        get() {
            return uiLazy.value
        }

    var uiProxy: AiChatHost? = null

    /** Set by the screen when it sends a question for the user (a preset or linked one) rather than typed text. */
    var autoSend = false

    var interceptorTouch = false
    var interceptorKeyboard = false

    override fun onKeyboardChanged(height: Int, isShown: Boolean) {
        // When this is set, flyKeybord is left untouched and whatever listens for KeyboardEvent
        // handles the layout.
        if (interceptorKeyboard) {
            // Hand the keyboard change to the event bus instead of resizing this panel
            val event = KeyboardEvent(isShown, height)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, KeyboardEvent::class.java.name)
        } else {
            if (isShown) {
                with(binding.flyKeybord) {
                    layoutParams.height = height
                    visibility = View.VISIBLE
                }
                ui.keyboardShown.value = true
                // Remember the last known keyboard height
                if (KeyboardHeightCache.keyboardHeight != height) {
                    KeyboardHeightCache.keyboardHeight = height
                    try {
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("keyboard_height", height)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                binding.flyKeybord.visibility = GONE
                ui.keyboardShown.value = false
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes this panel from the helper's listeners so the helper no longer calls back into a
        // detached panel.
        keyboardHelper.listeners.remove(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Returning true sends the gesture to this panel's own onTouchEvent, so the text field and
        // buttons receive none of it while a reply is pending.
        return if (uiProxy?.hasPendingAiReply() == true) {
            true
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measuring again after a window resize, such as the keyboard opening, lets the helper
        // notice the change.
        keyboardHelper.checkKeyboardState()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


    var showEvaluate = true
        set(value) {
            // The view is only updated when the value changes. Because the field starts as true,
            // the layout's own llyEvaluate visibility stays in effect until false is first
            // assigned.
            if (field != value) {
                field = value
                binding.llyEvaluate.visibility = if (value) VISIBLE else GONE
            }
        }

}
