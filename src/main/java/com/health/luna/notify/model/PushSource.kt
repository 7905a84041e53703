/*
 * Pairs each push trigger with an integer status; Normal and ALL both use 0.
 */
package com.health.luna.notify.model

enum class PushSource(val status: Int) {
    ActionScreenOn(3),
    ActionUnlock(4),

    ActionBackGround(6),
    ActionForeground(7),
    ActionFCM(8),
    ActionAlarm(9),
    StatusLock(1),
    StatusLight(2),

    Normal(0),
    ALL(0),
    Resident(5)
}
