package loader

import android.content.ContentUris
import android.content.Context
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import config.MediaLoaderConfig
import selector.MediaResultCallback

/**
 * Reads the device's media from MediaStore, newest first: the albums (the first one, bucket -1,
 * holds everything) and one page of an album. chooseMode 2 reads videos, anything else images.
 */
class MediaLoader(private val context: Context, private val config: MediaLoaderConfig) {

    private val collection
        get() = if (config.chooseMode == 2) MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else MediaStore.Images.Media.EXTERNAL_CONTENT_URI

    /** The albums that hold media; none when there is no media at all. */
    fun load(onFolders: (List<LocalMediaFolder>) -> Unit) {
        val folders = ArrayList<LocalMediaFolder>()
        context.contentResolver.query(
            collection, arrayOf(MediaStore.MediaColumns.BUCKET_ID), null, null,
            MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            if (cursor.count > 0) folders.add(LocalMediaFolder())
            val buckets = LinkedHashSet<Long>()
            while (cursor.moveToNext()) buckets.add(cursor.getLong(0))
            buckets.forEach { id -> folders.add(LocalMediaFolder().apply { bucketId = id }) }
        }
        onFolders(folders)
    }

    /** Page [page] (from 1) of [pageSize] items of the album [bucketId]. */
    fun load(bucketId: Long, page: Int, pageSize: Int, callback: MediaResultCallback) {
        val result = ArrayList<LocalMedia>()
        val selection = if (bucketId == -1L) null else MediaStore.MediaColumns.BUCKET_ID + "=?"
        val args = if (bucketId == -1L) null else arrayOf(bucketId.toString())
        context.contentResolver.query(
            collection,
            arrayOf(
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT
            ),
            selection, args, MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
        )?.use { cursor ->
            if (cursor.moveToPosition((page - 1) * pageSize)) {
                do {
                    result.add(LocalMedia().apply {
                        path = ContentUris.withAppendedId(collection, cursor.getLong(0)).toString()
                        mimeType = cursor.getString(1)
                        width = cursor.getInt(2)
                        height = cursor.getInt(3)
                    })
                } while (result.size < pageSize && cursor.moveToNext())
            }
        }
        callback.onResult(result, false)
    }
}
