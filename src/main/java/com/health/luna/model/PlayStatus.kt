/*
 * Supplies integer codes 0 to 2 for stop, play and pause as companion constants; the annotation is
 * kept only in source.
 */
package com.health.luna.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 播放状态
 */
@Retention(AnnotationRetention.SOURCE)
@Target()
annotation class PlayStatus {
    companion object {
        const val STOP = 0
        const val PLAY = 1
        const val PAUSE = 2
    }
}
