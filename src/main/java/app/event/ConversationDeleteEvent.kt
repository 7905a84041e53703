package app.event

/** Posted after an AI doctor conversation is deleted; an open chat of that id closes. */
class ConversationDeleteEvent(val conversationId: Int)
