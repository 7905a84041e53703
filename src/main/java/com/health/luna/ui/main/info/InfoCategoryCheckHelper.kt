/*
 * Keeps one mutable CategoryState per article category id in a process-wide singleton, and marks a
 * category, or all of them, as checked with its position and visibility.
 */
package com.health.luna.ui.main.info

import app.ui.metrics.DisplayUtils
import com.blankj.utilcode.util.Utils
import tabs.CategoryState

object InfoCategoryCheckHelper {

    val screenHeight by lazy { DisplayUtils.screenHeight(Utils.getApp()) }

    /**
     * InfoFragment refills this map in category-list order, so iteration follows tab order.
     */
    val categoryStates = LinkedHashMap<Long, CategoryState>()

    // A null id applies the state to every known category.
    fun updateCheckState(categoryId: Long?, position: Int, isVisible: Boolean) {
        if (categoryId == null) {
            categoryStates.forEach {
                it.value.position = position
                it.value.isVisible = isVisible
                it.value.isChecked = true
            }
            return
        }
        // An unknown id changes nothing, and no state is created for it.
        val state = categoryStates[categoryId]
        state?.run {
            this.position = position
            this.isVisible = isVisible
            this.isChecked = true
        }
    }
}
