/*
 * Suspend action that asks the sleep record view to refresh.
 */
package com.health.luna.business.sleep.report

class RefreshViewAltAction(private val view: SleepRecordAssemblyView) {

    suspend operator fun invoke(){
        view.refreshView()
    }
}
