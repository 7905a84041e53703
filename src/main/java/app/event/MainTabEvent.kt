/*
 * Event carrying a main tab; the constructor argument is stored as tab.
 */
package app.event

import com.health.luna.ui.main.MainActivity

class MainTabEvent(tabIndex: MainActivity.MainTab) {
    val tab: MainActivity.MainTab = tabIndex
}
