/*
 * A source-only int annotation that limits a value to three slide states: none, left-right or
 * up-down.
 */
package com.health.luna.model.chart

import androidx.annotation.IntDef

@IntDef(SlideState.NONE, SlideState.LEFT_AND_RIGHT, SlideState.UP_AND_DOWN)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class SlideState {
    companion object {
        /**
         * 未滑动状态
         */
        const val NONE = 0

        /**
         * 左右滑动
         */
        const val LEFT_AND_RIGHT = 1

        /**
         * 上下滑动
         */
        const val UP_AND_DOWN = 2
    }
}
