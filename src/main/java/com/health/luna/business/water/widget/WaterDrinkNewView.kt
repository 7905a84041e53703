/*
 * Shows one day's water amount with plus and minus buttons that change it by one cup. A click
 * reports an analytics event only when the host is RecordHomeActivity. It then calls adjustAmount,
 * which changes amount, builds a WaterEntity timed on date at the current time of day, passes it
 * to listener and calls refresh to redraw the labels. The caller must set date before the first
 * click. The updating flag makes later clicks do nothing until refresh has run.
 */
package com.health.luna.business.water.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.health.luna.business.water.WaterRepository
import com.health.luna.databinding.LayoutWaterDrinkNewBinding
import com.health.luna.db.table.WaterEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.record.RecordHomeActivity
import click.bindClick as click
import util.DateUtils
import java.time.LocalTime

class WaterDrinkNewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = LayoutWaterDrinkNewBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )
    /**
     * Set by adjustAmount and cleared at the end of refresh; while it is true, adjustAmount does
     * nothing.
     */
    private var updating: Boolean = false
    /**
     * Running total shown in tvPro; adjustAmount never takes it below zero.
     */
    var amount: Float = 0f
    lateinit var date: String
    // Skips the refresh on the first visibility change after construction.
    private var initialized = false
    var listener: ((WaterEntity) -> Unit)? = null

    companion object {
        fun adjustAmount(view: WaterDrinkNewView, add: Boolean) {
            if (!view.updating) {
                view.updating = true
                // Combines the day parsed from date with the current hour, minute and second.
                val time = DateUtils.setTimeOfDaySeconds(
                    DateUtils.parseTimeMillis(view.date, "yyyy-MM-dd"), LocalTime.now().hour, LocalTime.now().minute, LocalTime.now().second
                )
                if (add) {
                    view.amount += WaterRepository.cupCapacity
                } else {
                    // Example: with amount 150 and a cup of 250, amount becomes 0 rather than
                    // -100.
                    view.amount = (view.amount - WaterRepository.cupCapacity).coerceAtLeast(0f)
                }
                // The listener gets the new total, not the one-cup change, along with the
                // repository's current target.
                view.listener?.invoke(WaterEntity(time, view.date, view.amount, WaterRepository.targetCapacity))
                view.refresh()
            }
        }
    }

    init {
        binding.ivAdd
            .click {
                if (context is RecordHomeActivity) {
                    EventReport.reportEventSimple("Record_RecordWater_Click")
                }
                adjustAmount(this, true)
            }
        binding.ivMuti
            .click {
                if (context is RecordHomeActivity) {
                    EventReport.reportEventSimple("Record_RecordWater_Click")
                }
                adjustAmount(this, false)
            }
        initialized = true
    }

    fun refresh() {
        binding.tvAdd.text = WaterRepository.formatAmount(WaterRepository.cupCapacity).toString()
        binding.tvUnit.text = WaterRepository.capacityUnit

        // At zero the minus button is dimmed and disabled, and tvMuti keeps its last text.
        if (amount <= 0) {
            binding.ivMuti.alpha = 0.2f
            binding.ivMuti.isEnabled = false
        } else {
            binding.ivMuti.alpha = 1f
            binding.ivMuti.isEnabled = true
            binding.tvMuti.text = WaterRepository.formatAmount(amount).toString()
        }
        binding.tvPro.text = WaterRepository.formatAmount(amount).toString()
        updating = false
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            if (!initialized) {
                refresh()
            }
            initialized = false
        }
    }
}
