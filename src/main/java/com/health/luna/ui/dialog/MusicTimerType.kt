package com.health.luna.ui.dialog

/**
 * Sleep timer of the music and noise players; its name is what AppSettings stores ("CANCEL", "MIN60").
 */
enum class MusicTimerType {
    CANCEL,
    MIN15,
    MIN30,
    MIN60
}
