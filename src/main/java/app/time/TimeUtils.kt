package app.time

/** The app's clock. */
object TimeUtils {
    /** Now, in ms. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
