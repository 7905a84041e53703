package listener

import java.io.File

/** Told of each sound clip the recorder keeps: when it began, whether it is snoring, its label and score. */
interface RecordFileListener {
    fun onFileCreate(file: File?, time: Long, isSnore: Boolean, label: String, score: Float)
}
