/*
 * Writes an HTTP response body into a local file starting at a given byte offset, so a download
 * can continue from bytes already saved. downToFile makes sure the target directory exists and
 * then hands off to saveToFile. If the directory can't be created, or either step throws, the
 * url's listener gets onError on the main dispatcher and the url is dropped from the registry.
 */
package com.health.luna.utils.download

import download.DownloadPrefs
import download.DownloadTaskRegistry
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.channels.FileChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 下载文件
//文件储存
internal object FileTool {

    //文件储存
    suspend fun downToFile(
        url: String,
        mDestFileDir: String,
        mDestFileName: String,
        writeStart: Long,
        response: ResponseBody,
    ) {
        // 目录不存在时创建，创建失败则路径为 null
        val filePath = File(mDestFileDir).let { file ->
            if (file.exists() || file.mkdirs()) {
                "$mDestFileDir/$mDestFileName"
            } else {
                null
            }
        }
        try {
            // A null path means the directory was missing and mkdirs failed.
            if (filePath != null) {
                saveToFile(writeStart, response, filePath, url)
            } else {
                // 切换到主线程回调错误
                withContext(Dispatchers.Main) {
                    DownloadTaskRegistry.getListener(url)
                        ?.onError(url, Throwable("mkdirs file [$mDestFileDir]  error"))
                }
                // Removal comes after the callback, so the listener can still be looked up.
                DownloadTaskRegistry.remove(url)
            }
        } catch (throwable: Throwable) {
            // 切换到主线程处理异常
            withContext(Dispatchers.Main) {
                DownloadTaskRegistry.getListener(url)?.onError(url, throwable)
            }
            DownloadTaskRegistry.remove(url)
        }
    }


    @Throws(IOException::class)
    suspend fun saveToFile(
        writeStart: Long, response: ResponseBody, filePath: String, url: String,
    ) {
        val mainDispatcher = Dispatchers.Main
        var currentProgress = 0
        // 计算文件的总大小
        val totalSize =
            if (writeStart == 0L) response.contentLength() else response.contentLength() + writeStart
        // 初始化文件写入流
        val inputStream = response.byteStream()
        val randomAccessFile = RandomAccessFile(File(filePath), "rwd")
        val fileChannel = randomAccessFile.channel
        try {
        // The mapping covers only the bytes still to be written, from writeStart for contentLength
        // bytes. For example, writeStart 1000 with contentLength 4000 gives totalSize 5000 and
        // maps bytes 1000 to 4999.
        val mappedByteBuffer =
            fileChannel.map(FileChannel.MapMode.READ_WRITE, writeStart, totalSize - writeStart)

        val buffer = ByteArray(1024 * 4)
        var finishedReadBytes = writeStart

        // 循环写入文件数据，进度百分比变化时记录已写入字节数并回调进度
        var bytesRead: Int
        while ((inputStream.read(buffer).also { bytesRead = it }) != -1) {
            mappedByteBuffer.put(buffer, 0, bytesRead)
            finishedReadBytes += bytesRead.toLong()
            // 计算进度并回调
            val progress = (finishedReadBytes / totalSize.toFloat() * 100).toInt()
            if (currentProgress != progress) {
                // The stored offset changes only when the whole percentage changes, so it can
                // trail the bytes actually written by up to about one percent.
                DownloadPrefs.preferences.edit().putLong(url, finishedReadBytes).apply()
                currentProgress = progress
                withContext(mainDispatcher) {
                    DownloadTaskRegistry.getListener(url)?.onProgress(url, progress)
                }
                // 完成下载，回调完成状态
                if (finishedReadBytes == totalSize) {
                    withContext(mainDispatcher) {
                        DownloadTaskRegistry.getListener(url)?.onSuccess(url, filePath)
                    }
                    DownloadTaskRegistry.remove(url)
                }
            }

        }


        } finally {
        // 关闭流
        inputStream.close()
        randomAccessFile.close()
        fileChannel.close()
        }


    }
}
