/*
 * Bottom sheet with a time picker that passes the chosen time to onSave and can offer a delete
 * action through onDelete. createContentView inflates the binding that initViews then configures,
 * so initViews depends on it having run first. Every action button dismisses the sheet with state
 * loss allowed.
 */
package com.health.luna.business.medicine

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.DialogPickTimeBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import app.ui.widget.setSystemBarsVisible
import util.DateUtils

class PickTimeBottomDialog(
    private val initialMillis: Long?,
    val onSave: (time: Long) -> Unit,
    val onDelete: (() -> Unit)?
) : BaseBottomDialogFragment() {

    private val onDismissed: (() -> Unit)? = null

    private lateinit var mViewBind: DialogPickTimeBinding

    private val backgroundRes: Int? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflates with the fragment's own layoutInflater; the passed inflater and container are
        // not used.
        mViewBind = DialogPickTimeBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            window.setSystemBarsVisible(false, false)
        }
        with(mViewBind.pickTime) {
            setDisplayType(
                intArrayOf(
                    3,
                    4
                )
            )
            setLayout(R.layout.layout_picker_hhmm)
            setTextSize(24, 28)
            // When initialMillis is null, the picker keeps its own default time.
            initialMillis?.let { setDefaultMillisecond(it) }
        }
        backgroundRes?.let {
            mViewBind.btnSave.setBackgroundResource(it)
        }
        mViewBind.btnSave.setOnClickListener {
            val millisecond = mViewBind.pickTime.getMillisecond()
            // The picker's milliseconds are converted through DateUtils.getTimeOfEpochDay, and
            // onSave runs before the dismissal.
            val instSelected = DateUtils.getTimeOfEpochDay(millisecond)
            onSave(instSelected)
            dismissAllowingStateLoss()
        }
        // A null onDelete hides the delete button, so the sheet then has no delete path. Otherwise
        // the callback runs before the sheet is dismissed.
        if (onDelete != null) {
            mViewBind.btnDelete.setOnClickListener {
                onDelete.invoke()
                dismissAllowingStateLoss()
            }
        } else {
            mViewBind.btnDelete.visibility = View.GONE
        }
        // Closing dismisses the sheet without calling onSave or onDelete.
        mViewBind.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed?.invoke()
    }
}
