/*
 * Event naming a main tab; location is PageLocation.None for every instance.
 */
package app.event

import com.health.luna.ui.main.MainActivity

class MainTabLocation(
    val tab: MainActivity.MainTab
) {
    val location: MainActivity.PageLocation = MainActivity.PageLocation.None
}
