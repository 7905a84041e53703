/*
 * Maps a stored chat message to a list item type by picking one DataType ordinal.
 */
package app.chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.db.table.ZalvoNorMessageEntity
import com.health.luna.model.DataType

class ChatMessageItem(var message: ZalvoNorMessageEntity) : MultiItemEntity {
    override val itemType: Int
        get() {
            // Direction is checked first, so a sent message of any msgType is CHAT_SEND, and a
            // null content falls through to CHAT_RECEIVER.
            return if (message.direct == 0) { //发送
                DataType.CHAT_SEND.ordinal
            } else if (message.content?.msgType == 2) { //解读
                DataType.CHAT_RECEIVER_EVALUATE.ordinal
            } else if (message.content?.msgType == 3) {//结果
                DataType.CHAT_RECEIVER_RESULT.ordinal
            } else { //接收
                DataType.CHAT_RECEIVER.ordinal
            }
        }
}
