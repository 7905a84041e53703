/*
 * Callable that hides the placeholder's content view with GONE, so it no longer takes up layout
 * space.
 */
package com.health.luna.business.medicine

import android.view.View
import com.health.luna.databinding.LayoutNative1NoBgPlaceholderBinding

internal class HidePlaceholderAction(private val binding: LayoutNative1NoBgPlaceholderBinding) :
    () -> Unit {
    override fun invoke() {
        binding.content.root.visibility = View.GONE
    }
}
