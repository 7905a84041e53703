/*
 * Clears the loading flag on the shared sleep record view.
 */
package com.health.luna.business.sleep.report

class HideLoadingAction(private val view: SleepRecordAssemblyView) {

    suspend operator fun invoke(){
        view.isLoading = false
    }
}
