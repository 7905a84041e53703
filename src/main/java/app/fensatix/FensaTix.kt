package app.fensatix

import com.facebook.internal.instrument.InstrumentData
import crashreport.ThrowableAnalyzer
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    // Weakly held, so tracked objects can still be garbage collected
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    @JvmStatic
    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)

    @JvmStatic
    fun handleThrowable(obj: Any, t: Throwable?) {
        // Nothing is recorded while disabled. When enabled, the object is tracked even with
        // reporting off, so isTracked still sees it.
        if (enabled) {
            trackedObjects.add(obj)
            if (SdkSettings.isReportingEnabled()) {
                ThrowableAnalyzer.analyze(t)
                InstrumentData(t, InstrumentData.Type.FensaTix).c()
            }
        }
    }
}
