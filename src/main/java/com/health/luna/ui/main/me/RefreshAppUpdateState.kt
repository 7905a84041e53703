package com.health.luna.ui.main.me

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.update.VersionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Refresh app update badge state
 */
suspend fun MeFragment.refreshAppUpdateState() {
    // Update the "App_update" item's red dot state
    menuItems.find { it.name == R.string.App_update }?.let { mineMenuItem ->
        mineMenuItem.isShowRed = VersionManager.shouldShowUpdateDialog() == true
    }
    // Refresh UI to show updated state
    withContext(Dispatchers.Main) {
        // The red-dot flag is set in the caller's context. Only the list hand-off and full redraw
        // run on Main, and both are skipped while no adapter exists.
        mineAdapter?.let { adapter ->
            adapter.itemList = menuItems
            adapter.notifyDataSetChanged()
        }
    }
}
