/*
 * Runs a TensorFlow Lite audio classifier over audio samples and hands the resulting categories to
 * a listener. The constructor builds classifier options and, when the given model file exists,
 * creates the classifier and a TensorAudio buffer sized to the model's input. loadAudioSamples
 * turns a raw 16-bit little-endian file into floats, which classify then loads into that buffer.
 * If the file is null or missing, classifier stays null and classify returns without calling the
 * listener.
 */
package app.audio2

import android.app.Application
import android.content.Context
import android.os.SystemClock
import android.support.v4.media.b_2
import androidx.camera.camera2.interop.d_2
import options.ComputeThreadsOptions
import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ScheduledThreadPoolExecutor
import org.tensorflow.lite.support.label.Category
import org.tensorflow.lite.task.audio.classifier.AudioClassifier
import org.tensorflow.lite.task.core.ComputeSettings
import audio.TensorAudio

class SnoringDetector(
    context: Application,
    file: File?
) {

    companion object {
        /**
         * The linked map keeps its labels in insertion order, and being a var it can be replaced
         * as a whole.
         */
        var classIndexMap: Map<String, Int> = linkedMapOf("snoring" to 1, "other" to 4)

        /**
         * Reads the whole file into memory and decodes each byte pair as a signed 16-bit
         * little-endian sample scaled by 1/32768 into [-1, 1). For example, bytes 0x00 0x40 give
         * 16384, which becomes 0.5. A trailing odd byte is ignored because of size / 2. An
         * exception while opening or reading returns an empty array, as does any Error thrown
         * during decoding.
         */
        fun loadAudioSamples(filePath: String): FloatArray {
            return try {
                val file = File(filePath)
                val size = file.length().toInt()
                val buffer = ByteArray(size)
                var inputStream: FileInputStream? = null
                try {
                    inputStream = FileInputStream(file)
                    inputStream.read(buffer)
                } catch (e: Exception) {
                    e.printStackTrace()
                    return floatArrayOf()
                } finally {
                    inputStream?.close()
                }
                val floats = FloatArray(size / 2)
                val byteBuffer = ByteBuffer.wrap(buffer)
                byteBuffer.order(ByteOrder.LITTLE_ENDIAN)
                for (i in floats.indices) {
                    floats[i] = byteBuffer.getShort() / 32768.0f
                }
                floats
            } catch (_: Error) {
                floatArrayOf()
            }
        }
    }

    private val context: Context = context

    private val threshold = 0.5f

    private lateinit var tensorAudio: TensorAudio
    private lateinit var executor: ScheduledThreadPoolExecutor

    private val recording = false

    private var classifier: AudioClassifier? = null

    private val callback = d_2(this, 23)

    init {
        val computeSettings = org.tensorflow.lite.task.core.a_2(ComputeSettings.Delegate.NONE)

        val numThreads: Int? = 2

        val builder = AudioClassifier.AudioClassifierOptions.a_2()
        builder.d = 0.3f
        builder.e = true
        builder.c = 2
        // Base options require a thread count
        var missing = ""
        if (numThreads == null) {
            missing = " numThreads"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:$missing")
        }
        builder.a = ComputeThreadsOptions(computeSettings, numThreads)
        val options = AudioClassifier.AudioClassifierOptions(builder)

        try {
            if (file != null && file.exists()) {
                classifier = AudioClassifier.createFromFileAndOptions(file, options)
            }

            // The classifier exists only if the model loaded. tensorAudio holds one buffer's worth
            // of samples per channel, so a required buffer size of 32000 over 2 channels gives
            // 16000.
            if (classifier != null) {
                val format = classifier!!.requiredTensorAudioFormat
                val channelCount = format.channels
                val needingSamples = (classifier!!.requiredInputBufferSize / channelCount).toInt()
                tensorAudio = TensorAudio(format, needingSamples)
                checkRecorderState()
            }
        } catch (e: IllegalStateException) {
            b_2.logError("TFLite failed to load with error: ", e.message, "AudioClassification")
        } catch (e: Error) {
            b_2.logError("TFLite failed to load with error: ", e.message, "AudioClassification")
        }
    }

    private fun checkRecorderState() {
        // The recorder is never initialized, so a recording state fails here
        if (recording) {
            throw UninitializedPropertyAccessException("lateinit property recorder has not been initialized")
        }
    }

    /**
     * Loads data into the single shared tensorAudio and runs the classifier synchronously on the
     * caller's thread. The tag is passed to the listener unchanged.
     */
    fun classify(tag: String, data: FloatArray, listener: DetectionListener) {
        if (classifier == null) return
        tensorAudio.load(data, data.size)

        SystemClock.uptimeMillis()
        val output = classifier!!.classify(tensorAudio)
        SystemClock.uptimeMillis()

        // With two or more classification heads the second head's categories are reported,
        // otherwise the first head's.
        val classifications: List<Category> = if (output.size >= 2) {
            output[1].categories
        } else {
            output[0].categories
        }
        listener.onClassified(tag, classifications)
    }
}
