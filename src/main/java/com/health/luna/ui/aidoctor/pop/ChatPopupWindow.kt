/*
 * Shows a full-width popup menu for the AI chat screen with delete and export actions. Each action
 * reports a tracking event, passes a code to callBack, then dismisses the popup. A tap anywhere
 * else on the popup's root view also closes it.
 */
package com.health.luna.ui.aidoctor.pop

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import click.bindClick
import com.health.luna.databinding.LayoutAiDoctorChatPopBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.aidoctor.AiDoctorChatActivity

class ChatPopupWindow(content: AiDoctorChatActivity, callBack: (Int) -> Unit) : PopupWindow(content) {
    val context: Context = content

    init {
        val binding = LayoutAiDoctorChatPopBinding.inflate(LayoutInflater.from(content))
        binding.root.bindClick {
            if (isShowing) {
                dismiss()
            }
        }
        binding.tvDeleteChat.bindClick(){
            EventReport.reportEventSimple("AI_Chat_Delete_Click")
            // The caller tells the actions apart only by this code: 0 means delete and 1 means
            // export.
            callBack(0)
            dismiss()
        }
        binding.tvExport.bindClick(){
            EventReport.reportEventSimple("AI_Chat_Export_Click")
            callBack(1)
            dismiss()
        }
        contentView = binding.root
        // A colour of 0 is fully transparent, so only the inflated layout is drawn.
        setBackgroundDrawable(ColorDrawable(0))
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }
}
