/*
 * A () -> Unit callback that only makes the binding's groupEmpty visible and never hides it again.
 */
package com.health.luna.ui.main.home.view

import androidx.core.view.isVisible
import com.health.luna.databinding.LayoutHomeTopSysarioBinding

internal class ShowEmptyGroupAction(private val binding: LayoutHomeTopSysarioBinding) : () -> Unit {
    override fun invoke() {
        binding.groupEmpty.isVisible = true
    }
}
