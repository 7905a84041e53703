package app.revenue

import android.content.Context
import app.adenv.AdEnv
import app.prefs.PrefHelper
import java.math.BigDecimal

/** The total ad revenue earned on this device, kept as a decimal string. */
object RevenueStore {
    @JvmStatic
    fun getTotalRevenueKey(): String = AdEnv.keyPrefix + "_total_revenue"

    /** Zero when nothing is stored yet. */
    @JvmStatic
    fun getTotalRevenue(context: Context): BigDecimal =
        PrefHelper.getString(context, getTotalRevenueKey())?.let { BigDecimal(it) } ?: BigDecimal.ZERO
}
