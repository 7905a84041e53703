package com.health.luna.business.water.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import com.health.luna.databinding.ActivityWaterSettingBinding

// Focuses the target capacity input and opens the keyboard
internal class FocusTargetClickListener(
    private val binding: ActivityWaterSettingBinding,
    private val activity: WaterSettingActivity
) : (View) -> Unit {
    override fun invoke(it: View) {
        val inputEditText = binding.targetInput
        inputEditText.requestFocus()

        // Directly manipulate the InputMethodManager to force the keyboard open
        activity?.let { w ->
            val view = w.window.peekDecorView()
            // The keyboard is only requested once the decor view exists and is attached to a
            // window; otherwise only focus and cursor are set.
            if (view != null && view.windowToken != null) {
                val imm = w.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
            }
        }

        // Move cursor to the end of the text
        val text = inputEditText.text
        // A null text gives position 0, so an empty input puts the cursor at the start.
        inputEditText.setSelection(text?.length ?: 0)
    }
}
