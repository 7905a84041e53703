/*
 * Glide-backed image engine for the picker and crop screens. loadImage puts a thumbnail into an
 * ImageView. loadImageBitmap decodes a bitmap within the given bounds and hands it to a callback
 * through ImageLoadTarget.
 */
package app.picker

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import crop.CropImageEngine
import cropview.BitmapLoadCallback
import executor.GlideExecutors

class GlideImageLoader : CropImageEngine {
    /**
     * 加载普通图片
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {

        // The Activity branch must come first because an Activity is itself a ContextWrapper. A
        // finishing or destroyed Activity stops the load, whether it is passed directly or as the
        // wrapper's base. Any other context counts as active.
        val isActive = when (context) {
            is Activity -> !context.isFinishing && !context.isDestroyed
            is ContextWrapper -> {
                val base = context.baseContext
                base !is Activity || (!base.isFinishing && !base.isDestroyed)
            }

            else -> true
        }
        // Glide 加载图片简单用法
        isActive.apply {
            if (!this) {
                return
            }
        }
        // Thumbnails are always requested at 180 by 180 pixels, whatever the view's size.
        Glide
            .with(context)
            .load(url)
            .override(180, 180)
            .into(imageView)
    }

    /**
     * 加载图片列表图片
     */

    override fun loadImageBitmap(
        context: Context,
        url: Uri,
        maxWidth: Int,
        maxHeight: Int,
        callback: BitmapLoadCallback
    ) {
        val requestBuilder = Glide
            .with(context)
            .asBitmap()
            .load(url)
            .override(maxWidth, maxHeight)
        // The target receives the bitmap on the main thread.
        requestBuilder.into(ImageLoadTarget(callback))
    }
}
