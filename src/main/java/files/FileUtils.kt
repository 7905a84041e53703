package files

import java.io.File

object FileUtils {
    /** Deletes the file at path, if there is one. */
    fun deleteFile(path: String?) {
        if (path.isNullOrEmpty()) return
        val file = File(path)
        if (file.exists()) file.delete()
    }

    /** The whole text of file, read as UTF-8. */
    fun getFileContent(file: File): String = file.readText()
}
