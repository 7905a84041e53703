package com.health.luna.ui.newbie.viewmodel

import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.base.BaseViewModel

class NewbiePickerViewModel : BaseViewModel() {
    /**
     * Both lengths are copied from SysarioRepository once, when the view model is created.
     */
    var periodLength = SysarioRepository.sysarioDays
    var cycleLength = SysarioRepository.cycleDays
    var options: List<String>? = null
    var isSelected = false
    var isLoading = false

    /** The period days picked on the date page; null until Next is tapped there. */
    var selectedDates: List<String>? = null
    var skipCycleLength = false
    var skipPeriodLength = false
}
