package selector

import com.luck.picture.lib.entity.LocalMedia

/** Receives the media a loader or picker found. */
abstract class MediaResultCallback {
    abstract fun onResult(result: ArrayList<LocalMedia>, isBackToHome: Boolean)
}
