/*
 * Counts the days in a month for pickers, returning 0 on bad input, and leaves formatter creation
 * to subclasses.
 */
package app.holder

import com.library.picker.number.NumberPicker
import java.util.Calendar

abstract class DayPickerBase {

    abstract fun createFormatter(it: Int, picker: NumberPicker): PickerFormatter

    companion object {
        /**
         * 获取指定年月的天数
         */
        @JvmStatic
        fun getDaysInMonth(year:Int?, monthOfYear:Int?):Int{
            // Months are zero-based, so month 1 in a leap year gives 29.
            if ((year==null||monthOfYear==null)||year<=0||monthOfYear<0) return 0
            return try {
                val calendar = Calendar.getInstance()
                // Clearing resets the day to 1, so today's day of month cannot roll the date into
                // the next month.
                calendar.clear()
                calendar.set(Calendar.YEAR, year)
                calendar.set(Calendar.MONTH, monthOfYear)
                calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            } catch (ex:Exception){
                0
            }
        }

    }
}
