package chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.health.luna.db.table.AIDoctorMessageEntity
import com.health.luna.model.DataType

/** One row of the AI doctor chat: a stored message, laid out by its direction and kind. */
class AiDoctorChatItem(var message: AIDoctorMessageEntity) : MultiItemEntity {
    /**
     * Recomputed on each read, so it follows changes to message. A sent message always uses the send
     * layout; a received one uses the evaluation (msgType 2) or result (msgType 3) layout, else the
     * plain one.
     */
    override val itemType: Int
        get() = if (message.direct == 0) {
            DataType.CHAT_SEND.ordinal
        } else if (message.content?.msgType == 2) {
            DataType.CHAT_RECEIVER_EVALUATE.ordinal
        } else if (message.content?.msgType == 3) {
            DataType.CHAT_RECEIVER_RESULT.ordinal
        } else {
            DataType.CHAT_RECEIVER.ordinal
        }
}
