package files

import java.io.File

object FileUtils {
    /** Deletes the file at path, if there is one. */
    fun deleteFile(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (file.exists()) file.delete()
    }

    /** Deletes folder with everything in it; true when it is gone. */
    fun deleteFolder(folder: File): Boolean = folder.deleteRecursively()

    /** True when a file is at path. */
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    /** The whole text of file, read as UTF-8. */
    fun getFileContent(file: File): String = file.readText()
}
