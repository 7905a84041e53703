/*
 * Function value that ignores its dialog argument and calls MainAction.execute().
 */
package com.health.luna.ui.main

import androidx.fragment.app.DialogFragment

val CreateObserverDialogAction: (DialogFragment) -> Unit =
    { _: DialogFragment -> MainAction.execute() }
