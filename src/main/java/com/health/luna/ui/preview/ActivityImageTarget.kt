/*
 * Receives a Glide bitmap for an ImgPreviewListActivity and passes it to
 * applyLoadedBitmapToActivity, together with the key and label fixed at construction.
 */
package com.health.luna.ui.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers

class ActivityImageTarget(
    val activity: ImgPreviewListActivity,
    val key: String,
    val label: String
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The work runs on the IO dispatcher inside the activity's lifecycleScope, so it is
        // cancelled once the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            applyLoadedBitmapToActivity(resource, key, label, activity)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
