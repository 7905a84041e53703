/*
 * Only makes the binding's empty-state group visible and leaves every other view unchanged.
 */
package com.health.luna.ui.main.home.view

import android.view.View
import com.health.luna.databinding.LayoutHomeTopPrePregnancyBinding

private class SetSysarioEmptyDataLambda(private val binding: LayoutHomeTopPrePregnancyBinding) {
    operator fun invoke() {
        binding.groupEmpty.visibility = View.VISIBLE

    }
}
