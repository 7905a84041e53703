/*
 * A bottom-sheet dialog that shows the community guidelines and reports a show event once its
 * views are set up. Agreeing dismisses it, runs the optional onAgree callback, clears the
 * first-edit-post flag in the default MMKV store and broadcasts a GuidelinesAgreedEvent. The other
 * two controls either open the full guidelines screen or just close the dialog.
 */
package com.health.luna.business.posts.ui.editpost

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.bindClick as bind
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.DialogCommunityGuidelinesBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.tencent.mmkv.MMKV
import event.GuidelinesAgreedEvent
import posts.TouchListener

class CommunityGuidelinesDialog(val onAgree: (() -> Unit)? = null) : BaseBottomDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned in createContentView and read in initViews, so the content view must be created
     * before initViews runs.
     */
    lateinit var mViewBind: DialogCommunityGuidelinesBinding

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val binding = DialogCommunityGuidelinesBinding.inflate(inflater)
        mViewBind = binding
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("UGC_Post_RulesWindow_Show")
        val binding = mViewBind

        binding.viewScroll.setOnTouchListener(TouchListener(0))
        binding.tvAgree.bind {
            EventReport.reportEventSimple("UGC_Post_RulesWindow_Agree_Click")
            dismiss()
            // The callback runs before the flag is stored, so it still runs if the MMKV write
            // throws. That exception is only printed.
            onAgree?.invoke()
            // Remember that the guidelines have been accepted
            try {
                val mmkv = MMKV.defaultMMKV()
                mmkv.encode("key_first_edit_post", false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val event = GuidelinesAgreedEvent()
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // The event is posted under its fully qualified class name, so listeners must
            // subscribe with that same name.
            val name = GuidelinesAgreedEvent::class.java.name
            core.postEvent(event, name)
        }
        binding.tvSeeAllContent.bind {
            EventReport.reportEventSimple("UGC_Post_RulesWindow_View_Click")
            val context = requireContext()
            context.startActivity(Intent(context, CommunityGuidelinesActivity::class.java))
            dismiss()
        }
        // Closing here or through the full-content link leaves key_first_edit_post untouched and
        // posts no event. Only tvAgree marks the guidelines as accepted.
        binding.flBar.bind {
            dismiss()
        }
    }


}
