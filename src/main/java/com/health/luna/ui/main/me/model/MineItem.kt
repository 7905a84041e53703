/*
 * Holds one menu row: title string resource, icon resource and red-dot flag.
 */
package com.health.luna.ui.main.me.model

class MineItem(var name: Int, var resId: Int, var isShowRed: Boolean = false) {

}
