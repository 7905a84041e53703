/*
 * Bridges a callback-style media picker to a suspended coroutine by resuming it with a picked
 * item; an empty result list makes first() throw NoSuchElementException.
 */
package media.pick

import kotlinx.coroutines.CancellableContinuation
import com.luck.picture.lib.entity.LocalMedia
import kotlin.Result
import selector.MediaResultCallback

class MediaSelectContinuation(continuation: CancellableContinuation<LocalMedia>) : MediaResultCallback() {
    val continuation: CancellableContinuation<LocalMedia> = continuation

    // Resumes the waiting coroutine with the first selected item.
    override fun onResult(result: ArrayList<LocalMedia>, isBackToHome: Boolean) {
        continuation.resumeWith(Result.success(result.first()))
    }
}
