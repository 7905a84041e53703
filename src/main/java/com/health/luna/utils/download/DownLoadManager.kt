/*
 * Runs each download as a lazily started coroutine on an IO scope and registers it under its key
 * in DownloadTaskRegistry before it starts. DownloadPrefs keeps the byte offset of an unfinished
 * file per key, so a key present there marks the file as partial. A resumed request asks for the
 * remaining bytes with a Range header, and FileTool writes the body from that offset. Listener
 * calls are switched to the main thread. The wrapper registered with the task clears the offset
 * when it is told of success.
 */
package com.health.luna.utils.download

import download.DownloadListener
import download.DownloadPrefs
import download.DownloadTaskRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a file to dir/fileName. One download per key at a time; a broken one goes on from the
 * bytes already written. Without replace, a file already downloaded is reported at once.
 */
object DownLoadManager {

    private val client by lazy { OkHttpClient() }
    /**
     * SupervisorJob keeps one failed download from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun download(
        key: String,
        url: String,
        dir: String,
        fileName: String,
        replace: Boolean,
        listener: DownloadListener
    ) {
        // A second call for a key that is already running is ignored, and its listener is never
        // called.
        if (DownloadTaskRegistry.tasks.containsKey(key)) return
        val target = File(dir, fileName)
        val prefs = DownloadPrefs.preferences
        // Started lazily so the job is in the registry before its body can run and remove it.
        val job = scope.launch(start = CoroutineStart.LAZY) {
            if (replace) {
                target.delete()
                prefs.edit().remove(key).apply()
            } else if (target.exists() && !prefs.contains(key)) {
                withContext(Dispatchers.Main) { listener.onSuccess(key, target.absolutePath) }
                DownloadTaskRegistry.remove(key)
                return@launch
            }
            withContext(Dispatchers.Main) { listener.onStart(key) }
            try {
                // The saved offset only counts while the partial file still exists; it is a var
                // because a full response resets it.
                var writeStart = if (target.exists()) prefs.getLong(key, 0L) else 0L
                val request = Request.Builder().url(url).apply {
                    if (writeStart > 0) header("Range", "bytes=$writeStart-")
                }.build()
                client.newCall(request).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        throw IOException("download $url: HTTP ${response.code}")
                    }
                    // A 200 means the server ignored the Range header and sent the whole file, so
                    // writing starts over at byte 0.
                    if (response.code != 206) writeStart = 0L
                    FileTool.downToFile(key, dir, fileName, writeStart, body)
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) { listener.onError(key, e) }
                DownloadTaskRegistry.remove(key)
            }
        }
        DownloadTaskRegistry.put(key, job, DoneListener(listener, key))
        job.start()
    }

    /** Forgets the written-bytes mark once a download is whole. */
    private class DoneListener(val listener: DownloadListener, val key: String) : DownloadListener by listener {
        override fun onSuccess(key: String, path: String) {
            // Removes the entry by the wrapper's own key, not the key that was reported.
            DownloadPrefs.preferences.edit().remove(this.key).apply()
            listener.onSuccess(key, path)
        }
    }
}
