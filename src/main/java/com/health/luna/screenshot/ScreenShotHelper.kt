/*
 * Finds the newest image in latestFolder and accepts it only if it was taken moments ago. It then
 * copies the image into app-private storage and hands the copy to handleScreenShot on the main
 * thread. checkLatestScreenShot drives this: it suspends on pickSingleImage until the loader
 * resumes it, then calls saveImageToCache and dispatchScreenShot. handledUris lasts across calls,
 * so each image is copied once. queryLatestImage is a separate MediaStore lookup.
 */
package com.health.luna.screenshot

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import app.debug.AdPlatformSettings
import loader.MediaLoader
import media.pick.MediaSelectContinuation
import config.MediaLoaderConfig
import config.MediaLoaderRegistry
import app.time.TimeUtils
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.SoftReference
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

object ScreenShotHelper {
    
    var screenSize: Point? = null
    /**
     * While this is null, pickSingleImage resumes with null, so every check returns false.
     */
    var latestFolder: LocalMediaFolder? = null
    /** Receives the path of each new screenshot copy while detection runs. */
    var sharedCache: ((String?) -> Unit)? = null
    /**
     * Holds the uri strings already dispatched; a repeat makes the check return true without
     * copying. Nothing here removes entries.
     */
    val handledUris = HashSet<String>()
    val isChecking = AtomicBoolean(false)
    val screenshotKeywords = arrayOf(
    "screenshots", "screenshot", "screen_shot", "screen-shot", "screen shot",
    "screencapture", "screen_capture", "screen-capture", "screen capture",
    "screencap", "screen_cap", "screen-cap", "screen cap",
    )
    private val projectionBasic = arrayOf(
        "_data", "date_added"
    )

    private val projectionWithSize = arrayOf(
        "_data", "date_added", "width", "height"
    )

    /**
     * Returns true if the image was already handled, or was just copied and dispatched. Returns
     * false for no image, a path failing isValidPath, a failed copy, or an image still too old on
     * the retry call, where isFallback is true.
     */
    suspend fun checkLatestScreenShot(context: Context, isFallback: Boolean): Boolean {

        val media = suspendCancellableCoroutine<LocalMedia?> { cont ->
            pickSingleImage(context, cont)
        }

        if (media == null || !AdPlatformSettings.isValidPath(media.availablePath)) {
            return false
        }

        val uri = Uri.parse(media.availablePath) ?: run {
            return false
        }

        if (handledUris.contains(uri.toString())) {
            return true
        }

        // An empty cursor or a null query result gives -1, which makes the image look old to the
        // check below.
        val dateTaken = context.contentResolver.query(
            uri,
            arrayOf("datetaken"),
            null, null, null
        )?.use {
            if (it.moveToFirst()) {
                val imageTaken = it.getLong(0) // 单位：毫秒
                return@use imageTaken
            }
            -1L
        } ?: -1L
        // This value is compared directly with datetaken. With taken 10000 and now 12000 the
        // difference is 2000, within 3000, so copying goes ahead; now 14000 differs by 4000 and
        // triggers the retry.
        val nowSeconds = TimeUtils.currentTimeMillis()

        // The first time the image is older than 3000 by TimeUtils.currentTimeMillis(), it waits 300 ms and
        // tries again with isFallback = true. A second miss gives up.
        if (nowSeconds - dateTaken > 3000) {
            if (isFallback) {
                return false
            }
            delay(300)
            return checkLatestScreenShot(context, true)
        }

        // A failed copy becomes an empty path and returns false before handledUris is updated, so
        // a later call can try the same image again.
        val cachePath = saveImageToCache(context, uri)?.absolutePath ?: ""
        if (cachePath.isEmpty() || !File(cachePath).exists()) {
            return false
        }
        // 这里处理图片逻辑
        handledUris.add(uri.toString())
        // The uri is marked before the asynchronous dispatch, so a repeat check made while
        // handling is still pending returns true.
        dispatchScreenShot(uri, cachePath)
        return true
    }

    /**
     * Returns a cursor over at most one row, the image under uri with the latest DATE_MODIFIED,
     * and the caller must close it. From Android Q the sort and limit go in a query Bundle and
     * width and height are also read; earlier versions put "limit 1" into the sort string.
     */
    fun queryLatestImage(uri: Uri, context: Context): Cursor? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val bundle = Bundle().apply {
                putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_MODIFIED)
                )
                putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )
                putInt(ContentResolver.QUERY_ARG_LIMIT, 1) // 只取最新一张
            }
            context.contentResolver.query(
                uri,
                projectionWithSize,
                bundle,
                null
            )
        } else {
            context.contentResolver.query(
                uri,
                projectionBasic,
                null,
                null,
                MediaStore.Images.Media.DATE_MODIFIED + " desc limit 1"
            )
        }
    }

    /**
     * Each call launches a fresh main-thread coroutine and returns without waiting for
     * handleScreenShot.
     */
    fun dispatchScreenShot(uri: Uri, path: String) {
        CoroutineScope(Dispatchers.Main).launch {
            handleScreenShot(path, uri)
        }
    }

    /**
     * Loads one item from latestFolder's bucket and resumes cont through MediaSelectContinuation.
     * context must be an Activity or the cast throws, and each call adds a new config to the
     * shared registry.
     */
    private fun pickSingleImage(context: Context, cont: CancellableContinuation<LocalMedia?>) {
        val folder = latestFolder
        if (folder != null) {
            val reference = SoftReference(context as Activity)
            val config = MediaLoaderConfig()
            MediaLoaderRegistry.getInstance().configs.add(config)
            config.chooseMode = 1
            val activity = reference.get() ?: throw NullPointerException("Activity cannot be null")
            MediaLoader(activity, config).load(folder.bucketId, 1, 1, MediaSelectContinuation(cont))
        } else {
            cont.resume(null)
        }
    }



    /**
     * 将原始图片拷贝到应用内部文件目录
     *
     * @param context  Context（需要用来访问 ContentResolver 和 getFilesDir()）
     * @param imageUri 原始图片的 Uri
     * @return 返回拷贝后的文件；如果失败则返回 null
     */
    fun saveImageToCache(context: Context, imageUri: Uri): File? {
        // 1. 打开原始图片的输入流
        val inputStream = try {
            context.contentResolver.openInputStream(imageUri)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } ?: return null

        return try {
            inputStream.use { input ->
                // 2. 在应用的内部文件目录下创建一个新的文件，保存拷贝内容
                val cacheDir = context.filesDir
                // A millisecond timestamp names the file, so each call writes a new copy in
                // filesDir and older copies stay there.
                val outputFile = File(
                    cacheDir,
                    "saved_image_${System.currentTimeMillis()}.jpg"
                )

                // 3. 将输入流的内容复制到新的文件中
                FileOutputStream(outputFile).use { output ->
                    val buffer = ByteArray(1024)
                    var length: Int
                    // Copies in 1024-byte chunks until read returns -1; use closes both streams,
                    // and any exception makes the method return null.
                    while (input.read(buffer).also { length = it } > 0) {
                        output.write(buffer, 0, length)
                    }
                }

                // 4. 返回拷贝后的文件
                outputFile
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
