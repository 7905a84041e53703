/*
 * Shows stored temperature records newest first and lets the user delete one after confirming in a
 * dialog. loadData saves the mode and callback, then on the caller's lifecycle scope either
 * queries the DAO or takes a given list. It marks which record is the final row, and on the main
 * thread reports non-emptiness to the callback before replacing the adapter's list. The adapter's
 * delete icon calls the handler set in init. That handler deletes through RecordRepository on IO,
 * posts a TemperatureChangeEvent, and reloads with the saved mode and callback only when source is
 * 1.
 */
package com.health.luna.ui.temperature.view

import app.activity.ActivityStackManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TemperatureEntity
import com.health.luna.repository.RecordRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.CommonTipDialog
import app.event.TemperatureChangeEvent
import click.bindClick as clicks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings2.AppSettings
import util.DateUtils

class TemperatureHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Pairs a record with isLast, which the adapter uses to hide the divider on the final row.
     */
    data class TemperatureAdapterEntity(
        val temperatureEntity: TemperatureEntity,
        val isLast: Boolean
    )

    // 0: only the latest 3 records are loaded
    var source = DEFAULT_SOURCE
    /**
     * Saved by loadData so a reload after deletion reports to the same listener; it receives true
     * when at least one row was loaded.
     */
    var callback: ((Boolean) -> Unit)?= null

    private val adapter = TemperatureHistoryAdapter()

    init {
        setAdapter(adapter)

        // 禁止嵌套滚动
        isNestedScrollingEnabled = false

        // Runs only when the view's context is a FragmentActivity, otherwise the tap does nothing;
        // dialog texts come from the current activity or, failing that, the app context wrapper.
        adapter.onDeleteClick = { temperatureEntity ->
            (context as? FragmentActivity)?.run {
                val dialog = CommonTipDialog(
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Ai25),
                    (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Ai26),
                    null
                )
                // Work runs on IO in the activity's lifecycle scope, so it is cancelled if that
                // activity is destroyed.
                dialog.onConfirm = {
                    this@run.lifecycleScope.launch(Dispatchers.IO) {
                        RecordRepository.deleteTemperatureWithRecord(temperatureEntity)
                        // post the change event
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(TemperatureChangeEvent(), TemperatureChangeEvent::class.java.name)
                        // reload the list
                        if (source == 1) {
                            // Only source 1 reloads here; the list argument is null, so the
                            // database is queried again with no limit.
                            loadData(this@run.lifecycleScope, source, callback = callback)
                        }
                    }
                }
                dialog.confirmText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Confirm)
                dialog.onClose = null
                dialog.closeText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Cancel)
                dialog.onDismissListener = {}
                dialog.isCancelable = true
                dialog.show(supportFragmentManager, CommonTipDialog::class.simpleName)
            }
        }
    }

    inner class TemperatureHistoryAdapter : BaseQuickAdapter<TemperatureAdapterEntity, BaseViewHolder>(
        R.layout.item_temperature_history
    ) {

        /**
         * Set from source by loadData: 0 formats with formatTemperature, any other value with
         * getDisplayWeight.
         */
        var unit = 0
        var onDeleteClick: ((TemperatureEntity) -> Unit)? = null

        override fun convert(holder: BaseViewHolder, item: TemperatureAdapterEntity) {
            holder.setText(
                R.id.tvDate,
                DateUtils.formatDateWithPattern(item.temperatureEntity.time, "yyyy-MM-dd HH:mm")
            )
            val rawTemper = item.temperatureEntity
            if (unit == 0) {
                holder.setText(R.id.tvTemperature,
                    AppSettings.formatTemperature(rawTemper.temperature)
                )
            } else {
                holder.setText(R.id.tvTemperature,
                    AppSettings.getDisplayWeight(rawTemper.temperature).toString()
                )
            }

            val ivDelete = holder.getView<AppCompatImageView>(R.id.ivDelete)

            // Hides the divider only on the final row.
            holder.setGone(R.id.line, item.isLast)

            // Reports the click before delegating; nothing is deleted when no handler is set.
            ivDelete.clicks {
                EventReport.reportEventSimple("Temperature_History_Delete_Click")
                onDeleteClick?.invoke(item.temperatureEntity)
            }

        }
    }

    fun loadData(
        lifeScope: LifecycleCoroutineScope,
        source: Int = DEFAULT_SOURCE,
        list: List<TemperatureEntity>? = null,
        callback: ((Boolean) -> Unit)? = null,
    ) {
        this.source = source
        // The same number picks both the row limit and the text formatting.
        adapter.unit = source
        this.callback = callback
        lifeScope.launch {
            // Source 0 keeps the latest 3 rows; any other source passes Int.MAX_VALUE, so every
            // record is loaded.
            val limit = if (source == 0) {
                3
            } else Int.MAX_VALUE
            // A given list is shown as is, skipping both the query and the limit; a list of 5 with
            // source 0 shows all 5.
            val temperatureList = list ?: SQLDatabase.getInstance().getTemperatureDao().queryTemperatureDesc(limit)
            val temperatureListEntity = mutableListOf<TemperatureAdapterEntity>()
            // isLast holds only for the final index; with 3 records only index 2 gets true.
            temperatureList?.forEachIndexed { index, item ->
                val isLast = index == temperatureList.size - 1
                temperatureListEntity.add(TemperatureAdapterEntity(item, isLast))
            }
            // The callback runs before setList; an empty result reports false and clears the shown
            // rows.
            withContext(Dispatchers.Main) {
                callback?.invoke(temperatureListEntity.isNotEmpty())
                adapter.setList(temperatureListEntity)
            }
        }
    }

    companion object{
        /**
         * Mode 0 shows the latest three records.
         */
        const val DEFAULT_SOURCE = 0
    }
}
