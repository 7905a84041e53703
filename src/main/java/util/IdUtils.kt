package util

/** Placement ids as the ad managers key them. */
object IdUtils {
    /** The ids a load names, joined into the one placement id its ad is kept under. */
    @JvmStatic
    fun joinIds(ids: Array<out String?>): String = ids.filterNotNull().joinToString(",")
}
