/*
 * Stores a snore-model download URL as a Room row and maps it to a local file. The file name is
 * the last segment of the URL's path, placed under the app folder that snoreDir resolves, and
 * snoreFileExist reports whether that file is present and non-empty.
 */
package com.health.luna.db.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import json.JsonFieldName
import util.getAppFolderPath
import java.io.File
import java.net.MalformedURLException
import java.net.URL

@Entity
data class SnoreModelEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @JsonFieldName("ai_snore_model")
    var snoreModelUrl: String? = null,
    var updateTime: Long = 0,
) {
    companion object {
        private const val SNORE_DIR = "/snore_tflite"
        val snoreDir: String
            get() = getAppFolderPath(SNORE_DIR)
    }

    val fileName: String?
        get() = getFile()?.name

    /**
     * If the URL fails to parse or has no path, the name is empty, so this resolves to the snore
     * directory itself, which isFile rejects.
     */
    val snoreFile: File
        get() = File(snoreDir, fileName ?: "")

    private fun getFile(): File? {
        return try {
            File(URL(snoreModelUrl).path)
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            null
        }
    }

    fun snoreFileExist(): Boolean {
        val file = snoreFile
        return file.isFile && file.length() > 0
    }

    override fun toString(): String {
        return "SnoreModelEntity(id=$id, snoreModelUrl=$snoreModelUrl, updateTime=$updateTime)"
    }

}
