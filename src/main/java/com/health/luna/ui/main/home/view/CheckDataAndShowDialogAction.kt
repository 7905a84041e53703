/*
 * Callback that runs checkDataAndShowDialog on an IO coroutine tied to the host activity.
 */
package com.health.luna.ui.main.home.view

private class CheckDataAndShowDialogAction(
    private val receiver: HomeTopSysarioAssemblyView
) : () -> Unit {
    override fun invoke() {
        receiver.launchIoOnActivity {
            receiver.checkDataAndShowDialog()
        }
    }
}
