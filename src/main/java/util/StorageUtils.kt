/*
 * Resolves a folder path for app files. When external storage is mounted, the path is under the
 * app's external files directory; otherwise it is filesDir plus folderName. The fallback path is
 * only built as a string and is not created.
 */
package util

import android.os.Environment
import com.health.luna.CustomApp
import java.io.File

/**
 * 获取App的外部文件路径，在外部存储不可用时回退到内部存储
 * @param folderName 想要的文件夹名称
 * @return 文件夹路径
 */
fun getAppFolderPath(folderName: String): String {
    // 检查外部存储是否可用
    val isExternalStorageWritable = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    val folderPath = if (isExternalStorageWritable) {
        try {
            // 外部存储可用，使用App的外部存储目录
            val externalDir = CustomApp.instance.getExternalFilesDir(folderName)
            // A null external directory also falls back to the internal filesDir path.
            externalDir?.absolutePath ?: (CustomApp.instance.filesDir.absolutePath + File.separator + folderName)
        } catch (e: Exception) {
            // 外部存储访问失败，回退到内部存储
            "${CustomApp.instance.filesDir.absolutePath}${File.separator}$folderName"
        }
    } else {
        // 外部存储不可用，使用内部存储
        "${CustomApp.instance.filesDir.absolutePath}${File.separator}$folderName"
    }
    return folderPath
}
