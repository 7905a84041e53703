/*
 * Rebinds every banner page; a pager with no adapter set is skipped.
 */
package com.health.luna.ui.main.box.view

internal fun BoxFunctionView.refreshBannerAdapter() {
    binding.viewPager2.adapter?.notifyDataSetChanged()
}
