/*
 * Converts between epoch-millisecond timestamps, Date, Calendar, LocalDate and date strings, and
 * derives day, week and month boundaries from a timestamp. Most methods build a fresh Calendar in
 * the device's default time zone, overwrite selected fields and read back timeInMillis, so results
 * depend on that zone. String input is mostly yyyy-MM-dd. parseDate is the common entry that
 * formatDateString, formatDateSmart and formatDateRange use before handing a Date to formatDate.
 * Localized patterns are read from the current activity, or from the application when no activity
 * exists. The single dateTimeFormat instance is shared by formatDefault and parseDefaultTime.
 */
package util

import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
//获取时间戳所在月份的range(当月1日 0点 到 当月最后一天 23点59分59秒999)
fun getMonthRange(time: Long): Pair<Long, Long> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    val start = calendar.timeInMillis
    // Example: any time on 15 Feb 2024 gives a start of 1 Feb 00:00:00.000. Adding a month gives 1
    // Mar, stepping back a day gives 29 Feb, and the clock is then set to 23:59:59.999.
    calendar.add(Calendar.MONTH, 1)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.add(Calendar.DAY_OF_MONTH, -1)
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    val end = calendar.timeInMillis

    return Pair(start, end)
}

/**
 * Moves time by one unit of the given Calendar field, backward when back is true. Calendar.add
 * pins the day to the target month's length, so shifting MONTH back from 31 March lands on the
 * last day of February.
 */
fun shiftCalendarField(field: Int, time: Long, back: Boolean): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    if (back) calendar.add(field, -1) else calendar.add(field, 1)
    return calendar.timeInMillis
}

//获取秒
fun getSecond(time: Long): Int {
    val date = Date(time)
    val calendar = getCalendar()
    calendar.time = date
    return calendar.get(Calendar.SECOND)
}


//获取日期差
fun diffByUnit(startTime: Long, endTime: Long, unit: Int): Long {
    val d1 = Date(startTime)
    val d2 = Date(endTime)
    val diff = d2.time - d1.time
    // Integer division truncates before abs. With unit = 86,400,000, a gap of 1.9 days gives 1.
    // The order of the two timestamps does not matter, and a unit of zero throws
    // ArithmeticException.
    return Math.abs(diff / unit)
}

//获取任意基点日 0点0分的时间戳
fun getTimeOfBaseDay(time: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.timeInMillis = time
    // Keeps the month and day from time but moves the year to 1900 and zeroes the clock. So 5 Mar
    // 2021 10:30 and 5 Mar 2024 08:00 both map to 5 Mar 1900 00:00, a negative timestamp. 1900 has
    // no 29 February, so the lenient Calendar rolls that date to 1 March.
    calendar.set(Calendar.YEAR, 1900)
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}


/**
 * Keeps the local date of millSeconds and replaces the clock fields. Out-of-range values roll over
 * leniently, so hour 24 becomes 00:00 of the next day.
 */
fun setTimeOfDay(millSeconds: Long, hour: Int, min: Int, seconds: Int, millis: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.timeInMillis = millSeconds
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, min)
    calendar.set(Calendar.SECOND, seconds)
    calendar.set(Calendar.MILLISECOND, millis)
    return calendar.timeInMillis
}

fun setTimeOfDaySeconds(millSeconds: Long, hour: Int, min: Int, seconds: Int): Long {
    return setTimeOfDay(millSeconds, hour, min, seconds, 0)
}

//根据传入时间戳得到当天结束时间戳(23:59:59:999)
fun getEndOfDay(millSeconds: Long?): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    // With a null argument the calendar stays cleared, which is 1 January 1970 in the local zone,
    // so the result is 23:59:59.999 of that day.
    if (millSeconds != null) calendar.timeInMillis = millSeconds
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.timeInMillis
}


//根据传入时间戳得到当天开始时间戳(00:00:00)
fun getStartOfDay(millSeconds: Long?): Long {
    val calendar = Calendar.getInstance()
    // Unlike getEndOfDay there is no clear(), so a null argument starts from now and yields the
    // start of the current day.
    if (millSeconds != null) calendar.timeInMillis = millSeconds
    calendar.set(Calendar.HOUR_OF_DAY, 0)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

//获取hour:min
fun getTimeOfDay(timeStamp: Long?, hour: Int, min: Int): Long {
    val calendar = Calendar.getInstance()
    // A null timeStamp throws a NullPointerException from the !! operator.
    calendar.timeInMillis = timeStamp!!
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, min)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

//根据时间戳获取星期几
fun getWeekdayName(time: Long): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = time
    // Names are read from CustomApp.instance resources rather than the current activity. The else
    // branch only keeps the when exhaustive, since DAY_OF_WEEK has seven values.
    val weekday = when (calendar.get(Calendar.DAY_OF_WEEK)) {
        Calendar.SUNDAY -> CustomApp.instance.resources.getString(R.string.App_Date_Sunday)
        Calendar.MONDAY -> CustomApp.instance.resources.getString(R.string.App_Date_Monday)
        Calendar.TUESDAY -> CustomApp.instance.resources.getString(R.string.App_Date_Tuesday)
        Calendar.WEDNESDAY -> CustomApp.instance.resources.getString(R.string.App_Date_Wednesday)
        Calendar.THURSDAY -> CustomApp.instance.resources.getString(R.string.App_Date_Thursday)
        Calendar.FRIDAY -> CustomApp.instance.resources.getString(R.string.App_Date_Friday)
        Calendar.SATURDAY -> CustomApp.instance.resources.getString(R.string.App_Date_Saturday)
        else -> ""
    }
    return weekday
}

//判断2时间戳表示的 是否是同一天的日期
fun isSameDay(date1: Long, date2: Long): Boolean {
    val day1 = Date(date1)
    val day2 = Date(date2)
    val cal1 = getCalendar()
    cal1.time = day1
    val cal2 = getCalendar()
    cal2.time = day2
    // Era, year and day-of-year are compared in the local zone. So 23:59 and 00:01 on consecutive
    // days differ, while any two instants within one local day match.
    val isSameEra = cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
    val isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    val isSameDay = cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR)

    return isSameEra && isSameYear && isSameDay
}

//判断 传入的日期是否是当天
fun isToday(date: Long): Boolean {
    val currentDaySW = Calendar.getInstance()
    // Starts from the current instant and zeroes the clock fields to get today's local midnight.
    currentDaySW.set(Calendar.HOUR_OF_DAY, 0)
    currentDaySW.set(Calendar.SECOND, 0)
    currentDaySW.set(Calendar.MINUTE, 0)
    currentDaySW.set(Calendar.MILLISECOND, 0)
    val currentDayMS = currentDaySW.timeInMillis
    // Accepts the half-open range from midnight up to midnight plus 86,400,000 ms. Midnight itself
    // counts; exactly 24 hours later does not.
    return !(date < currentDayMS || date >= currentDayMS + 24 * 3600 * 1000)
}

//时长的格式化,以分:秒的格式 显示
fun formatDuration(millis: Long): String {
    // Minutes are not wrapped into hours, so 3,725,000 ms (62 min 5 s) gives 62:05. Values below
    // 10 get one leading zero.
    val totalSeconds = millis / 1000
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    val minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
    val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"
    return "$minutesStr:$secondsStr"
}

/**
 * 格式化时间戳到指定格式字符串
 * @param millis 时间戳(毫秒)
 * @param pattern 日期格式模式
 * @return 格式化后的字符串
 */
fun formatDateWithPattern(millis: Long, pattern: String): String {
    // Locale.ENGLISH fixes month and day names regardless of the device language. An invalid
    // pattern makes the SimpleDateFormat constructor throw IllegalArgumentException.
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(Date(millis))
}

/**
 * 默认格式化(完整日期时间)
 * @param millis 时间戳(毫秒)
 * @return 格式化后的字符串，格式：yyyy-MM-dd HH:mm:ss
 */
fun formatDefault(millis: Long): String {
    return dateTimeFormat.format(Date(millis))
}

/**
 * One formatter instance shared by formatDefault and parseDefaultTime, instead of a new one per
 * call.
 */
val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
const val dotDatePattern = "yyyy.MM.dd"
const val monthDayPattern = "MM.dd"
const val yearMonthPattern = "yyyy.MM"

/**
 * 将日期字符串往后移动指定天数
 * @param date 原日期字符串(yyyy-MM-dd)
 * @param daysToAdd 要添加的天数(可为负数表示往前移动)
 * @return 新的日期字符串(yyyy-MM-dd)
 */
fun addDays(date: String, daysToAdd: Long): String {
    // Example: 2024-02-28 plus 2 gives 2024-03-01. Input that does not match yyyy-MM-dd throws
    // DateTimeParseException, which is not caught here.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
    val localDate = LocalDate.parse(date, formatter)
    val newDate = localDate.plusDays(daysToAdd)
    return newDate.format(formatter)
}

/**
 * 将传入的时间字符串解析为相应的Date，时间字符串为 yyyy-MM-dd 格式
 * @param timeStr 时间字符串 格式：yyyy-MM-dd
 * @return 解析失败返回null，成功返回Date
 */
fun parseDate(timeStr: String): Date? {
    return try {
        // SimpleDateFormat is lenient by default, so 2024-02-30 parses as 1 March. Parsing stops
        // at the end of the pattern, so trailing text is ignored. The result is local midnight of
        // that date.
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(timeStr)
    } catch (e: ParseException) {
        e.printStackTrace()
        null
    }
}

/**
 * 将传入的时间字符串解析为相应的时间戳
 * @param timeStr 时间字符串
 * @param format 时间字符串的格式
 * @return 解析失败返回 -1，成功返回毫秒级时间戳
 */
fun parseTimeMillis(timeStr: String, format: String): Long {
    return try {
        val sdf = SimpleDateFormat(format, Locale.ENGLISH)
        // An invalid format string throws IllegalArgumentException from the constructor; only
        // ParseException is caught.
        sdf.parse(timeStr).time
    } catch (e: ParseException) {
        e.printStackTrace()
        -1
    }
}

/**
 * 将传入的时间字符串解析为相应的时间戳
 * @param timeStr 时间字符串 格式：yyyy-MM-dd HH:mm:ss
 * @return 解析失败返回 -1，成功返回毫秒级时间戳
 */
fun parseDefaultTime(timeStr: String): Long {
    try {
        // Parses with the shared dateTimeFormat. On failure it prints the stack trace and falls
        // through to -1.
        return dateTimeFormat.parse(timeStr).time
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return -1
}


/**
 * 计算两个日期字符串之间的天数差
 * @param date1 第一个日期字符串(yyyy-MM-dd)
 * @param date2 第二个日期字符串(yyyy-MM-dd)
 * @return 日期差(date2 - date1)，单位：天。如果date2在date1之后，返回正数
 */
fun daysBetween(date1: String, date2: String): Long {
    // LocalDate.parse without a formatter expects ISO yyyy-MM-dd. Example: from 2024-02-27 to
    // 2024-03-01 gives 3, and swapping the arguments gives -3.
    val startDate = LocalDate.parse(date1)
    val endDate = LocalDate.parse(date2)
    return ChronoUnit.DAYS.between(startDate, endDate)
}

//获取1970年1月1日同一时分的时间戳(秒和毫秒清零)
fun getTimeOfEpochDay(time: Long): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.timeInMillis = time
    // Moves the local hour and minute onto 1 January 1970 and drops seconds, so 14:35:20 on any
    // day becomes 14:35:00 on that date. This is the same base day getTimeFromHourMinute uses, so
    // results of the two can be compared.
    calendar.set(Calendar.YEAR, 1970)
    calendar.set(Calendar.MONTH, 0)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

//从时分获得时间戳(用于只设置时分 跟具体日期无关的场景)
fun getTimeFromHourMinute(hour: Int?, minutes: Int?): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    calendar.set(Calendar.YEAR, 1970)
    calendar.set(Calendar.MONTH, 0)
    calendar.set(Calendar.DAY_OF_MONTH, 1)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    // A null hour or minute leaves that field at 0 after clear(). For example, (9, null) gives
    // 09:00 local on 1 January 1970.
    hour?.let { calendar.set(Calendar.HOUR_OF_DAY, hour) }
    minutes?.let { calendar.set(Calendar.MINUTE, minutes) }
    return calendar.timeInMillis
}

//比较两个日期的大小
fun compareDates(date1: String, date2: String): Int {
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ENGLISH)
    val localDate1 = LocalDate.parse(date1, formatter)
    val localDate2 = LocalDate.parse(date2, formatter)
    // Only the sign is meaningful. LocalDate.compareTo returns a year, month or day difference,
    // not a count of days.
    return localDate1.compareTo(localDate2)
}

//日期字符串解析为LocalDate
fun parseLocalDate(dateStr: String): LocalDate {
    // An unparsable string falls back to the current date rather than failing. The Calendar round
    // trip reads the local date of the parsed midnight, adding 1 because Calendar months start at
    // 0.
    val date = parseDate(dateStr) ?: Date()
    val c = Calendar.getInstance()
    c.timeInMillis = date.time
    return LocalDate.of(
        c.get(Calendar.YEAR),
        c.get(Calendar.MONTH) + 1,
        c.get(Calendar.DAY_OF_MONTH)
    )
}

//格式化日期字符串
fun formatDateString(dateStr: String, pattern: String): String {
    // Returns an empty string for an unparsable date. If SimpleDateFormat rejects the pattern,
    // yyyy/M/d is used instead, so 2024-03-05 becomes 2024/3/5.
    val date = parseDate(dateStr) ?: return ""
    return try {
        formatDate(pattern, date)
    } catch (e: IllegalArgumentException) {
        // 异常时使用默认格式
        formatDate("yyyy/M/d", date)
    }
}
fun formatDateLocalized(dateStr: String?): String {
    val activity = ActivityStackManager.getCurrentActivity()
    val context =activity ?: CustomApp.instance
    // The pattern comes from the current activity when one exists, else from the application. A
    // null dateStr throws from the !! operator.
    return formatDateString(dateStr!!, context.getString(R.string.App_DateFormat2))
}
//当前年份使用App_DateFormat2格式，非当前年份使用App_DateFormat1格式
fun formatDateSmart(dateStr: String): String {
    val date = parseDate(dateStr) ?: return ""
    val now = Date()

    // Date.year is years since 1900 in the local zone for both values, so this compares calendar
    // years.
    val isCurrentYear = date.year == now.year

    val pattern = if (isCurrentYear) {
        val activity = ActivityStackManager.getCurrentActivity()
        val context =activity ?: CustomApp.instance
        context.getString( R.string.App_DateFormat2)
    } else {
        val activity = ActivityStackManager.getCurrentActivity()
        val context =activity ?: CustomApp.instance
        context.getString(R.string.App_DateFormat1)
    }
    return formatDate(pattern, date)
}

//将毫秒时间戳,转换为  时,分 的组成
fun getHourMinute(millis: Long): Pair<Int, Int> {
    val total_s = millis / 1000
    val total_m = total_s / 60
    var hour = total_m / 60
    var minute = total_m % 60
    // A positive duration under one minute is shown as 1 minute so it never reads as zero. 30,000
    // ms gives (0, 1), while 3,725,000 ms gives (1, 2) with the 5 seconds dropped. Hours are not
    // capped at 24.
    if (millis > 0 && hour == 0L && minute == 0L) minute = 1
    return kotlin.Pair(hour.toInt(), minute.toInt())
}

fun formatHourMinute(millis: Long): String {
    // Reads the local clock time of an instant, unlike getHourMinute, which splits a duration.
    // String.format uses the default locale.
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = millis
    val hour =  calendar.get(Calendar.HOUR_OF_DAY)
    val minute = calendar.get(Calendar.MINUTE)
    return String.format("%02d:%02d", hour, minute)
}

fun formatDate(pattern: String?, date: Date?): String {
    // A null date gives an empty string. A null or invalid pattern makes the constructor throw;
    // formatDateString relies on the IllegalArgumentException for its fallback.
    if (date == null) return ""
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(date)
}

fun formatMillis(millis: Long, pattern: String): String {
    // Same output as formatDateWithPattern for the same arguments.
    val date = Date(millis)
    val sdf = SimpleDateFormat(pattern, Locale.ENGLISH)
    return sdf.format(date)
}

/**
 * 获取年龄
 *
 * @param birthDay 生日
 * @param now 今天
 * @return 年龄
 * @throws IllegalArgumentException 如果 birthDay 在 now 之后，则抛出异常
 */
fun getAge(birthDay: Date, now: Date): Int {
    val cal = Calendar.getInstance()

    cal.time = now
    if (cal.before(birthDay)) {//出生日期晚于当前时间，无法计算
        throw IllegalArgumentException("The birthDay is before Now." + "It's unbelievable!")
    }

    val yearNow = cal.get(Calendar.YEAR)
    val monthNow = cal.get(Calendar.MONTH)
    val dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH)

    cal.time = birthDay
    val yearBirth = cal.get(Calendar.YEAR)
    val monthBirth = cal.get(Calendar.MONTH)
    val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)

    var age = yearNow - yearBirth
    // Age drops by one when the birth month has not yet come, or when it is the birth month and
    // the day is still ahead. Born 2000-06-15, on 2024-06-14 this gives 23, and on 2024-06-15 it
    // gives 24. Both dates are read in the local zone.
    if (monthNow <= monthBirth) {
        if (monthNow != monthBirth) {
            age--
        } else {
            if (dayOfMonthNow < dayOfMonthBirth) age--
        }
    }
    return age
}

fun getCalendar(): Calendar {
    // Returns a new Calendar on each call, in the default zone and locale, so callers may change
    // its fields without affecting each other.
    return Calendar.getInstance()
}

//获取hour的基点日 0分 0秒
fun getTimeOfHour(hour: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.clear()
    // After clear() the date is 1 January 1970 local, so hour 9 gives 09:00:00.000 on that day.
    // Unlike getTimeFromHourMinute, minutes are always zero.
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, 0)
    calendar.set(Calendar.SECOND, 0)
    return calendar.timeInMillis
}

//根据传入的时间戳，得到一周的列表时间戳
fun getWeekMillis(timeStamp: Long): ArrayList<Long> {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = timeStamp
    calendar.firstDayOfWeek = Calendar.SUNDAY
    // With Sunday as the first day, setting DAY_OF_WEEK to Sunday moves to the Sunday that opens
    // the week containing timeStamp.
    calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
    val time = ArrayList<Long>()
    for (i in 0..6) {
        // Only the first iteration zeroes the clock. Later days keep that midnight, and the
        // seventh is set to 23:59:59.999, so the seven values run from the week's first to its
        // last millisecond.
        if (i == 0) {
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
        }
        if (i == 6) {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
        }
        time.add(calendar.timeInMillis)
        // Adding to DAY_OF_MONTH rolls into the next month or year when needed.
        calendar.add(//获取本月下一天
            Calendar.DAY_OF_MONTH, 1
        )
    }
    return time
}

fun getEndOfDayAt(millSeconds: Long?): Long {
    // Same as getEndOfDay, including 1 January 1970 when the argument is null.
    val calendar = Calendar.getInstance()
    calendar.clear()
    if (millSeconds != null) calendar.timeInMillis = millSeconds
    calendar.set(Calendar.HOUR_OF_DAY, 23)
    calendar.set(Calendar.MINUTE, 59)
    calendar.set(Calendar.SECOND, 59)
    calendar.set(Calendar.MILLISECOND, 999)
    return calendar.timeInMillis
}

//获取日
fun getDayOfMonth(time: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.setTime(Date(time))
    return calendar.get(Calendar.DAY_OF_MONTH)
}

//获取 一周的第n天
//注意Calendar中sunday是1,这里转换为7,其余减1
fun getDayOfWeekIndex(time: Long): Int {
    val calendar = Calendar.getInstance()
    calendar.setTime(Date(time))
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)
    // Example: Monday 2 gives 1 and Saturday 7 gives 6, a Monday-first index from 1 to 7.
    return if (dayOfWeek == 1) 7 else dayOfWeek - 1

}

//获取日期相差的天数
fun getDaysBetween(milli1: Long, milli2: Long): Long {
    val calendar1 = Calendar.getInstance()
    calendar1.timeInMillis = milli1

    val calendar2 = Calendar.getInstance()
    calendar2.timeInMillis = milli2

    calendar1.set(Calendar.HOUR_OF_DAY, 0)
    calendar1.set(Calendar.MINUTE, 0)
    calendar1.set(Calendar.SECOND, 0)
    calendar1.set(Calendar.MILLISECOND, 0)

    calendar2.set(Calendar.HOUR_OF_DAY, 0)
    calendar2.set(Calendar.MINUTE, 0)
    calendar2.set(Calendar.SECOND, 0)
    calendar2.set(Calendar.MILLISECOND, 0)

    val startTime = calendar2.timeInMillis
    val endTime = calendar1.timeInMillis
    // Both sides are moved to local midnight first, so 23:00 one day and 01:00 the next count as
    // 1. Rounding absorbs 23- or 25-hour days at daylight-saving changes. The result is never
    // negative.
    return Math.round(Math.abs(endTime - startTime).toDouble() / (1000 * 60 * 60 * 24))
}

/**
 * 格式化日期范围
 *
 * @param startDate 开始日期
 * @param endDate 结束日期
 */
fun formatDateRange(startDate: String, endDate: String): String {
    // 1. 解析输入日期字符串为Date对象
    val start = parseDate(startDate)
    val end = parseDate(endDate)
    // Both ends must parse, or the result is empty.
    if (start == null || end == null) return ""

    // 2. 如果开始年份等于当前年份，使用App_DateFormat2，否则使用App_DateFormat1
    val now = Date()
    val currentYear = now.year
    val startYear = start.year

    val activity = ActivityStackManager.getCurrentActivity()
    val context = activity ?: CustomApp.instance
    // The pattern is chosen by the start year only, so the end is printed with the same pattern
    // even when it falls in another year.
    val pattern: String =context.getString(
        if (startYear == currentYear)
            R.string.App_DateFormat2
        else
            R.string.App_DateFormat1)
    // 使用已有的formatDate函数格式化日期
    return formatDate(pattern, start) +  "-" + formatDate(pattern, end)
}

/**
 * 格式化毫秒时间戳为指定格式
 *
 * @param timeMillis 毫秒时间戳
 * @param format 日期格式模式
 * @return 格式化后的时间字符串
 */
fun formatMillisWith(timeMillis: Long, format: String): String {
    val date = Date(timeMillis)
    // Unlike formatMillis, this formatter uses the device's default locale, so month names follow
    // the device language.
    val sdf = SimpleDateFormat(format)
    return sdf.format(date)
}

/**
 * 格式化时间戳为 yyyy-MM-dd
 *
 * @param millis 毫秒时间戳
 * @return 格式化后的时间字符串
 */
fun formatIsoDate(millis: Long): String {
    // Formats the local date of millis; parseDate turns the result back into that date's local
    // midnight.
    return SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date(millis))
}

//日期获取小时数
fun getHourOfDate(date: Date): Int {
    val cal = getCalendar()
    cal.time = date
    // Hour of the day, 0 to 23, in the local zone.
    return cal[Calendar.HOUR_OF_DAY] //小时
}

// 获取传入毫秒时间转换后的日期分钟数
fun getMinuteOfMillis(millis: Long): Int {
    val date = Date(millis)
    // Delegates to getMinuteOfDate, which reads the local minute, 0 to 59.
    return getMinuteOfDate(date)
}

//日期获取分钟数
fun getMinuteOfDate(date: Date): Int {
    val calendar = getCalendar()
    calendar.time = date
    return calendar[Calendar.MINUTE] //分钟
}
}
