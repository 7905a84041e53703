package app.splash

/** 简单 Runnable 适配器 */
class RunnableAction(val action: () -> Unit) : Runnable {
    /**
     * Turns a lambda into a Runnable that can be posted and later removed.
     */
    override fun run() = action()
}
