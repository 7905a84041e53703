package image.cache

import android.graphics.Bitmap
import android.util.LruCache
import java.util.TreeMap

/**
 * LRU cache of bitmaps limited to 60 MB of allocated bytes.
 * [keyIndex] maps keys to strings and loses a key when its entry leaves the cache.
 */
class BitmapLruCache : LruCache<Int, Bitmap>(60 * 1024 * 1024) {

    /**
     * A TreeMap keeps the keys sorted.
     */
    val keyIndex = TreeMap<Int, String>()

    override fun entryRemoved(evicted: Boolean, key: Int, oldValue: Bitmap?, newValue: Bitmap?) {
        if (newValue == null) keyIndex.remove(key)
    }

    /**
     * Sizes are in bytes to match the 62,914,560-byte limit. A 1080x1920 ARGB_8888 bitmap takes
     * 8,294,400, so seven fit.
     */
    override fun sizeOf(key: Int, value: Bitmap): Int {
        return value.allocationByteCount
    }
}
