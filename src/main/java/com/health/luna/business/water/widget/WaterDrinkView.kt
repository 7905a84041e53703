/*
 * Shows one day's water records as a fill level with add and remove buttons. setData takes the
 * list for date either from the caller or from the database on the IO dispatcher. It computes
 * target and delta from that list and refreshes on the main thread. adjustAmount inserts a one-cup
 * entry at the front of waterList or removes the front entry, passes the whole list to listener
 * and refreshes. refresh sums the list, takes the target from the latest entry and posts a
 * WaterLevelRunner to the water ball view. The updating flag blocks overlapping changes until
 * ResetBusyListener clears it when an animation ends.
 */
package com.health.luna.business.water.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.water.ui.WaterLevelRunner
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.water.WaterRepository
import com.health.luna.databinding.LayoutWaterDrinkBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.WaterEntity
import com.health.luna.track.EventReport
import com.health.luna.ui.record.RecordHomeActivity
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils
import java.time.LocalTime

class WaterDrinkView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val binding = LayoutWaterDrinkBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_water_drink, this)
    )
    private var updating = false
    private lateinit var date: String
    private lateinit var waterList: MutableList<WaterEntity>
    /**
     * Size of the last change: after setData it is the day's total minus target; after
     * adjustAmount it is plus one cup or minus the capacity that was removed.
     */
    var delta: Float = 0F
    var target: Float = 0F
    // Skips the refresh on the first visibility change after construction.
    private var initialized = false

    /**
     * Clears the owner's updating flag when an animation it is attached to ends, so adjustAmount
     * can act again.
     */
    class ResetBusyListener(
        private val view: WaterDrinkView
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            view.updating = false
        }
    }

    companion object {
        /**
         * Index of the front entry, the one a minus click removes.
         */
        private const val DEFAULT_INDEX = 0

        fun setData(view: WaterDrinkView, scope: LifecycleCoroutineScope, waterList: MutableList<WaterEntity>?, date: String) {
            // The listener is cleared here, so a caller must set it again after each setData.
            view.listener = null
            view.date = date
            if (waterList == null) {
                scope.launch(Dispatchers.IO) {
                    val dao = SQLDatabase.getInstance().getWaterDao()
                    // The list is assigned on the IO thread, and refresh runs only after the
                    // switch back to Main.
                    view.waterList = dao.querySomeDay(date).toMutableList()

                    // The target comes from the entry with the latest drinkTime and falls back to
                    // the repository's target when the day has no entries.
                    view.target = view.waterList
                        .maxByOrNull { entity -> entity.drinkTime }
                        ?.target
                        ?: WaterRepository.targetCapacity

                    // Example: entries of 250 and 300 with a target of 2000 give a delta of -1450.
                    view.delta = view.waterList
                        .map { entity -> entity.capacity.toDouble() }
                        .fold(0.0) { acc, item -> acc + item }
                        .toFloat() - view.target

                    withContext(Dispatchers.Main) {
                        view.refresh()
                    }
                }
            } else {
                // The given list is kept without copying, so later adds and removals change the
                // caller's list too.
                view.waterList = waterList
                view.target = waterList
                    .maxByOrNull { entity -> entity.drinkTime }
                    ?.target
                    ?: WaterRepository.targetCapacity

                view.delta = waterList
                    .map { entity -> entity.capacity.toDouble() }
                    .fold(0.0) { acc, item -> acc + item }
                    .toFloat() - view.target
                view.refresh()
            }
        }

        fun adjustAmount(view: WaterDrinkView, add: Boolean) {
            // Does nothing until setData has assigned a list, or while an earlier change is still
            // in progress.
            if (!view.updating && view::waterList.isInitialized) {
                view.updating = true
                view.target = view.waterList
                    .map { item -> item.capacity.toDouble() }
                    .fold(0.0) { acc, item -> acc + item }
                    .toFloat()

                if (add) {
                    val entity = WaterEntity(
                        DateUtils.setTimeOfDaySeconds(
                            DateUtils.parseTimeMillis(view.date, "yyyy-MM-dd"),
                            LocalTime.now().hour,
                            LocalTime.now().minute,
                            LocalTime.now().second
                        ),
                        view.date,
                        WaterRepository.cupCapacity,
                        WaterRepository.targetCapacity
                    )
                    view.delta = WaterRepository.cupCapacity
                    // New entries go to the front, so the next minus click removes this entry
                    // first.
                    view.waterList.add(0, entity)
                } else {
                    if (view.waterList.size > 0) {
                        // Example: removing a front entry of 300 sets delta to -300; on an empty
                        // list delta is 0 and nothing is removed.
                        view.delta = 0F - view.waterList.first().capacity
                        view.waterList.removeFirst()
                    } else {
                        view.delta = 0F
                    }
                }
                // The listener receives the same mutable list the view keeps.
                view.listener?.invoke(view.waterList)
                view.refresh()
            }
        }
    }

    init {

        this.binding.addImage
            .click {
                if (context is RecordHomeActivity) {
                    EventReport.reportEventSimple("Record_RecordWater_Click")
                }
                adjustAmount(this, true)
            }

        this.binding.mutiImage
            .click {
                if (context is RecordHomeActivity) {
                    EventReport.reportEventSimple("Record_RecordWater_Click")
                }
                adjustAmount(this, false)
            }
        initialized = true
    }

    var listener: ((List<WaterEntity>) -> Unit)? = null

    fun refresh() {
        val waterAmount = this.waterList
            .map { item -> item.capacity.toDouble() }
            .fold(0.0) { acc, item -> acc + item }
            .toFloat()

        // This local target is taken from the entry with the latest drinkTime, with the
        // repository's target as the fallback.
        val target = this.waterList
            .maxByOrNull { entity -> entity.drinkTime }
            ?.target
            ?: WaterRepository.targetCapacity

        binding.addText.text = WaterRepository.formatWithUnit(WaterRepository.cupCapacity)
        binding.unitText.text = WaterRepository.capacityUnit

        // With no entries the minus button is dimmed and disabled, and mutiText keeps its last
        // text.
        if (this.waterList.size <= 0) {
            binding.mutiImage.alpha = 0.2f
            binding.mutiImage.isEnabled = false
        } else {
            binding.mutiImage.alpha = 1f
            binding.mutiImage.isEnabled = true
            // Shows the capacity that a minus click would remove.
            binding.mutiText.text = WaterRepository.formatWithUnit(waterList[DEFAULT_INDEX].capacity)
        }
        // The level update is queued on the water ball view's message queue, so it runs later on
        // the UI thread.
        binding.waterBallView.post(WaterLevelRunner(this, waterAmount, target))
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
