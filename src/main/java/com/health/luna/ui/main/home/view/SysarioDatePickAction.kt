/*
 * Picked-date callback for the date dialog: on an IO coroutine it sets needAnimator, formats the
 * millis as yyyy-MM-dd, and saves that as the sysario start date with the bean's sysario list.
 */
package com.health.luna.ui.main.home.view

import com.health.luna.model.ParseSchemeBean
import com.health.luna.repository.SysarioRepository
import util.DateUtils.formatMillis

class SysarioDatePickAction(
    private val view: HomeTopSysarioAssemblyView,
    private val bean: ParseSchemeBean
): (Long) -> Unit {
    override fun invoke(dateMillis: Long) {
        view.launchIoOnActivity {
            view.needAnimator = true
            SysarioRepository.saveSysarioStartDate(
                date = dateMillis.let {
                    formatMillis(it, "yyyy-MM-dd")
                },
                sysarioList = bean.sysarioList
            )
        }
    }
}
