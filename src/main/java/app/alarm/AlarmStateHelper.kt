package app.alarm

import app.ui.widget.UnitConverter
import com.health.luna.notify.impl.BaseImpl

object AlarmStateHelper {

    /** Stride used to turn a step count into a distance. */
    private const val METERS_PER_STEP = 0.7f

    /**
     * Records that the push of config [ployId] was just posted: its time and today's count, which
     * the frequency rules of [impl] read.
     */
    @JvmStatic
    fun checkIsNull(impl: BaseImpl, ployId: Int) {
        impl.recordPush(ployId, System.currentTimeMillis())
    }

    /** Billing product type of a pay type: "subs" stays "subs", anything else is "inapp". */
    @JvmStatic
    fun toProductType(payType: String?): String = if (payType == "subs") "subs" else "inapp"

    /** Walking distance in km, two decimals: 10000 steps give 7.0. */
    @JvmStatic
    fun stepsToKm(steps: Float): Float = UnitConverter.roundTo(steps * METERS_PER_STEP / 1000f, 2)
}
