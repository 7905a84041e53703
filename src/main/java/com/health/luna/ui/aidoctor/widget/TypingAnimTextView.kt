/*
 * Reveals a string in this TextView a few characters at a time on the hosting activity's lifecycle
 * coroutine scope, then sets the full text and reports a completion state. animateText cancels any
 * earlier job, stores the text, delay and callbacks, and starts the loop. The attach and detach
 * overrides read that shared state to show the whole text or to report completion early.
 */
package com.health.luna.ui.aidoctor.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TypingAnimTextView  constructor(context:Context, attrs: AttributeSet)  :
    AppCompatTextView(context,attrs) {
    private lateinit var mText: String
    private var revealedLength: Int = INITIAL_STATE
    val INCREATE_STEP: Int = 3

    var job: Job? = null
    var complete: ((state: Int) -> Unit)? = null
    var checkShow: (() -> Boolean)? = null
    private var delayMillis: Long = 50

    /**
     * @param text              显示文本
     * @param delayMillis       刷新的频率:显示速度
     * @param skipTyping         未显示的item时直接显示全部文字
     * @param forceFull         处于未显示的item直接显示全部文字
     * @param checkShow         判断是否显示
     * @param complete          显示完调用
     */
    fun animateText(
        text: String,
        delayMillis: Long,
        skipTyping: Boolean,
        forceFull: Boolean,
        checkShow: (()  -> Boolean)?,
        complete: ((state: Int) -> Unit)?
    ) {
        // Cancelling first keeps two loops from writing to the view at once.
        job?.cancel()
        if (skipTyping || forceFull) {
            // Clearing complete means a later detach reports nothing for this instantly shown
            // text.
            this.complete = null
            this.mText = text
            setText(text)
            return
        }
        this.delayMillis = delayMillis
        this.mText = text
        revealedLength = INITIAL_STATE
        setText("")
        this.checkShow = checkShow
        this.complete = complete

        // Without an AppCompatActivity context there is no lifecycle scope, so the text appears at
        // once and complete is never called.
        if (context is AppCompatActivity) {

            job = (context as AppCompatActivity).lifecycleScope.launch{
                // For a 10-character text with step 3, revealedLength goes 3, 6, 9 and the loop
                // stops because 9 > 7, so 3, 6 and 9 characters show before the full text.
                while (revealedLength <= mText.length - INCREATE_STEP) {
                    revealedLength += INCREATE_STEP
                    // the shown part never reaches the last character; the full text is set after the loop
                    var end = revealedLength
                    if (end > mText.length - 1) {
                        end = mText.length - 1
                    }
                    setText(mText.subSequence(0, end))
                    delay(this@TypingAnimTextView.delayMillis)
                }
                setText(mText)
                // 0: typing finished normally
                complete?.invoke(0)
            }
        }else{
            setText(this.mText)
        }

    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a started typing loop makes revealedLength positive, so a re-attached view skips
        // straight to the whole text.
        if (::mText.isInitialized && revealedLength > INITIAL_STATE ) {
            setText(mText)
            if (checkShow?.invoke() == false) {
                // 1: completed on re-attach while not shown
                complete?.invoke(1)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // The scope belongs to the activity, not the view, so without this cancel the loop would
        // keep setting text on a detached view.
        if (job != null) {
            job!!.cancel()
        }
        // 2: completed on detach
        complete?.invoke(2)
        super.onDetachedFromWindow()
    }

    companion object{
         const val INITIAL_STATE = 0
    }
}
