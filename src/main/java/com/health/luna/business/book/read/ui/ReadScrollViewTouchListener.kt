/*
 * Turns a vertical drag over a chapter that fits on screen into loading the neighbouring chapter,
 * since such a list cannot scroll far enough to reach the scroll listener's end checks.
 * ACTION_DOWN stores temY and sets touchLoad. ACTION_UP clears the flag for an empty list, a drag
 * of 10 px or less, or pages taller in total than mVisibleHeight. If the flag is still set, a drag
 * down loads the previous chapter, a drag up loads the next, and the event is intercepted.
 */
package com.health.luna.business.book.read.ui

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ReadScrollViewTouchListener(private val readScrollView: ReadScrollView) :
    RecyclerView.OnItemTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        readScrollView.run{
            when (e.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchLoad = true
                    temY = e.y
                }

                MotionEvent.ACTION_UP -> {
                    run {
                        if (readAdapter.pages == null || readAdapter.pages!!.isEmpty()) {
                            touchLoad = false
                            return@run
                        }
                        // Sums page heights until they pass the visible height, e.g. pages of 300
                        // and 400 with mVisibleHeight 1000 never pass it, so touchLoad stays true.
                        if (abs(temY - e.y) > 10f) {
                            var fullHeight = 0
                            for (page in readAdapter.pages!!) {
                                fullHeight += page.scrollHeight
                                if (fullHeight > iPageView.pageConfig.mVisibleHeight) {
                                    touchLoad = false
                                    break
                                }
                            }
                        } else {
                            touchLoad = false
                        }
                    }

                    if (touchLoad) {
                        // A larger Y on release means the finger moved down, which loads the
                        // previous chapter; equal Y loads nothing.
                        if (e.y > temY) {
                            ReadScrollView.tryLoadPrev(this)
                            return true
                        } else if (e.y < temY) {
                            ReadScrollView.tryLoadNext(this)
                            return true
                        }
                    }
                }
            }
            return false
        }
    }

    /**
     * Intercepted events need no handling here, because loading happens in onInterceptTouchEvent.
     */
    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
}
