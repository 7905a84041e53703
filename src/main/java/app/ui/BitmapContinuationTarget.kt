/*
 * Bridges a Glide bitmap load to a suspended coroutine by resuming the continuation with the
 * bitmap, a downscaled copy, or null on failure. Every resume is guarded by isActive, so a
 * cancelled or already resumed continuation is left untouched.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Build
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.CancellableContinuation

class BitmapContinuationTarget(
    continuation: CancellableContinuation<Bitmap?>
) : CustomTarget<Bitmap>() {
    val continuation: CancellableContinuation<Bitmap?> = continuation

    override fun onLoadCleared(placeholder: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
        if (continuation.isActive) {
            // The budget is 2 MiB on API 33 and 4 MiB on every other API level.
            val maxSize = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                2 * 1024 * 1024
            } else {
                4 * 1024 * 1024
            }
            val allocationByteCount = resource.allocationByteCount
            if (allocationByteCount > maxSize) { //单位为bytes
                // The factor is applied to each side while bytes follow area, so 8 MiB against a 4
                // MiB budget gives 0.5 per side and roughly 2 MiB out.
                val scale = 1.0f * maxSize / allocationByteCount
                var result: Bitmap? = null
                // A zero width or height skips scaling, and the continuation resumes with null.
                if (resource.width != 0 && resource.height != 0) {
                    val matrix = Matrix()
                    matrix.setScale(scale, scale)
                    result = Bitmap.createBitmap(
                        resource,
                        0,
                        0,
                        resource.width,
                        resource.height,
                        matrix,
                        true
                    )
                }
                continuation.resumeWith(Result.success(result))
            } else {
                continuation.resumeWith(Result.success(resource))
            }
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        if (continuation.isActive) {
            // Failure resumes with a successful null rather than an exception, so the caller sees
            // a missing bitmap instead of a throw.
            continuation.resumeWith(Result.success(null))
        }
    }
}
