/*
 * Shows AiDoctorDialog through showIfNotAdded, passing true only while the main pager is on page
 * 0.
 */
package com.health.luna.ui.main

import com.health.luna.ui.aidoctor.dialog.AiDoctorDialog

class InitListenerAiDoctorAction(val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        AiDoctorDialog(activity.binding.viewPager.currentItem == 0).showIfNotAdded(activity.supportFragmentManager)
    }
}
