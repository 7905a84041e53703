/*
 * Enables the dialog's OK button only while the watched text field holds at least one character,
 * and disables it for a null or empty Editable.
 */
package com.health.luna.ui.dialog.score

import android.text.Editable
import android.text.TextWatcher

import com.health.luna.databinding.DialogScoreThreeGuideBinding

class EditTextWatcher(private val binding: DialogScoreThreeGuideBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        binding.tvOk.isEnabled = s?.isNotEmpty() ?: false
    }
}
