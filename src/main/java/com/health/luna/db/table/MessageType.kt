/*
 * Lists the int codes lint accepts for a message type; the annotation is kept only in source, so
 * stored and compiled values are plain ints.
 */
package com.health.luna.db.table

import androidx.annotation.IntDef

//消息类型
@IntDef(
    MessageType.TEXT,
    MessageType.AI_TEXT,
    MessageType.EVALUATE,
    MessageType.EVALUATE_RESULT,
    MessageType.ANSWER_LINK_QUESTION,
    MessageType.UNKNOWN
)
@Retention(AnnotationRetention.SOURCE)
annotation class MessageType {
    companion object {

        /**
         * Lies below the 0 to 4 range used by the other codes.
         */
        const val UNKNOWN = -1

        //纯文本
        const val TEXT = 0

        //AI文本
        const val AI_TEXT = 1

        //点评
        const val EVALUATE = 2

        //点评结果
        const val EVALUATE_RESULT = 3

        //推荐问题
        const val ANSWER_LINK_QUESTION = 4
    }
}
