/*
 * A chat input panel with a 200-character text field, a send button, and FAQ and score entries
 * that signal through ZalvoNorUiState. It registers with a KeyboardStateHelper, which onMeasure
 * polls. When the keyboard changes, onKeyboardChanged either forwards the change as an
 * application-scope event or resizes a placeholder to the keyboard height and caches that height.
 * Whether touches reach the children is decided by uiProxy.
 */
package com.health.luna.business.sleep.zalvonor.view

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.zalvonor.ui.ZalvoNorTextRunnable
import app.zalvonor.ui.ZalvoNorUiState
import app.zalvonor.ui.ChatUiProxy
import app.zalvonor.ui.KeyboardHeightCache
import app.zalvonor.ui.KeyboardHeightEvent
import app.zalvonor.ui.KeyboardHeightListener
import app.ui.widget.getTextString
import app.ui.widget.setAfterTextChanged
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.LayoutZalvoNorChatInputPanelBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper
import com.tencent.mmkv.MMKV
import click.bindClick as click
import util.MmkvStore
import android.text.InputFilter.LengthFilter as MaxLengthInputFilter

class ZalvoNorInputPanel constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs), KeyboardStateHelper.KeyboardListener {
    var uiProxy: ChatUiProxy? = null
    private val binding: LayoutZalvoNorChatInputPanelBinding

    /**
     * The state object is created on first access of ui, not at construction.
     */
    private val uiLazy = lazy { ZalvoNorUiState() }
    val ui: ZalvoNorUiState get() = uiLazy.value

    private val keyboardHelper: KeyboardStateHelper

    /**
     * Set to true when send is clicked; nothing in this class resets it.
     */
    var interceptorTouch = false
    var showEvaluate = true
        set(value) {
            // Skips work when the value is unchanged. The default is true, so only a later false
            // hides the evaluate entry.
            if (field != value) {
                binding.llyEvaluate.visibility = if (value) VISIBLE else GONE
                field = value
            }
        }
    var interceptorKeyboard = false

    init {
        // Any context that is not a FragmentActivity fails here, before any view is inflated.
        if (context !is FragmentActivity) throw IllegalArgumentException("ZalvoNorInputPanel context Error")

        binding = LayoutZalvoNorChatInputPanelBinding.inflate(LayoutInflater.from(context), this, true)
        keyboardHelper = KeyboardStateHelper(context)
        KeyboardHeightListener(
            context = context,
            keyboardStateHelper = keyboardHelper,
            editText = binding.etInput
        )
        keyboardHelper.addListener(this)

        // Sets the starting enabled state from any text already present, since the
        // afterTextChanged listener only reacts to later edits.
        val length = binding.etInput.text?.length ?: 0
        binding.ivSend.isEnabled = length > 0
        binding.etInput.filters = arrayOf<InputFilter>(MaxLengthInputFilter(200))
        // The text is read before the field is cleared, because clearing fires afterTextChanged,
        // which disables the button. The runnable gets that captured copy 100 ms later, after the
        // keyboard has been asked to hide.
        binding.ivSend.click {
            EventReport.reportEventSimple("AI_Chat_Send_Click")
            binding.etInput.clearFocus()
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.etInput.windowToken, 0)
            interceptorTouch = true
            val text = binding.etInput.getTextString()
            binding.etInput.setText("")

            //延迟100毫秒后处理输入内容
            postDelayed(ZalvoNorTextRunnable(this, text), 100)
        }
        // Assigning null works as a signal; observers react to the assignment itself, not to its
        // value.
        binding.llyFaq.click { EventReport.reportEventSimple("AI_Chat_FAQ_Click");ui.faqClick.value = null }
        binding.llyEvaluate.click { EventReport.reportEventSimple("AI_Chat_Score_Click");ui.scoreClick.value = null }
        binding.etInput.setAfterTextChanged {
            binding.ivSend.isEnabled = !it.isNullOrBlank()
        }
    }

    /**
     * Example: the keyboard opens at 800 px while the cache holds 0. The placeholder becomes 800
     * px tall and visible, keyboardVisible becomes true, and 800 is stored in memory and under
     * "keyboard_height". A later open at 800 skips the store.
     */
    override fun onKeyboardChanged(height: Int, isShow: Boolean) {
        if (interceptorKeyboard) {
            // In this mode there is no local layout change or caching. The event is keyed by the
            // event class name.
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(KeyboardHeightEvent(isShow, height), KeyboardHeightEvent::class.java.name)
            return
        }
        if (isShow) {
            binding.flyKeybord.layoutParams.apply {
                this.height = height
            }

            binding.flyKeybord.visibility = View.VISIBLE

            ui.keyboardVisible.value = true
            if (KeyboardHeightCache.keyboardHeight != height) {
                KeyboardHeightCache.keyboardHeight = height
                // The in-memory cache is already updated, so a failed persistent write is only
                // printed and does not stop the layout update.
                try {
                    val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                    mmkv.encode("keyboard_height", height)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            binding.flyKeybord.visibility = View.GONE
            ui.keyboardVisible.value = false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregisters the panel so the helper stops calling back into a detached view.
        keyboardHelper.listeners.remove(this)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // 将拦截决策委托给上层协调器
        return if (uiProxy?.shouldIntercept() == true) {
            true // 阻止事件继续传递到子View
        } else {
            super.onInterceptTouchEvent(event)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Polls the keyboard state before the children are measured, so the placeholder height
        // that onKeyboardChanged sets is in place for this pass.
        keyboardHelper.checkKeyboardState()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
