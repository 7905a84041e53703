package el

/**
 * A title of a CommonNavigator. While the pager scrolls, the title being left gets fadeToSelect
 * (0 still selected, 1 normal) and the title being entered gets fadeToNormal (0 normal, 1
 * selected); once a page is selected each title gets applySelectStyle or applyNormalStyle.
 */
interface IPagerIndicator {
    fun fadeToSelect(value: Float)

    fun fadeToNormal(value: Float)

    fun applySelectStyle()

    fun applyNormalStyle()
}
