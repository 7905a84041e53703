/*
 * Suspend extension on MainActivity that switches to the main dispatcher and updates the red dots
 * on the bottom indicator's me and box items. The me dot shows only when
 * VersionManager.shouldShowUpdateDialog() is true, and the box dot shows unless
 * BoxFragment.hideBoxRedDot is set. Nothing changes unless the navigator is a CommonNavigator, and
 * items that are not a NavigatorItemView are skipped.
 */
package com.health.luna.ui.main

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.update.VersionManager
import com.health.luna.ui.main.box.BoxFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import navigator.CommonNavigator
import app.ui.navigator2.NavigatorItemView

suspend fun MainActivity.checkTabRedDot() {
    // Views must be touched on the main thread, so callers may start this from any dispatcher.
    withContext(Dispatchers.Main) {
        binding.bottomIndicator.navigator?.also {
            if (it is CommonNavigator) {
                (it.getPagerIndicator(tabs.indexOf(MainActivity.MainTab.ME)) as? NavigatorItemView)
                    ?.let { item -> item.findViewById<View>(R.id.iv_red).visibility = if (VersionManager.shouldShowUpdateDialog()) View.VISIBLE else View.GONE }

                (it.getPagerIndicator(tabs.indexOf(MainActivity.MainTab.BOX)) as? NavigatorItemView)
                    ?.let { item -> item.findViewById<View>(R.id.iv_red).visibility = if(BoxFragment.hideBoxRedDot){View.GONE} else {View.VISIBLE} }
            }
        }
    }
}
