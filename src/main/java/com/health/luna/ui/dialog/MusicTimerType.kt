package com.health.luna.ui.dialog

/** The sleep timer of the players: off, or stop after 15, 30 or 60 minutes (the ordinal is read as such). */
enum class MusicTimerType {
    CANCEL, MINUTE_15, MINUTE_30, MINUTE_60
}
