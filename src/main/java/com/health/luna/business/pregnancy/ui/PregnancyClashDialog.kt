/*
 * Bottom-sheet dialog whose OK button opens PregnancyDelActivity with the constructor's times
 * value as "keyTimes". Both buttons dismiss the dialog, and a show event is reported while the
 * views are set up.
 */
package com.health.luna.business.pregnancy.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.health.luna.databinding.DialogPregnancyClashBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import click.bindClick
class PregnancyClashDialog(private val times: Int) : BaseBottomDialogFragment() {
    /**
     * Cleared in onDestroy so the dialog stops holding the inflated views.
     */
    private var binding: DialogPregnancyClashBinding? = null

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogPregnancyClashBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.tvCancel?.bindClick {
            dismiss()
        }
        binding?.tvOk?.bindClick {
            // context is null once the fragment is detached; then no activity starts, but the
            // dialog still dismisses.
            context?.let {
                val intent = Intent(it, PregnancyDelActivity::class.java)
                intent.putExtra("keyTimes", times)
                it.startActivity(intent)
            }
            dismiss()
        }
        EventReport.reportEventSimple("EditPage_PregnancyDisableWarn_Show")
    }
}
