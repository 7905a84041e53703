package app.ui.aidoctor

/** The chat screen as its input panel sees it. */
interface AiChatHost {
    /** True while an AI answer is still coming in; the panel then keeps touches to itself. */
    fun hasPendingAiReply(): Boolean
}
