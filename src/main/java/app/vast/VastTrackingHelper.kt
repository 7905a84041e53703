/*
 * Reports VAST playback events by handing each matching tracker's content, together with the
 * config's network media URL, to TrackerReporter, and logs each report. Callers choose the method
 * for the event. sendProgressNotification covers start, quartiles and completion, while the pause,
 * resume, skip and companion methods each walk their own tracker list. Every one of them returns
 * at once on a null config. The companion also holds process-wide id fields, a lazily created
 * instance, MD5 hex encoding, hour-of-day checks, a network check and a PCM-to-spectrum routine.
 * Instances act as a Gson ObjectConstructor that yields a fresh TreeMap, and they also carry cache
 * and parser hooks.
 */
package app.vast

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.ads.AdUtils
import app.pool.TaskPool
import app.tracking.TrackerReporter
import com.airbnb.lottie.parser.FloatParser
import com.bumptech.glide.load.Key as CacheKey
import com.bumptech.glide.load.engine.cache.DiskCache.Writer as CacheWriter
import com.health.luna.utils.LogUtil
import math.Complex
import okhttp3.internal.cache.DiskLruCache as LruStore
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.gson.internal.ObjectConstructor
import com.tp.vast.VastAbsoluteProgressTracker
import com.tp.vast.VastCompanionAdConfig
import com.tp.vast.VastFractionalProgressTracker
import com.tp.vast.VastManager
import com.tp.vast.VastVideoConfig
import java.io.File
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.TreeMap
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sqrt

open class VastTrackingHelper : ObjectConstructor<Any?> {
    companion object {
        const val defaultCode = 0
        var vastSessionId = ""

        var vastAdId = ""
        var vastCreativeId = ""
        var vastRequestId = ""
        var initialized = false
        var instance: VastTrackingHelper? = null
        var application: Application? = null
        @JvmField
        val threadPool = TaskPool(1)

        /**
         * Creates an instance on the first read, stores it in instance and returns that same
         * object afterwards. A value assigned to instance directly is returned as it is.
         */
        val instance2: VastTrackingHelper?
            get() {
                if (instance == null) {
                    instance = VastTrackingHelper()
                }
                return instance
            }

        /**
         * These two are built when the companion initializes. They are separate objects from each
         * other and from the lazily created instance.
         */
        val primaryInstance = VastTrackingHelper()
        val secondaryInstance = VastTrackingHelper()
        /***
         * 发送百分比tracker
         */
        fun sendFractionalTracker(
            fraction: Float,
            trackers: ArrayList<*>,
            config: VastVideoConfig?
        ) {
            // Scans every element rather than one index, so all trackers with the requested
            // fraction are reported and null entries are skipped. The cast expects each element to
            // be a VastFractionalProgressTracker.
            for (i in trackers.indices) {
                val tracker = trackers[i] as VastFractionalProgressTracker?
                if (null != tracker) {
                    // This is an exact float comparison, so a tracker whose fraction differs from
                    // the passed value even slightly is not reported.
                    if (tracker.getTrackingFraction() == fraction) {
                        Log.i(
                            "InnerVastNotification",
                            "sendProgressNotification " + tracker.getTrackingFraction() + " = " + tracker.getContent()
                        )
                        TrackerReporter.report(
                            tracker.getContent(),
                            VastManager.getVastNetworkMediaUrl(config)
                        )
                    }
                }
            }
        }

        /***
         * 发送视频开始、结束及百分比事件
         */
        fun sendProgressNotification(progress: Int, config: VastVideoConfig?) {
            Log.i("InnerVastNotification", "sendProgressNotification = $progress")
            // The progress log is written before this check, so a null config is still logged even
            // though nothing is sent.
            if (null == config) return
            // Progress 0 reports only the first absolute tracker as the start event. Any later
            // absolute trackers in the list are not sent here.
            if (progress == 0) {
                val trackers = config.getAbsoluteTrackers()
                if (trackers != null && trackers.size > 0) {
                    Log.i(
                        "InnerVastNotification",
                        "sendProgressNotification start = " + (trackers[0] as VastAbsoluteProgressTracker).getContent()
                    )
                    TrackerReporter.report(
                        (trackers[0] as VastAbsoluteProgressTracker).getContent(),
                        VastManager.getVastNetworkMediaUrl(config)
                    )
                }
            } else if (progress == 100) {
                // Progress 100 reports every complete tracker in list order.
                val completeTrackers = config.getCompleteTrackers()
                if (completeTrackers != null) {
                    for (i in completeTrackers.indices) {
                        Log.i(
                            "InnerVastNotification",
                            "sendProgressNotification complete i = " + i + " url = " + completeTrackers[i].getContent()
                        )
                        TrackerReporter.report(
                            completeTrackers[i].getContent(),
                            VastManager.getVastNetworkMediaUrl(config)
                        )
                    }
                }
            } else {
                val trackers = config.getFractionalTrackers()
                if (trackers != null && trackers.size > 0) {
                    // Only 25, 50 and 75 act here; values such as 10 or 99 send nothing. The size
                    // checks require at least one, two or three trackers, but the match is by
                    // fraction. With progress 50 and trackers at 0.25 and 0.5, only the second is
                    // reported.
                    if (progress == 25 && trackers.size > 0) {
                        sendFractionalTracker(0.25f, trackers, config)
                    } else if (progress == 50 && trackers.size > 1) {
                        sendFractionalTracker(0.5f, trackers, config)
                    } else if (progress == 75 && trackers.size > 2) {
                        sendFractionalTracker(0.75f, trackers, config)
                    }
                }
            }
        }

        /***
         * 发送点击Companion Ad事件
         */
        fun sendCompanionClickNotification(config: VastVideoConfig?) {
            if (null == config) return
            // One call reports the click trackers of every companion config in the set, skipping
            // null configs.
            val vastCompanionAdConfigs: Set<VastCompanionAdConfig?>? =
                config.getVastCompanionAdConfigs()
            if (vastCompanionAdConfigs != null) {
                for (vastCompanionAdConfig in vastCompanionAdConfigs) {
                    if (null == vastCompanionAdConfig) continue
                    val clickTrackers = vastCompanionAdConfig.getClickTrackers()
                    if (clickTrackers != null) {
                        for (i in clickTrackers.indices) {
                            Log.i(
                                "InnerVastNotification",
                                "sendCompanionClickNotification companionClick i = " + i + " url = " + clickTrackers[i].getContent()
                            )
                            TrackerReporter.report(
                                clickTrackers[i].getContent(),
                                VastManager.getVastNetworkMediaUrl(config)
                            )
                        }
                    }
                }
            }
        }

        /***
         * 发送Companion Ad曝光事件
         */
        fun sendCompanionCreativeView(config: VastVideoConfig?) {
            if (null == config) return
            val vastCompanionAdConfigs: Set<VastCompanionAdConfig?>? =
                config.getVastCompanionAdConfigs()
            if (vastCompanionAdConfigs != null) {
                for (vastCompanionAdConfig in vastCompanionAdConfigs) {
                    if (null == vastCompanionAdConfig) continue
                    // Walks the set like the click method, but over creative-view trackers, so one
                    // call reports the view for all companion configs.
                    val creativeViewTrackers = vastCompanionAdConfig.getCreativeViewTrackers()
                    if (creativeViewTrackers != null) {
                        for (i in creativeViewTrackers.indices) {
                            Log.i(
                                "InnerVastNotification",
                                "sendCompanionImpNotification companionImp i = " + i + " url = " + creativeViewTrackers[i].getContent()
                            )
                            TrackerReporter.report(
                                creativeViewTrackers[i].getContent(),
                                VastManager.getVastNetworkMediaUrl(config)
                            )
                        }
                    }
                }
            }
        }

        /***
         * 发送暂停事件
         */
        fun sendPauseNotification(config: VastVideoConfig?) {
            if (null == config) return
            // Each call reports every pause tracker again, so a second pause sends the same URLs a
            // second time. The resume and skip methods behave the same way.
            val trackers = config.getPauseTrackers()
            if (trackers != null) {
                for (i in trackers.indices) {
                    Log.i(
                        "InnerVastNotification",
                        "sendPauseNotification pause i = " + i + " url = " + trackers[i].getContent()
                    )
                    TrackerReporter.report(
                        trackers[i].getContent(),
                        VastManager.getVastNetworkMediaUrl(config)
                    )
                }
            }
        }

        fun sendResumeNotification(config: VastVideoConfig?) {
            if (null == config) return
            val trackers = config.getResumeTrackers()
            if (trackers != null) {
                for (i in trackers.indices) {
                    Log.i(
                        "InnerVastNotification",
                        "sendResumeNotification resume i = " + i + " url = " + trackers[i].getContent()
                    )
                    TrackerReporter.report(
                        trackers[i].getContent(),
                        VastManager.getVastNetworkMediaUrl(config)
                    )
                }
            }
        }

        /***
         * 发送视频跳过事件
         */
        fun sendSkipNotification(config: VastVideoConfig?) {
            if (null == config) return
            val trackers = config.getSkipTrackers()
            if (trackers != null) {
                for (i in trackers.indices) {
                    Log.i(
                        "InnerVastNotification",
                        "sendSkipNotification skip i = " + i + " url = " + trackers[i].getContent()
                    )
                    TrackerReporter.report(
                        trackers[i].getContent(),
                        VastManager.getVastNetworkMediaUrl(config)
                    )
                }
            }
        }

        /**
         * Get md5 hash hex string
         *
         * @param bts   string
         * @return      string
         */
        fun md5Hex(bts: String?): String {
            // Null or empty input returns an empty string before any hashing. Other input is
            // encoded with Kotlin's default UTF-8.
            if (bts == null || bts.isEmpty()) {
                return ""
            }

            val btsBytes = bts.toByteArray()

            var md5Bytes: ByteArray? = null
            if (btsBytes.size > 0) {
                try {
                    val algorithm = MessageDigest.getInstance("MD5")
                    algorithm.update(btsBytes)
                    md5Bytes = algorithm.digest()
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }

            }
            if (md5Bytes == null || md5Bytes.isEmpty()) {
                return ""
            }
            val len = md5Bytes.size
            if (len <= 0) {
                return ""
            }
            // Each byte yields two hex characters, so a 16-byte MD5 digest becomes 32 uppercase
            // characters.
            val charArray = CharArray(len shl 1)

            var i = 0
            var v = 0
            while (i < len) {
                // The byte is widened with its sign, so 0xAB becomes -85. Shifting right by 4
                // gives -6, and masking with 0x0f turns that into 10, which maps to 'A'. The low
                // nibble 0x0B then gives 'B'. The mask is what strips the sign bits.
                charArray[v] = hexDigits[md5Bytes[i].toInt() shr 4 and 0x0f]
                v++
                charArray[v] = hexDigits[md5Bytes[i].toInt() and 0x0f]
                i++
                v++
            }
            return String(charArray)
        }

        /**
         * hexDigits
         */
        val hexDigits = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
        )



        /**
         * digits
         */
        @JvmField
        val hexDigitsAlt = charArrayOf(
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'A',
            'B',
            'C',
            'D',
            'E',
            'F'
        )


        /**
         * The hour comes from Calendar.getInstance(), so the device's default time zone decides
         * it. Together the three checks split all 24 hours with no overlap: 6 to 11 is morning, 12
         * to 17 is afternoon, and the rest is night.
         */
        fun isMorning(time: Long): Boolean {
            try {
                val date = Date(time)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val hour = calendar.get(Calendar.HOUR_OF_DAY)

                return hour in 6..11
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        fun isAfternoon(time: Long): Boolean {
            try {
                val date = Date(time)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val hour = calendar.get(Calendar.HOUR_OF_DAY)

                return hour in 12..17
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        /**
         * Night wraps around midnight, covering 18 to 23 and 0 to 5, so 05:30 is night and 06:00
         * is morning.
         */
        fun isNight(time: Long): Boolean {
            try {
                val date = Date(time)
                val calendar = Calendar.getInstance()
                calendar.time = date
                val hour = calendar.get(Calendar.HOUR_OF_DAY)

                return hour >= 18 || hour < 6
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        /**
         * Check the current network has connect to internet
         *
         * @param context The environment information of the app
         */
        fun isNetworkAvailable(context: Context): Boolean {
            // Returns false when the connectivity service is missing or there is no active
            // network. Otherwise it returns the active network's isAvailable flag.
            val connectivity =
                context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            if (null == connectivity) {
                return false
            } else {
                val info = connectivity.activeNetworkInfo
                return info != null && info.isAvailable
            }

        }

        /*
         * 根据PCM数据 生成FFT所需数组
         * @params bs 原始数据
         * return 返回频谱数组，数据不足1024字节时返回null
         */
        fun computeFftSpectrum(bs: ByteArray): ByteArray? {
            var bs = bs
            val a = DoubleArray(512)
            // Input under 1024 bytes (512 16-bit samples) returns null. Longer input is converted
            // in full, but only its first 512 samples are transformed.
            if (bs.size < 1024) {
                LogUtil.debugWithTag("makeFftData", "a")
                return null
            }
            // 小端16位采样
            val sh = ShortArray(bs.size shr 1)
            // Samples are read low byte first, so bytes 0x34, 0x12 give 0x1234, which is 4660. The
            // high byte's sign survives toShort, so 0x00, 0x80 gives -32768.
            for (i in sh.indices) sh[i] = (bs[i shl 1].toInt() and 0xff or (bs[(i shl 1) + 1].toInt() and 0xff shl 8)).toShort()
            for (i in a.indices) a[i] = sh[i].toDouble()

            // Real samples with zero imaginary parts, exactly 512 entries, which are passed to
            // AdUtils.fft.
            val xi = Array<Complex?>(512) { i ->
                Complex(a[i], 0.0)
            }
            var c = DoubleArray(512 / 2)

            var max = 0.0
            val tmpComplexArray = AdUtils.fft(xi);
            // Only the first 256 outputs are kept. Each becomes its magnitude divided by 512, and
            // max tracks the largest of them.
            for (i in c.indices) {
                c[i] = sqrt(
                    tmpComplexArray[i]!!.re.pow(2.0) + tmpComplexArray[i]!!.im.pow(
                        2.0
                    )
                ) / 512

                if (c[i] > max) max = c[i]
            }
            // 缩放到0..127
            val scale = if (max > 127) max / 128.0 else 1.0

            // The result holds 256 bytes, each in 0..127. Only the local reference is replaced;
            // the caller's array is left unchanged.
            bs = ByteArray(c.size)
            for (i in bs.indices) bs[i] = min(127.0, c[i] / scale).toInt().toByte()

            return bs
        }
    }

    /**
     * Closes the snapshot and returns null. A null snapshot throws at the !! before anything else
     * happens.
     */
    fun read(snapshot: LruStore.Snapshot?): Any? {
        snapshot!!.close()
        return null
    }

    fun get(key: CacheKey?): File? {
        return null
    }

    fun put(key: CacheKey?, writer: CacheWriter?) {
    }

    /**
     * Each call returns a new empty TreeMap, so the keys must be mutually comparable by natural
     * ordering, or inserting them throws.
     */
    override fun construct(): Any? {
        return TreeMap<Any, Any>()
    }

    fun parse(jsonReader: JsonReader?, multiplier: Float): Any? {
        // Parses with a scale of 1 and applies the multiplier afterwards, so 2.5 with multiplier 4
        // returns 10.0.
        return FloatParser.INSTANCE.parse(jsonReader, 1f) * multiplier
    }

    fun handleList(list: ArrayList<*>?, flag: Boolean) {
        throw NullPointerException()
    }
}
