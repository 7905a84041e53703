/*
 * Shows the reminder layout when isVisible is true; otherwise it sets it to GONE, so it takes no
 * space.
 */
package com.health.luna.ui.step

import android.view.View
import com.health.luna.databinding.LayoutStepReminderBinding

suspend fun stepResumeReminderVisibility(reminderBinding: LayoutStepReminderBinding, isVisible: Boolean) {
    reminderBinding.root.visibility = if (isVisible) View.VISIBLE else View.GONE
}
