package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView

/** The cover picture of an article, course or book: centre-cropped; a ShapeableImageView, as the list adapters read it. */
class CoverImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ShapeableImageView(context, attrs) {
    init {
        scaleType = ScaleType.CENTER_CROP
    }
}
