package app.zalvonor.ui

/** The chat screen behind the input panel: decides whether the panel keeps touches from its children. */
interface ChatUiProxy {
    fun shouldIntercept(): Boolean
}
