package com.health.luna.ui.preview

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import o0.g_2
import p0.d_2
import kotlinx.coroutines.Dispatchers

/**
 * Hands a loaded bitmap to one adapter row on the adapter owner's lifecycle scope, so the work is
 * cancelled once that owner is destroyed.
 */
class AdapterImageTarget(
    val adapter: ImgPreviewListActivity.ImageAdapter,
    val key: String,
    val holder: ImgPreviewListActivity.ImageAdapter.ViewHolder
) :
    g_2<Bitmap>() {
    override fun i(resource: Bitmap, transition: d_2<in Bitmap>?) {
        adapter.lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            applyLoadedBitmap(adapter, resource, key, holder)
        }
    }

    override fun j(placeholder: Drawable?) {
    }
}
