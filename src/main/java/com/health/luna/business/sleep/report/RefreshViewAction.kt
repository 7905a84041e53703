/*
 * Asks the shared sleep record view to redraw itself from a suspend call.
 */
package com.health.luna.business.sleep.report

class RefreshViewAction(private val view: SleepRecordAssemblyView) {

    suspend operator fun invoke(){
        view.refreshView()
    }
}
