/*
 * Copies a selected local media file into a sandbox path and records the result on its pending
 * media entry. The source is opened as a content URI or as a plain file path and written to a path
 * from FileHelper.createSandboxPath. srcPath is then looked up in the selector's pendingCopyMedia
 * map. A matching entry gets its sandbox path and, with original control on, its original path,
 * and is then removed from the map.
 */
package app.picker

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.luck.picture.lib.entity.LocalMedia
import engine.SandboxFileEngine
import mediautil.MediaPathUtils
import pickercallback.SandboxCopyCallback
import pickerutil.FileHelper
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class SandboxFileCopier : SandboxFileEngine {
    override fun copyToSandbox(
        context: Context,
        srcPath: String,
        mineType: String,
        callback: SandboxCopyCallback
    ) {
        var outPutPath: String? =
            null
        try {
            var inputStream: InputStream? =
                null
            // Network paths are never copied, so outPutPath stays null for them and the media
            // entry still receives that null.
            if (!MediaPathUtils.isNetworkPath(srcPath)) {
                outPutPath = FileHelper.createSandboxPath(
                    context,
                    mineType
                )
                if (MediaPathUtils.isContentPath(srcPath)) {
                    inputStream = com.vungle.warren.utility.e.Y(
                        context,
                        Uri.parse(srcPath)
                    )
                } else {
                    inputStream = FileInputStream(srcPath)
                }
                val outputStream: OutputStream = FileOutputStream(outPutPath)
                if (!FileHelper.copyStream(inputStream,
                        outputStream
                    )
                ) {
                    outPutPath = null
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while opening or copying leaves the output path null. The media entry
            // below is still updated and removed.
            outPutPath = null
        }
        if (!TextUtils.isEmpty(srcPath)) {
            val selectResult = callback.selector.pendingCopyMedia
            val media = selectResult[srcPath] as LocalMedia?
            if (media != null) {
                if (TextUtils.isEmpty(media.sandboxPath)) {
                    media.setSandboxPath(outPutPath)
                }
                if (callback.selector.selectionModel.config.isOriginalControl) {
                    // 标记原图状态,并替换原图
                    media.setOriginalPath(outPutPath)
                    // isOriginal becomes true only when a sandbox copy path was produced.
                    media.isOriginal = !TextUtils.isEmpty(outPutPath)
                }
                selectResult.remove(srcPath)
            }
        }
    }
}
