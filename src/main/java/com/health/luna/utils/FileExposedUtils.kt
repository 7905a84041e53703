/*
 * Copies a local audio file into the device's shared audio collection, and hands a file to other
 * apps through a share chooser. saveAudioToMediaStore runs on the IO dispatcher. It inserts a
 * MediaStore row, streams the file's bytes into that row, clears the pending flag on Q and above,
 * and then asks the media scanner to index the source path. shareAudioFile wraps the file in a
 * FileProvider content URI under the "<package>.fileprovider" authority and starts a chooser. Both
 * methods take their context from CustomApp.
 */
package com.health.luna.utils

import com.health.luna.CustomApp

import android.content.ContentValues
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object FileExposedUtils {

    /**
     * 保存音频到手机
     * */
    suspend fun saveAudioToMediaStore(audioFilePath: String): Unit = withContext(Dispatchers.IO) {
        val resolver = CustomApp.getContextWrapper().contentResolver
        // Q and above address the primary external volume by name; older releases use the fixed
        // external audio URI.
        val collectionUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        }
        val audioFile = File(audioFilePath)
        // Any path that does not end in ".wav" is labelled MP3. For example, "note.m4a" gets
        // "audio/mpeg".
        val mimeType = if(audioFilePath.endsWith(".wav")) "audio/wav" else "audio/mpeg"

        val contentValues = ContentValues().apply {
            put(MediaStore.Audio.Media.DISPLAY_NAME, audioFile.name)
            put(MediaStore.Audio.Media.MIME_TYPE, mimeType)
            // On Android Q and above, the entry stays pending (hidden from other apps) until the
            // copy finishes and the flag is set back to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Audio.Media.IS_PENDING, 1)
            }
        }

        // If insert returns null, nothing is written or scanned and the method returns quietly.
        val itemUri = resolver.insert(collectionUri, contentValues)
        itemUri?.let { uri ->
            resolver.openFileDescriptor(uri, "w", null).use { pfd ->
                FileOutputStream(pfd!!.fileDescriptor).use { fos ->
                    FileInputStream(File(audioFilePath)).use { fis ->
                        fis.copyTo(fos)
                    }
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clearing first makes the update send only IS_PENDING=0, not the name and type
                // again.
                contentValues.clear()
                contentValues.put(MediaStore.Audio.Media.IS_PENDING, 0)
                resolver.update(uri, contentValues, null, null)
            }
            // The scan covers the source path, not the newly inserted MediaStore item.
            MediaScannerConnection.scanFile(
                CustomApp.getContextWrapper(),
                arrayOf(audioFilePath),
                null, null
            )
        }
    }

    /**
     * 分享音频文件
     * */
    fun shareAudioFile(audioFilePath: String) {
        val context = CustomApp.getContextWrapper()
        val audioFile = File(audioFilePath)
        // A missing file returns silently, with no chooser shown.
        if (!audioFile.exists()) {
            return
        }
        val audioUri = FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            audioFile
        )

        val shareIntent = Intent()
            .apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, audioUri)
                type = "audio/*"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            .let { Intent.createChooser(it, audioFile.name).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK } }
        context.startActivity(shareIntent)
    }
}
