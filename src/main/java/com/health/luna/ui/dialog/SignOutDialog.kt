/*
 * Bottom dialog with a title text and two actions, confirm and cancel; each runs its optional
 * callback and then dismisses.
 */
package com.health.luna.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogSignOutBinding
import com.health.luna.ui.base.BaseBottomDialogFragment

class SignOutDialog(
    @StringRes private val titleResId: Int,
    val confirmCallback: (() -> Unit)?,
    private val cancelCallback: (() -> Unit)?
) : BaseBottomDialogFragment() {

    /**
     * The no-argument form uses the App_Exit string and no callbacks, so a dialog built this way
     * only closes on either tap.
     */
    constructor() : this(R.string.App_Exit, null, null)

    private var binding: DialogSignOutBinding? = null

    /**
     * The binding is cleared here, which is why initViews reaches it through a safe call.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogSignOutBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            tvLoginOut.text = resources.getString(titleResId)

            tvLoginOut.setOnClickListener {
                confirmCallback?.invoke()
                dismiss()
            }

            tvCancel.setOnClickListener {
                cancelCallback?.invoke()
                dismiss()
            }
        }
    }
}
