/*
 * Holder wrapping one MainActivity page location, compared by reference.
 */
package app.event

import com.health.luna.ui.main.MainActivity

class PageLocationHolder(val location : MainActivity.PageLocation)
