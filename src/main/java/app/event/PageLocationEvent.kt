/*
 * Event carrying a page location; subLocation is null for every instance.
 */
package app.event

import com.health.luna.ui.main.MainActivity

class PageLocationEvent(location: MainActivity.PageLocation) {
    val location: MainActivity.PageLocation = location
    val subLocation: MainActivity.SubPageLocation? = null
}
