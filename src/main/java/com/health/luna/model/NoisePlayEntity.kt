/*
 * Describes one playable noise track: its url, per-language names, volume, and download and play
 * state. The getters derive a file name from the url. They decide between a local copy and the
 * url. They pick a name for the current service language.
 */
package com.health.luna.model

import androidx.room.PrimaryKey
import app.breathe.BreatheSoundPaths
import app.locale.LocaleUtils
import java.io.File

data class NoisePlayEntity(
    @PrimaryKey
    val id: Int,
    var url: String,
    val name: String? = null,
    val size: String? = null,
    var volume: Float = DEFAULT_VOLUME,
    val currentPlay: Long = 0L,
    val timeStamp: Long = 0L,
    val duration: Int? = null,
    var isSelect: Boolean = false,
    var downloadStatus: Int = -1,//0是下载完成，-1是还没下载
    var playStatus: Int = 1,
    val nameMap: HashMap<String, String>?,
) {
    companion object {
        const val DEFAULT_VOLUME = .5f
    }
    /**
     * Takes the text after the last slash. For example, "a/b/rain.mp3" gives "rain.mp3", and a url
     * with no slash gives an empty string.
     */
    val fileName: String
        get() {
            return if (url.contains("/")) {
                val lastIndex = url.lastIndexOf('/')
                url.substring(lastIndex + 1)
            } else {
                ""
            }
        }

    val pathOrUrl: String
        get() {
            return if (this.downloadStatus == 0) {
                val file = File(BreatheSoundPaths.getFolderPath("noise"), fileName)
                // A missing or zero-length local file falls back to the url, even when
                // downloadStatus marks the track as downloaded.
                if (!file.exists() || file.length() <= 0L) {
                    url
                } else {
                    "${BreatheSoundPaths.getFolderPath("noise")}${File.separator}${fileName}"
                }
            } else {
                url
            }
        }

    /**
     * Looks up nameMap by the service language. A null or empty map, or a missing or empty entry,
     * falls back to name, and a null name yields an empty string.
     */
    val nameWithLanguage: String
        get() = if (nameMap.isNullOrEmpty()) {
            name ?: ""
        } else {
            nameMap[LocaleUtils.getServiceLanguage()].let {
                if (!it.isNullOrEmpty()) {
                    it
                } else {
                    name ?: ""
                }
            }
        }
}
