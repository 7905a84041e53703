/*
 * Parameterless function value that calls MainAction.execute() each time it is invoked.
 */
package com.health.luna.ui.main

val CreateObserverMainAction: () -> Unit =
    { -> MainAction.execute() }
