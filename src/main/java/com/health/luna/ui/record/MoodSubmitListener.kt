/*
 * Stores a submitted mood text on the record and refreshes the mood UI and button state.
 */
package com.health.luna.ui.record

class MoodSubmitListener(private val activity: RecordHomeActivity):(String)->Unit {
    override fun invoke(mood: String) {
        // A null stored text counts as empty, so submitting "" then counts as unchanged.
        val same = (activity.viewModel.getOrCreateRecord().moodText ?: "") == mood
        activity.viewModel.getOrCreateRecord().moodText = mood
        activity.checkMoodTextUI(!same)
        activity.viewModel.checkCurrentBtnStatus()
    }
}
