package app.picker

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import crop.CropImageEngine
import cropview.BitmapLoadCallback
import target.LoadTarget
import transition.ImageTransition

class ImageLoadTarget(callback: BitmapLoadCallback?) : LoadTarget<Bitmap>() {


    // 定义一个成员变量用于保存回调对象
    val callback: CropImageEngine.OnResultListener<Bitmap>?

    init {
        this.callback = callback
    }

    /**
     * A failure reaches the listener as a null result, so listeners must accept null. With no
     * callback, both outcomes are ignored.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback?.apply {
            onResult(null)
        }
    }

    override fun onResourceReady(resource: Bitmap, transition: ImageTransition<in Bitmap>?) {
        callback?.apply {
            onResult(resource)
        }
    }

}
