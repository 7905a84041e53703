package com.health.luna.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The thin bar that runs across the top while a video list loads; [animator] is the one moving it. */
class LoadingLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var animator: Animator? = null
}
