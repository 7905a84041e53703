/*
 * Bottom-sheet list of violation categories; tapping a row reports its ViolationType through
 * itemOnClick and dismisses. All five rows share lastClickTime, so taps on any of them are limited
 * to one per 300 ms. The Hidden row is shown only when showHidden is true. A footer joins two
 * strings, and the second part is coloured and clickable, opening CommunityGuidelinesActivity.
 */
package com.health.luna.business.posts.ui.comment

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import click.bindClick as clicks
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.model.ViolationType
import com.health.luna.business.posts.ui.editpost.CommunityGuidelinesActivity
import com.health.luna.databinding.DialogUgcViolationBinding
import com.health.luna.ui.base.BaseBottomDialogFragment
import app.time.TimeUtils

class UGCViolationDialog(
    private val showHidden: Boolean,
    private val itemOnClick: (type: ViolationType) -> Unit
) : BaseBottomDialogFragment() {

    private var binding: DialogUgcViolationBinding? = null
    /**
     * Starts at 0, so the first tap always passes the 300 ms check.
     */
    private var lastClickTime = 0L
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogUgcViolationBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding?.apply {
            // The safe calls let binding fields be null; such a row simply gets no handler.
            llCrime?.clicks {
                // Example: a tap at 1000 ms sets lastClickTime to 1000, a tap on any row at 1200
                // ms (200 < 300) is ignored, and one at 1300 ms passes.
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick(ViolationType.Crime)
                    dismiss()
                }
            }
            llCoarse?.clicks {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick(ViolationType.Coarse)
                    dismiss()
                }
            }
            llEnmity?.clicks {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick(ViolationType.Enmity)
                    dismiss()
                }
            }
            llFraud?.clicks {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick(ViolationType.Fraud)
                    dismiss()
                }
            }

            // When false the row is hidden, but its click handler is still attached.
            llHidden?.isVisible = showHidden
            llHidden?.clicks {
                if (TimeUtils.currentTimeMillis() - lastClickTime >= 300) {
                    lastClickTime = TimeUtils.currentTimeMillis()
                    itemOnClick(ViolationType.Hidden)
                    dismiss()
                }
            }
            val part1 = resources.getString(R.string.App_ugc_text17)
            val part2 = resources.getString(R.string.App_ugc_text18)
            // A single space separates the parts, which the span offsets below count on.
            val fullText = "$part1 $part2"

            // With no context (dialog not attached), the footer falls back to plain text with no
            // link.
            context?.run {
                val span = SpannableStringBuilder(fullText)
                val color = ContextCompat.getColor(this, R.color.c7_4)
                // Skips part1 and the space; e.g. part1 of 10 chars and part2 of 8 give fullText
                // of 19 and a span over [11, 19), exactly part2.
                val start = part1.length + 1
                val end = fullText.length
                span.setSpan(
                    ForegroundColorSpan(color),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                span.setSpan(
                    CommunityGuidelineSpan(this),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvCommunity?.apply {
                    text = span
                    // Without LinkMovementMethod, the ClickableSpan would get no clicks.
                    movementMethod = LinkMovementMethod.getInstance()
                    // Removes the tap highlight behind the link.
                    highlightColor = Color.TRANSPARENT
                }
            } ?: run {
                tvCommunity?.text = fullText
            }

        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

    }

    private class CommunityGuidelineSpan(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Started with the dialog's context captured when the span was built.
            context.startActivity(Intent(context, CommunityGuidelinesActivity::class.java))

        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super applies link styling, including an underline; this turns the underline off.
            ds.isUnderlineText = false
        }


    }

}
