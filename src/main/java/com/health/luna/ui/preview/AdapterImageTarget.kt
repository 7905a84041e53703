/*
 * Receives a Glide bitmap for one row of ImgPreviewListActivity.ImageAdapter and passes it to
 * applyLoadedBitmap, together with the key and ViewHolder captured at construction.
 */
package com.health.luna.ui.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers

class AdapterImageTarget(
    val adapter: ImgPreviewListActivity.ImageAdapter,
    val key: String,
    val holder: ImgPreviewListActivity.ImageAdapter.ViewHolder
) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The work runs in the adapter's lifecycleOwner scope on the IO dispatcher, so a pending
        // hand-off is cancelled when that owner is destroyed.
        adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            applyLoadedBitmap(adapter, resource, key, holder)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
