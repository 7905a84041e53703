/*
 * Checks whether the newest image behind a media change is a fresh screenshot, and if so copies it
 * to the cache and dispatches it once. After two early exits, it caches the display size once,
 * reads the first row from queryLatestImage, then filters by path keyword, age and size. A row
 * that passes is resolved to a content URI by file path and checked against handledUris before it
 * is saved and dispatched. Each return resets ScreenShotHelper.isChecking to false.
 */
package com.health.luna.screenshot

import android.content.ContentUris
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.WindowManager
import java.io.File
import java.util.Locale

/**
 * startListenTime is in milliseconds; when it is null, no row is ever treated as a screenshot.
 */
internal suspend fun Context?.handleMediaContentChange(contentUri: Uri, startListenTime: Long?) {
    val context = this@handleMediaContentChange
    if (context == null) {
        ScreenShotHelper.isChecking.set(false)
        return
    }

    // A true result ends the check before any media query is made.
    if (ScreenShotHelper.checkLatestScreenShot(context, false)) {
        ScreenShotHelper.isChecking.set(false)
        return
    }
    if (ScreenShotHelper.screenSize == null) {
        // An unreadable display size leaves the empty point in place
        val point = Point()
        try {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getRealSize(point)
        } catch (e: Exception) {
        }
        // The size is read only while screenSize is null, so later calls reuse it; a (0,0) point
        // lets only zero-sized images pass the check further down.
        ScreenShotHelper.screenSize = point
    }
    // A failed query is handled the same way as an empty result.
    val cursor = try {
        ScreenShotHelper.queryLatestImage(contentUri, context)
    } catch (e: Exception) {
        null
    }
    if (cursor != null && cursor.moveToFirst()) {
        var path: String
        var width: Int
        var height: Int
        val pathIndex = cursor
            .getColumnIndex(MediaStore.Images.Media.DATA)
        val dateIndex = cursor
            .getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
        val widthIndex = cursor
            .getColumnIndex(MediaStore.Images.Media.WIDTH)
        val heightIndex = cursor
            .getColumnIndex(MediaStore.Images.Media.HEIGHT)
        // A null path becomes empty, and an empty path skips keyword matching.
        path = cursor.getString(pathIndex) ?: ""
        var checkIsScreenShot = false
        if (!TextUtils.isEmpty(path)) {
            for (item in ScreenShotHelper.screenshotKeywords) {
                // Only the path is lowercased and the match is case-sensitive, so only lowercase
                // keywords can ever match.
                if (path.lowercase(Locale.getDefault()).contains(item, ignoreCase = false)) {
                    checkIsScreenShot = true
                    break
                }
            }
        }
        if (checkIsScreenShot) {
            // DATE_ADDED is in seconds, so it is scaled to milliseconds. Start and date are
            // compared in whole seconds: with start 5500 ms and an image added at 5 s, 5 >= 5
            // passes. The image must also be at most 10000 ms old.
            var dateTaken = cursor.getLong(dateIndex) * 1000
            if (startListenTime != null &&
                dateTaken / 1000 >= startListenTime / 1000 && System.currentTimeMillis() - dateTaken <= 10000L
            ) {
                if (checkIsScreenShot && (widthIndex >= 0 && heightIndex >= 0)) {
                    width = cursor.getInt(widthIndex)
                    height = cursor.getInt(heightIndex)
                } else {
                    // Without width or height columns, only the file's bounds are decoded and no
                    // pixels are loaded.
                    val options = BitmapFactory.Options()
                    options.inJustDecodeBounds = true
                    BitmapFactory.decodeFile(path, options)
                    width = options.outWidth
                    height = options.outHeight
                }

                val point = ScreenShotHelper.screenSize
                // Either orientation fits: on a 1080x2400 screen, a 2400x1080 image passes through
                // the second clause.
                if (point != null && (width <= point.x && height <= point.y || height <= point.x && width <= point.y)) {
                    val proj = arrayOf(MediaStore.Images.Media._ID)
                    val selection = "${MediaStore.Images.Media.DATA} = ?"
                    val selectionArgs = arrayOf(path)

                    val contentResolver = context.contentResolver
                    // The image ID is looked up by its file path to build a content URI.
                    val query = contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        proj,
                        selection,
                        selectionArgs,
                        null,
                    )
                    // use closes this lookup cursor, which shadows the outer one.
                    val imageUri: Uri? = query?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val id = cursor.getLong(
                                cursor.getColumnIndex(
                                    MediaStore.Images.Media._ID,
                                ),
                            )
                            ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id,
                            )
                        } else {
                            null
                        }
                    }
                    if (imageUri != null) {
                        // A URI that was already dispatched closes the outer cursor and stops.
                        if (ScreenShotHelper.handledUris.contains(imageUri.toString())) {
                            if (!cursor.isClosed) {
                                cursor.close()
                            }
                            ScreenShotHelper.isChecking.set(false)
                            return
                        }
                        // Save image
                        val file = ScreenShotHelper.saveImageToCache(context, imageUri)
                        val savedPath = file?.absolutePath
                        val normalized = savedPath ?: ""
                        if (normalized.isNotEmpty() && File(normalized).exists()) {
                            // A URI is marked handled only once its cached copy exists, so a
                            // failed save can be retried on a later change.
                            ScreenShotHelper.handledUris.add(imageUri.toString())
                            ScreenShotHelper.dispatchScreenShot(imageUri, normalized)
                        }
                    }
                }
            }
        }

        // The outer cursor is closed on every path that reaches this point.
        if (!cursor.isClosed) {
            cursor.close()
        }
    } else {
        cursor?.close()
    }
    ScreenShotHelper.isChecking.set(false)
}
