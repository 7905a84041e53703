/*
 * Check-in states a MarkEntity can hold: marked or timed out.
 */
package com.health.luna.db.table

enum class MarkState {
    MARK,               //打卡
    OUT_OF_DATE         //超时
}
