/*
 * A bottom dialog that cannot be cancelled. It shows a cover image chosen from the user's current
 * goal, and its save and close buttons each forward to an optional callback. initViews reads the
 * binding made in createContentView and does nothing if that binding is null. onDestroy clears the
 * binding again.
 */
package com.health.luna.business.appwidget.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.databinding.DialogAppWidgetBinding
import com.health.luna.model.MyGoal
import com.health.luna.ui.base.BaseBottomDialogFragment
import kotlin.properties.Delegates
import app.time.TimeUtils
import click.ViewClickBinder

class AppWidgetDialog(
    private val onSaveListener: (() -> Unit)? = null,
    private val onCloseListener: (() -> Unit)? = null
) : BaseBottomDialogFragment() {

    private var binding: DialogAppWidgetBinding? = null

    /**
     * Set to the current time each time initViews runs; the notNull delegate throws if it is read
     * before then.
     */
    private var changeTime: Long by Delegates.notNull()

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = DialogAppWidgetBinding.inflate(inflater)
        // The back key and outside touches cannot close it, so only the two buttons dismiss the
        // dialog.
        isCancelable = false
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        changeTime = TimeUtils.currentTimeMillis()
        binding?.run {
            // TRACKING_PERIOD and PREPARE_PREGNANCY each get their own image; any other goal falls
            // back to the pregnancy cover.
            if (BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD) {
                ivCover.setImageResource(R.drawable.add_widget_sysario)
            } else if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
                ivCover.setImageResource(R.drawable.add_widget_pre_pregnancy)
            } else {
                ivCover.setImageResource(R.drawable.add_widget_pregnancy)
            }

            ViewClickBinder.bind(tvSave) {
                // The dialog is dismissed before the callback runs. Allowing state loss keeps the
                // dismiss from throwing if instance state was already saved.
                dismissAllowingStateLoss()
                onSaveListener?.invoke()
            }

            ViewClickBinder.bind(ivClose) {
                dismissAllowingStateLoss()
                onCloseListener?.invoke()
            }
        }
    }

}
