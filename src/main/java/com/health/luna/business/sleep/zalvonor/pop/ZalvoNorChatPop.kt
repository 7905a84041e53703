/*
 * Shows a full-width popup menu over the chat screen with two actions. Each action reports its
 * click event, passes a code to callBack (0 from the delete view, 1 from the export view), then
 * dismisses. Tapping anywhere else on the popup's root dismisses it without calling callBack.
 */
package com.health.luna.business.sleep.zalvonor.pop

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams
import android.widget.PopupWindow
import com.health.luna.business.sleep.zalvonor.ZalvoNorChatActivity
import com.health.luna.databinding.LayoutZalvoNorChatPopBinding
import com.health.luna.track.EventReport
import click.bindClick as click
class ZalvoNorChatPop constructor(content: ZalvoNorChatActivity, callBack: (Int) -> Unit) :
    PopupWindow(content) {

    private val context: Context = content

    init {
        val binding = LayoutZalvoNorChatPopBinding.inflate(LayoutInflater.from(context))
        binding.root.click { if (isShowing) dismiss() }
        binding.tvDeleteChat.click {
            EventReport.reportEventSimple("AI_Chat_Delete_Click")
            callBack(0); dismiss()
        }
        binding.tvExport.click {
            EventReport.reportEventSimple("AI_Chat_Export_Click")
            callBack(1)
            dismiss()
        }

        contentView = binding.root
        // A transparent background together with outside-touchable lets touches outside the popup
        // dismiss it without drawing any frame.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = LayoutParams.MATCH_PARENT
        height = LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
    }
}
