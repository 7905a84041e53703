package aidstab

/** One row of the sleep aids side tabs: its title, its two icons, its red dot and whether it is selected. */
data class AidsTabItem(
    val titleId: Int,
    val selectedIcon: Int,
    val normalIcon: Int,
    var redDot: Boolean,
    var selected: Boolean
)
