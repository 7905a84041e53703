/*
 * Suspend extension on MeFragment that only delegates to updateSyncTime.
 */
package com.health.luna.ui.main.me

suspend fun MeFragment.syncTimeOnExit() {
    updateSyncTime()
}
