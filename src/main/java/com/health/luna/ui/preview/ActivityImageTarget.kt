package com.health.luna.ui.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import o0.g_2
import p0.d_2
import kotlinx.coroutines.Dispatchers

/**
 * Hands a loaded bitmap to the activity on its lifecycle scope, so the work is cancelled once the
 * activity is destroyed.
 */
class ActivityImageTarget(
    val activity: ImgPreviewListActivity,
    val key: String,
    val label: String
) : g_2<Bitmap>() {
    override fun i(resource: Bitmap, transition: d_2<in Bitmap>?) {
        activity.lifecycleScope.launch(Dispatchers.IO) {
            applyLoadedBitmapToActivity(resource, key, label, activity)
        }
    }

    override fun j(placeholder: Drawable?) {
    }
}
