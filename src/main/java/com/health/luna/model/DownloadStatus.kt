/*
 * Source-only IntDef of download states. Success is 0 and not-downloaded is -1, so a
 * zero-initialized int reads as success rather than as never started.
 */
package com.health.luna.model

import androidx.annotation.IntDef

@Target()
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [DownloadStatus.SUCCESS,
        DownloadStatus.FAILED,
        DownloadStatus.UN_DOWNLOAD,
        DownloadStatus.DOWNLOADING]
)
annotation class DownloadStatus {
    companion object {
        const val SUCCESS = 0 //下载成功
        const val FAILED = 1 // 下载失败
        const val UN_DOWNLOAD = -1 // 未下载
        const val DOWNLOADING = 2 // 下载中
    }
}
