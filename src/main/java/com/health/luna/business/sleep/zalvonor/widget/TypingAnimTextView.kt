/*
 * Reveals a string in a text view a few characters at a time, as a typing effect. animateText
 * cancels any running job and then either shows the whole text at once, when fast or forceEnd is
 * set, or starts a coroutine in the hosting activity's lifecycleScope. That coroutine grows the
 * visible prefix by INCREATE_STEP every interval, then shows the full text and calls complete with
 * STATE_IDLE. The attach and detach callbacks share mText, position, job and the callbacks:
 * detaching cancels the job and reports 2.
 */
package com.health.luna.business.sleep.zalvonor.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import com.health.luna.business.sleep.zalvonor.ZalvoNorChatActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Typing animation effect of ai result
 */
class TypingAnimTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    companion object {
        const val STATE_IDLE = 0
    }

    private lateinit var mText: String
    private var position = 0
    val INCREATE_STEP: Int = 3
    private var interval = 50L
    var job: Job? = null
    var complete: ((Int) -> Unit)? = null
    var checkShow: (() -> Boolean)? = null

    fun animateText(
        text: String, interval: Long, fast: Boolean, forceEnd: Boolean,
        checkShow: (() -> Boolean)? = null,
        complete: ((Int) -> Unit)? = null
    ) {
        job?.cancel()
        // Clearing complete here keeps a later detach from calling back into an earlier
        // animation's listener.
        if (forceEnd || fast) {
            this.complete = null
            this.mText = text
            setText(text)
            return
        }
        this.interval = interval
        this.mText = text
        position = 0
        setText("")
        this.checkShow = checkShow
        this.complete = complete
        // Only an AppCompatActivity context gets the animation; otherwise the full text is shown
        // at once and complete is never called.
        if (context is AppCompatActivity) {
            job = (context as AppCompatActivity).lifecycleScope.launch {
                // For a text of length 10 with step 3, the prefix grows to 3, 6 and then 9
                // characters (capped at length minus one). The check 9 <= 7 then fails, so the
                // last character appears only through the setText after the loop.
                while (position <= mText.length - INCREATE_STEP) {
                    position += INCREATE_STEP
                    setText(mText.subSequence(0, position.coerceAtMost(mText.length - 1)))

                    // On API 26 and below, turn off auto scroll while the text is being typed
                    if (context is ZalvoNorChatActivity && Build.VERSION.SDK_INT<= Build.VERSION_CODES.O) {
                        (context as ZalvoNorChatActivity).setAutoScroll(false)
                    }
                    delay(this@TypingAnimTextView.interval)
                }
                setText(mText)
                complete?.let { it(STATE_IDLE) }
            }
        } else {
            setText(mText)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // mText is lateinit, so it is checked before use. position is positive once a typing loop
        // has advanced, and then the full text is restored, reporting 1 if checkShow says it is
        // not shown.
        if (::mText.isInitialized) {
            if (position > 0) {
                setText(mText)
                if (checkShow?.invoke() == false) {
                    complete?.let { it(1) }
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the coroutine at its delay, so the STATE_IDLE call is skipped and
        // complete receives 2 instead.
        job?.cancel()
        complete?.let { it(2) }
        super.onDetachedFromWindow()
    }


}
