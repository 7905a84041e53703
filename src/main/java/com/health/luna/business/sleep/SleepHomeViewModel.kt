/*
 * Keeps a private LiveData of one sleep record and a static helper that turns epoch milliseconds
 * into a 24-hour "HH:mm" string.
 */
package com.health.luna.business.sleep

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.health.luna.db.table.SleepEntity
import com.health.luna.ui.base.BaseViewModel
import java.text.SimpleDateFormat

class SleepHomeViewModel: BaseViewModel() {
    private val mSleepInfo = MutableLiveData<SleepEntity>()

    companion object {
        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatTime(time: Long): String {
            // The Long is read as epoch milliseconds in the device's default time zone, so 13:05
            // local time prints "13:05".
            return SimpleDateFormat("HH:mm").format(time)
        }
    }
}
