package daytime

import java.util.Calendar

/**
 * Parts of the day for the wake-up greeting, by hour in the device's time zone: morning 6–11,
 * noon (pm) 12–13, evening 18–5; the hours left (14–17) are the afternoon.
 */
object DayPeriod {

    private fun hourOf(time: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = time
        return calendar.get(Calendar.HOUR_OF_DAY)
    }

    fun isMorning(time: Long): Boolean = hourOf(time) in 6..11

    fun isPm(time: Long): Boolean = hourOf(time) in 12..13

    fun isEvening(time: Long): Boolean {
        val hour = hourOf(time)
        return hour >= 18 || hour < 6
    }
}
