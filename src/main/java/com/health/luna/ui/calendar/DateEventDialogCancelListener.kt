/*
 * On dialog cancel, calls showAdThenCallback on the held DateEventDialog with a callback that does
 * nothing.
 */
package com.health.luna.ui.calendar

import android.content.DialogInterface

internal class DateEventDialogCancelListener(
    private val dateEventDialog: DateEventDialog
) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        dateEventDialog.showAdThenCallback { }
    }
}
