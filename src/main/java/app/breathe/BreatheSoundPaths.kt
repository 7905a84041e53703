/*
 * Builds storage paths for per-language breathing sound files: getFolderPath picks a base folder,
 * the service language becomes a subfolder, and numbered mp3 names complete each path. Nothing is
 * created on disk.
 */
package app.breathe

import android.os.Environment
import app.locale.LocaleUtils
import com.health.luna.CustomApp
import java.io.File

object BreatheSoundPaths {
    @JvmStatic
    fun getBreatheSoundDir(): String {
        // Result is the base folder, a separator, then the language code, e.g.
        // ".../BreatheSound/de" for "de".
        return "${getFolderPath("BreatheSound")}${File.separator}${LocaleUtils.getServiceLanguage()}"
    }

    @JvmStatic
    fun getBreatheFileName(index: Int): String {
        // Index 3 gives "breathe3.mp3"; index is not range-checked.
        return "breathe$index.mp3"
    }

    @JvmStatic
    fun getBreatheFilePath(index: Int): String {
        return "${getBreatheSoundDir()}${File.separator}${getBreatheFileName(index)}"
    }

    @JvmStatic
    fun getFolderPath(folderName: String): String {
        // App-specific external storage is used only when it is mounted and the directory lookup
        // returns non-null; otherwise, or if the lookup throws, the path is filesDir plus
        // folderName.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            try {
                if (CustomApp.getContextWrapper().getExternalFilesDir(folderName) != null) {
                    val ext = CustomApp.getContextWrapper().getExternalFilesDir(folderName)
                    ext!!.absolutePath
                } else {
                    CustomApp.getContextWrapper().filesDir.absolutePath + File.separator + folderName
                }
            } catch (e: Exception) {
                "${CustomApp.getContextWrapper().filesDir.absolutePath}${File.separator}$folderName"
            }
        } else {
            CustomApp.getContextWrapper().filesDir.absolutePath + File.separator + folderName
        }
    }
}
