/*
 * Glide target that passes the outcome of a bitmap load to a crop engine result listener: the
 * decoded bitmap on success and null on failure.
 */
package app.picker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import crop.CropImageEngine
import cropview.BitmapLoadCallback
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class ImageLoadTarget(callback: BitmapLoadCallback?) : CustomTarget<Bitmap>() {


    // 定义一个成员变量用于保存回调对象
    val callback: CropImageEngine.OnResultListener<Bitmap>?

    init {
        this.callback = callback
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback?.apply {
            onResult(null)
        }
    }

    /**
     * Clearing does nothing, so the listener is not told when Glide drops the bitmap it delivered.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback?.apply {
            onResult(resource)
        }
    }

}
