/*
 * Defines the source-only int codes allowed for a message status, so lint can flag any other int
 * passed where this annotation is used.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

//消息状态
@IntDef(
    MessageStatus.RECEIVING,
    MessageStatus.NORMAL,
    MessageStatus.NET_ERROR,
    MessageStatus.AD,
)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageStatus {
    companion object {
        //接收(AI回复)中
        const val RECEIVING = 0

        //已回复
        const val NORMAL = 1

        //失败状态
        const val NET_ERROR = 2

        //广告
        const val AD = 3
    }
}
