package app.time

import java.util.TimeZone
import java.util.concurrent.atomic.AtomicLong

/** The app's clock. */
object TimeUtils {
    private val lastId = AtomicLong()

    /** Now, in ms. */
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** A new id for a stored item: now in ms, raised past the last one so items made together differ. */
    fun nextId(): Long = lastId.updateAndGet { maxOf(it + 1, currentTimeMillis()) }

    /** The device's time-zone id, such as "Europe/Paris". */
    fun getTimeZoneId(): String = TimeZone.getDefault().id
}
