/*
 * The volatile state field coordinates the caller with an AudioRecordThread: the thread sets
 * RECORDING, loops while that holds, then closes the microphone and, only if the state became
 * STOP, calls finish to turn the temporary PCM into the WAV result. stop and restart end the loop
 * by changing the state from another thread; restart waits for the old thread and starts one that
 * appends to the temporary file. The listeners, detector and files are public fields the thread
 * reads as it runs, and level, error and post-stop FINISH callbacks arrive on the recording
 * thread.
 */
package recorder

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import app.audio2.DetectionListener
import app.audio2.SnoringDetector
import com.health.luna.CustomApp
import com.zlw.main.recorderlib.recorder.RecordConfig
import com.zlw.main.recorderlib.recorder.RecordHelper
import listener.OnStateChangeListener
import listener.RecordFileListener
import listener.RecordVolumeListener
import java.io.File
import java.io.FileOutputStream
import java.io.RandomAccessFile
import kotlin.math.log10
import kotlin.math.sqrt

/**
 * The night recorder: reads the microphone (16 kHz mono 16-bit PCM) into a temporary file, reports
 * the sound level, and hands each second to the snore detector; a second it labels as a sound is
 * kept as a clip for the listener. Stopping ends with FINISH.
 */
class RecordController private constructor() {

    companion object {
        private const val SAMPLE_RATE = 16000
        private val instance = RecordController()

        @JvmStatic
        fun getInstance() = instance

        /** Puts a WAV header in front of the raw PCM of file, in place. */
        @JvmStatic
        fun pcmToWav(file: File, sampleRate: Int, channels: Int, bits: Int) {
            if (!file.exists()) return
            val size = file.length().toInt()
            // For 16 kHz mono 16-bit this is 16000 × 1 × 16 / 8 = 32000 bytes a second with 2-byte
            // blocks, so ten minutes of PCM is 19,200,000 data bytes.
            val byteRate = sampleRate * channels * bits / 8
            val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN).apply {
                // The RIFF size counts what follows its own 8 bytes: the 36 remaining header bytes
                // plus the data.
                put("RIFF".toByteArray()); putInt(36 + size); put("WAVE".toByteArray())
                put("fmt ".toByteArray()); putInt(16); putShort(1); putShort(channels.toShort())
                putInt(sampleRate); putInt(byteRate); putShort((channels * bits / 8).toShort()); putShort(bits.toShort())
                put("data".toByteArray()); putInt(size)
            }.array()
            // Header and PCM go to a sibling .tmp file that then takes the original's name, so no
            // data has to shift inside one file.
            val wav = File(file.path + ".tmp")
            FileOutputStream(wav).use { out -> out.write(header); file.inputStream().use { it.copyTo(out) } }
            wav.renameTo(file)
        }
    }

    /**
     * Written by the caller's stop and restart and polled by the recording loop, which sees a
     * change on its next pass.
     */
    @Volatile
    var state = RecordHelper.RecordState.IDLE
    var recordStateListener: OnStateChangeListener? = null
    var recordFileListener: RecordFileListener? = null
    var recordSoundSizeListener: RecordVolumeListener? = null
    var currentConfig = RecordConfig()
    var snoringDetector: SnoringDetector? = null
    var resultFile: File? = null
    var tmpFile: File? = null
    private var thread: AudioRecordThread? = null

    val isIdle get() = state == RecordHelper.RecordState.IDLE
    val isBusy get() = thread?.isAlive == true

    fun isSnoreDetectEnabled() = currentConfig.A?.exists() == true

    private fun recordDir() = (currentConfig.z?.let { File(it) } ?: File(CustomApp.instance.filesDir, "record")).apply { mkdirs() }

    fun getTempFilePath(): String = File(recordDir(), "${currentConfig.n}.pcm").absolutePath

    fun createResultFile() {
        resultFile = File(recordDir(), "${currentConfig.n}_${System.currentTimeMillis()}.wav")
    }

    fun notifyState() {
        recordStateListener?.onStateChange(state)
    }

    /** Ends the recording; the listener gets FINISH once the files are written. */
    fun stop() {
        when (state) {
            // While recording only the state changes: the loop exits and the thread itself calls
            // finish after releasing the microphone. Once paused no loop is reading, so finish
            // runs here on the caller's thread.
            RecordHelper.RecordState.RECORDING -> state = RecordHelper.RecordState.STOP
            RecordHelper.RecordState.PAUSE -> finish()
            else -> {}
        }
    }

    /** Goes on recording with a new detector: the running thread ends quietly and a new one starts. */
    fun restart() {
        val running = thread ?: return
        if (state != RecordHelper.RecordState.RECORDING) return
        // IDLE rather than STOP ends the loop without finish, leaving the temporary file for the
        // new thread to append to; join waits until the microphone is released before it is
        // reopened. A part-second not yet classified is never classified.
        state = RecordHelper.RecordState.IDLE
        running.join()
        AudioRecordThread().start()
    }

    private fun finish() {
        val tmp = tmpFile
        val result = resultFile
        if (tmp != null && tmp.exists()) {
            if (result != null) {
                tmp.copyTo(result, true)
                pcmToWav(result, SAMPLE_RATE, 1, 16)
            }
            tmp.delete()
        }
        // FINISH lasts only for the listener call; the state then returns to IDLE, so isIdle is
        // true for the next recording.
        state = RecordHelper.RecordState.FINISH
        notifyState()
        state = RecordHelper.RecordState.IDLE
    }

    inner class AudioRecordThread : Thread() {

        @SuppressLint("MissingPermission")
        override fun run() {
            thread = this
            // At least SAMPLE_RATE / 5 = 3200 bytes, that is 1600 samples or 0.1 s, the size of
            // one read below.
            val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
            val audioRecord = try {
                AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, maxOf(minSize, SAMPLE_RATE / 5))
            } catch (e: Exception) {
                null
            }
            if (audioRecord == null || audioRecord.state != AudioRecord.STATE_INITIALIZED) {
                audioRecord?.release()
                this@RecordController.state = RecordHelper.RecordState.IDLE
                recordStateListener?.onError()
                return
            }
            this@RecordController.state = RecordHelper.RecordState.RECORDING
            notifyState()
            audioRecord.startRecording()
            val out = tmpFile?.let { FileOutputStream(it, true) }
            val read = ShortArray(SAMPLE_RATE / 10)
            val second = ShortArray(SAMPLE_RATE)
            var filled = 0
            try {
                while (this@RecordController.state == RecordHelper.RecordState.RECORDING) {
                    val n = audioRecord.read(read, 0, read.size)
                    if (n <= 0) continue
                    out?.write(toBytes(read, n))
                    recordSoundSizeListener?.onSoundSize(decibel(read, n))
                    var i = 0
                    while (i < n) {
                        // Reads are split at the one-second edge: with 15000 samples held, a read
                        // of 1500 adds 1000 to complete the second and the other 500 start the
                        // next.
                        val take = minOf(n - i, second.size - filled)
                        System.arraycopy(read, i, second, filled, take)
                        filled += take
                        i += take
                        if (filled == second.size) {
                            // The copy stays intact for the detector and its result callback while
                            // the shared buffer refills.
                            detect(second.copyOf(), System.currentTimeMillis())
                            filled = 0
                        }
                    }
                }
            } finally {
                out?.close()
                audioRecord.stop()
                audioRecord.release()
            }
            if (this@RecordController.state == RecordHelper.RecordState.STOP) finish()
        }

        /**
         * Classifies one second; a second labelled other than "other" is kept as a PCM clip, created
         * at time (the second's end: the service files the sound levels up to it with the clip).
         */
        private fun detect(samples: ShortArray, time: Long) {
            val detector = snoringDetector ?: return
            val floats = FloatArray(samples.size) { samples[it] / 32768f }
            detector.classify(time.toString(), floats, DetectionListener { _, results ->
                val best = results.maxByOrNull { it.score } ?: return@DetectionListener
                val type = SnoringDetector.classIndexMap[best.b] ?: return@DetectionListener
                if (type == 4 || best.score < 0.5f) return@DetectionListener
                val clip = File(recordDir(), "${currentConfig.n}_$time.pcm")
                clip.writeBytes(toBytes(samples, samples.size))
                recordFileListener?.onFileCreate(clip, time, type == 1, best.b, best.score)
            })
        }

        private fun toBytes(data: ShortArray, n: Int): ByteArray {
            val bytes = ByteArray(n * 2)
            for (k in 0 until n) {
                // Low byte first, like the little-endian WAV header: 0x1234 becomes 0x34, 0x12,
                // and -2 becomes 0xFE, 0xFF once the mask drops the sign bits.
                bytes[k * 2] = (data[k].toInt() and 0xFF).toByte()
                bytes[k * 2 + 1] = (data[k].toInt() shr 8 and 0xFF).toByte()
            }
            return bytes
        }

        private fun decibel(data: ShortArray, n: Int): Int {
            var sum = 0.0
            for (k in 0 until n) sum += data[k] * data[k].toDouble()
            // n is above zero since the loop skips empty reads; an RMS under 1 gives 0, avoiding
            // log10 of zero, while RMS 1000 gives 60 and full scale about 90.
            val rms = sqrt(sum / n)
            return if (rms < 1) 0 else (20 * log10(rms)).toInt()
        }
    }
}
