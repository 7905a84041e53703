/*
 * Empty callback, for where a () -> Unit must do nothing.
 */
package com.health.luna.ui.main

val DealAppWidgetDialogNoop: () -> Unit =
    { }
