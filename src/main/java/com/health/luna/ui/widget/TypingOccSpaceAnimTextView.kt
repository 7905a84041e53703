/*
 * Animates text as if typed: the full string is laid out at once and a span keeps the
 * not-yet-shown tail transparent, so the view's size does not change as characters appear.
 * animateText runs its loop in the hosting AppCompatActivity's lifecycleScope. Detaching cancels
 * that loop and calls complete, and reattaching shows the whole text.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypingOccSpaceAnimTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    /**
     * Characters revealed per step.
     */
    val INCREATE_STEP = 1

    /** Delay between typing steps, in milliseconds */
    private var typingDelay: Long = 50


    /**
     * Text of the current animation; only animateText sets it, so onAttachedToWindow checks
     * isInitialized first.
     */
    private lateinit var mText: String
    /**
     * Count of revealed characters; above zero once a loop has taken a step.
     */
    private var charIndex: Int = 0
    var job: Job? = null
    var complete: (() -> Unit)? = null

    /**
     * 文字打印出来
     */
    fun animateText(text: String) {
        // Cancels a running animation so two loops never write to the same view.
        job?.cancel()
        typingDelay = 50
        mText = text
        charIndex = 0
        // The whole text is set right away, wrapped in a font tag, before the first step.
        setText(Html.fromHtml("<font color='${Color.TRANSPARENT}'>$text</font>"))
        complete = null
        // Without an AppCompatActivity context there is no scope, so the full text is shown at
        // once.
        val lifecycleScope = (context as? AppCompatActivity)?.lifecycleScope
        if (lifecycleScope != null) {
            job = lifecycleScope.launch {
                // Example with "abc": charIndex 1 and 2 reveal one and two characters; at 3 the
                // visible length is capped at 2, the loop ends, and setText(mText) shows the last
                // one. An empty string skips the loop.
                while (charIndex <= mText.length - INCREATE_STEP) {
                    charIndex += INCREATE_STEP

                    val t = mText.subSequence(
                        0,
                        minOf(
                            charIndex,
                            mText.length - 1
                        )
                    )

                    setText(SpannableString(mText).apply {
                        setSpan(
                            ForegroundColorSpan(Color.argb(0, 255, 255, 255)),
                            t.length,
                            this.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    })

                    delay(typingDelay)
                }

                setText(mText)
            }
        } else {
            setText(mText)
        }


    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Detaching cancels the loop, so without this a reattached view would keep showing partial
        // text.
        if (::mText.isInitialized && charIndex > 0) setText(mText)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        job?.cancel()
        complete?.invoke()
    }

}
