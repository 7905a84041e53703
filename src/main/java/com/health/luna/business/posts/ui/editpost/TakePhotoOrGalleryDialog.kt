/*
 * Builds a bottom sheet in code with two centred rows, take photo above camera roll, and runs the
 * matching callback after dismissing the sheet. The rows are created in createContentView and
 * wired in initViews, so initViews must run after createContentView.
 */
package com.health.luna.business.posts.ui.editpost

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.base.BaseBottomDialogFragment
import ui.pager.DensityUtils

/** Asks where a post image comes from: the camera or the gallery. */
class TakePhotoOrGalleryDialog(
    private val onGallery: () -> Unit,
    private val onTakePhoto: () -> Unit,
) : BaseBottomDialogFragment() {

    /**
     * Both rows are assigned in createContentView; touching them earlier throws.
     */
    private lateinit var takePhoto: TextView
    private lateinit var gallery: TextView

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        val context = inflater.context
        val padding = DensityUtils.dpToPx(16)
        // Each row gets the same 16dp padding on all sides.
        fun row(text: Int) = TextView(context).apply {
            setText(text)
            gravity = Gravity.CENTER
            textSize = 16f
            setTextColor(ContextCompat.getColor(context, R.color.t1))
            setPadding(padding, padding, padding, padding)
        }
        takePhoto = row(R.string.App_ugc_take_photo)
        gallery = row(R.string.App_ps_camera_roll)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.c1))
            addView(takePhoto)
            addView(gallery)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        takePhoto.bind {
            // The sheet is dismissed first, and only then does the caller's callback run.
            dismiss()
            onTakePhoto()
        }
        gallery.bind {
            dismiss()
            onGallery()
        }
    }
}
