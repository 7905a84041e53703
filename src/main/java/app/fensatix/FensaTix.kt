package app.fensatix

import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    // Weakly held, so tracked objects can still be garbage collected
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    @JvmField
    var enabled = false

    /** True once a throw inside [obj]'s guarded code has been handled, so that code is skipped. */
    @JvmStatic
    fun isCrashing(obj: Any): Boolean = trackedObjects.contains(obj)

    @JvmStatic
    fun handle(obj: Any, t: Throwable?) {
        // Nothing is recorded while disabled. When enabled, the object is tracked and the throw is
        // reported through the Facebook SDK's crash instrument.
        if (enabled) {
            trackedObjects.add(obj)
            InstrumentData(t, InstrumentData.Type.FensaTix).c()
        }
    }
}
