/*
 * Draws a RecyclerView's items off-screen into one tall RGB_565 bitmap over a repeated background,
 * and saves bitmaps to the device gallery. snapshotByRecyclerView binds fresh view holders on the
 * main dispatcher and measures them. It then tiles a cached background snapshot down the full
 * height and draws each item below the previous one, reusing a pooled bitmap when one of suitable
 * size exists. saveBitmapToGallery stages a PNG in the external cache, hands the bitmap to the
 * pool or recycles it, then copies the file into MediaStore. clearBitmapPool recycles pooled
 * bitmaps and forgets the cached background.
 */
package com.health.luna.utils.capture

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import image.cache.BitmapLruCache
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.CustomApp
import com.health.luna.ui.aidoctor.adapter.AiDoctorChatAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.support.v4.media.ViewHelper
import java.io.File
import java.io.FileOutputStream

object CapturePictureUtils {
    fun clearBitmapPool() {
        // The pool is only touched after a snapshot has set bitmapPoolActive, so calling this
        // earlier never creates the lazy pool.
        if (bitmapPoolActive) {
            // A copy of the keys: remove() also drops each key from keyIndex through entryRemoved.
            for (key in bitmapPool.keyIndex.keys.toList()) {
                val bitmap = bitmapPool.remove(key)
                if (bitmap != null && !bitmap.isRecycled) {
                    bitmap.recycle()
                }
            }
        }

        // Dropping the cached background makes the next snapshot create a new one from the group's
        // current size.
        snapshotBitmap = null
    }

    fun saveBitmapToGallery(context: Context, bitmap: Bitmap): Boolean {
        val imageName = "AIChat_${System.currentTimeMillis()}.png" // 使用时间戳避免文件名冲突
        var localFile: File? = null

        try {
            // The PNG is staged in the app's external cache before it is copied to the gallery.
            localFile = File(context.externalCacheDir, imageName)
            FileOutputStream(localFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) // 100表示无损PNG压缩
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            localFile = null
        }

        //put到复用池，缓存
        if (!bitmap.isMutable) {
            // Immutable bitmaps cannot serve as inBitmap, so they are recycled rather than pooled;
            // either way the caller must not use the bitmap after this call.
            if (!bitmap.isRecycled) bitmap.recycle()
        } else {
            val byteCount = bitmap.allocationByteCount
            // Bitmaps larger than the whole pool capacity are recycled; others are keyed by byte
            // size, e.g. a freshly created 1080x2400 RGB_565 bitmap goes in under 5,184,000.
            if (byteCount > bitmapPool.maxSize()) {
                if (!bitmap.isRecycled) bitmap.recycle()
            } else {
                bitmapPool.put(byteCount, bitmap)
                // keyIndex mirrors the pool's keys so that a snapshot can find the smallest stored
                // size at or above what it needs.
                bitmapPool.keyIndex.put(byteCount, "")
            }
        }
        // A failed staging write returns false here, after the bitmap has already been pooled or
        // recycled.
        if (localFile == null) return false

        return try {
            val resolver = CustomApp.instance.contentResolver

            // 构造 MediaStore 数据
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, imageName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            }

            // insert creates a gallery entry named imageName, and the staged PNG bytes are then
            // written into it.
            val uri: Uri? = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            uri?.let { targetUri ->
                resolver.openOutputStream(targetUri)?.use { outputStream ->
                    val sourceBytes = localFile.readBytes()
                    outputStream.write(sourceBytes)
                }
            }

            localFile.delete()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            // The staged file is removed on both the success and failure paths.
            localFile.delete()
        }
    }

    /**
     * @param group 决定背景图宽高的ViewGroup
     * @param drawable 背景图，在这里绘制，之后纵向平铺在item下方
     * @param recyclerView 想要截图的嘢
     * @param startIndex 从合数据源的哪一个位置开始绘制
     * @param countToEnd true：startIndex开始绘制到数据末尾 false：默认绘制defaultItemCount个数据
     */
    suspend fun snapshotByRecyclerView(
        group: ViewGroup,
        drawable: Drawable,
        recyclerView: RecyclerView,
        startIndex: Int,
        countToEnd: Boolean,
    ): Bitmap? {
        try {
            // The unchecked cast lets createViewHolder and onBindViewHolder take a plain
            // ViewHolder.
            val adapter = (recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)

            // With countToEnd false the count is capped, e.g. 120 items from startIndex 100 gives
            // min(50, 20) = 20.
            val itemCount = if (countToEnd) (adapter.itemCount - startIndex) else minOf(defaultItemCount, adapter.itemCount - startIndex)
            require(startIndex < adapter.itemCount) { "startIndex不能大于adapter!!.itemCount" }
            if (itemCount == 0) return null //如果没有数据需要绘制，直接return掉

            //1.绘制recyclerView的Group背景图
            val snapshot = snapshotBitmap ?: Bitmap.createBitmap(
                group.measuredWidth,
                group.measuredHeight,
                snapshotConfig
            )
            // The background is cached and reused by later calls, so it keeps the group's size
            // from the first call until clearBitmapPool.
            snapshotBitmap = snapshot
            drawable.draw(Canvas(snapshot))

            var itemHeight = 0 //item高度累计
            val bmHeight = group.measuredHeight //雪碧图每段的高度
            val targetViewArray = arrayOfNulls<View>(itemCount)
            for (i in startIndex until itemCount + startIndex) {
                // Creating and binding views runs on the main dispatcher; the block returns the
                // holder, whose itemView is then measured.
                withContext(Dispatchers.Main) {
                    val vh = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i))
                    when (val chatAdapter = adapter as RecyclerView.Adapter<*>) {
                        is AiDoctorChatAdapter -> {
                            // The chat adapter is bound through its BaseViewHolder overload with
                            // isLoading set to true.
                            chatAdapter.isLoading = true
                            chatAdapter.onBindViewHolder(vh as BaseViewHolder, i)
                        }

                        else -> adapter.onBindViewHolder(vh, i)
                    }
                    vh
                }.itemView.also { view ->
                    ViewHelper.measureView(recyclerView.width, view)
                    targetViewArray[i - startIndex] = view //给数组做准备
                    // The sum of measured heights gives the total height of the stitched image.
                    itemHeight += view.measuredHeight //获取到数值
                }
            }

            // multiple is the ceiling of itemHeight / bmHeight, e.g. 2500 over 1000 gives 2 plus 1
            // for the remainder, so 3 background tiles.
            val multiple = itemHeight / bmHeight + (if (itemHeight % bmHeight != 0) 1 else 0) //雪碧图倍数
            val width = recyclerView.measuredWidth
            // The output is at least one tile tall, e.g. 600px of items on a 1000px group still
            // gives height 1000.
            val height = itemHeight.takeIf { it > bmHeight } ?: bmHeight

            val opts = BitmapFactory.Options().apply { //使用bitmap重用池
                // Marks the pool as used so that clearBitmapPool will empty it.
                bitmapPoolActive = true
                val config = Bitmap.Config.RGB_565
                // For RGB_565 the need is width*height*2 bytes, e.g. 1080x3000 needs 6,480,000.
                val byteCount = width * height * (if (config == Bitmap.Config.ARGB_8888) 4 else 2)
                val key = bitmapPool.keyIndex.ceilingKey(byteCount)
                // A pooled bitmap is taken only if it is at most twice the needed size, which
                // leaves much larger buffers in the pool.
                inBitmap = if (key != null && key <= byteCount * 2) bitmapPool.remove(key) else null
                inMutable = true
                inPreferredConfig = Bitmap.Config.RGB_565
                inJustDecodeBounds = false
            }

            //画雪碧图
            val bitmap = opts.inBitmap?.also {
                // reconfigure fits because the key is at least byteCount, and eraseColor(0) clears
                // pixels left from the bitmap's previous use.
                it.reconfigure(width, height, Bitmap.Config.RGB_565)
                it.eraseColor(0)
            }
                ?: Bitmap.createBitmap(width, height, snapshotConfig).copy(
                    Bitmap.Config.RGB_565,
                    true
                )
            val canvas = Canvas(bitmap)
            for (i in 0 until multiple) {
                // Tiles are drawn from y=0 in steps of bmHeight, and any part of the last tile
                // that runs past the bitmap is clipped.
                canvas.drawBitmap(snapshotBitmap!!, 0f, (i * bmHeight).toFloat(), paint)
            }

            //绘制每个item的大图
            var line = 0f
            for (view in targetViewArray) {
                canvas.save()
                // Each item is drawn at the running offset, and restore stops translations from
                // piling up.
                canvas.translate(0f, line)
                view?.draw(canvas)
                canvas.restore()
                line += view?.height ?: 0
            }

            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * Created on first access, with byte sizes as keys and bitmaps as values.
     */
    private val bitmapPool by lazy(fun(): BitmapLruCache { return BitmapLruCache() })
    private val snapshotConfig = Bitmap.Config.RGB_565
    private val paint = Paint()
    private var snapshotBitmap: Bitmap? = null
    /**
     * The item cap for one snapshot when countToEnd is false.
     */
    const val defaultItemCount = 50
    /**
     * Set by the first snapshot and checked by clearBitmapPool.
     */
    private var bitmapPoolActive = false
}
