/*
 * Shows weight records in a RecyclerView, taken either from a list the caller passes in or from
 * the weight DAO in descending order. Each record is wrapped with a flag that hides the divider on
 * the final row. Tapping delete opens a confirmation dialog; confirming removes the record on IO,
 * posts a WeightChangedEvent on the application-scope bus, and reloads the list when source is 1.
 * loadData stores source and callback on the view so that reload can reuse them, and copies source
 * to the adapter, where it picks the weight formatting.
 */
package com.health.luna.ui.weight.view

import app.activity.ActivityStackManager
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import click.bindClick as noFastClick
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.WeightEntity
import com.health.luna.repository.RecordRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.CommonTipDialog
import app.event.WeightChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.settings2.AppSettings
import util.DateUtils

class WeightHistoryView : RecyclerView {
    companion object {
        /**
         * Source 0 limits the query to three rows and formats weights with formatWeight; any other
         * value loads every row and uses getConvertedValue.
         */
        const val DEFAULT_SOURCE = 0
    }

    /**
     * The callback gets true only when at least one row results, so both a null and an empty list
     * report false and clear the adapter.
     */
    fun loadData(
        lifeScope: LifecycleCoroutineScope,
        source: Int = DEFAULT_SOURCE,
        list: MutableList<WeightEntity>? = null,
        callback: ((hasData: Boolean) -> Unit)? = null
    ) {
        // These are stored before launching because a delete confirmed later reloads with the same
        // source and callback.
        this.source = source
        rvAdapter.source = source
        this.callback = callback

        lifeScope.launch {
            // A supplied list skips the database query entirely, whatever the source.
            val list = list ?: let {
                // The default source only shows the latest three records
                val limit = if (source == DEFAULT_SOURCE) 3 else Int.MAX_VALUE
                SQLDatabase.getInstance().getWeightDao().queryWeightDesc(limit = limit)
            }

            val result = mutableListOf<WeightAdapterEntity>()

            // For three records, only index 2 gets isLast = true, so only that row hides its
            // divider line.
            list?.forEachIndexed { index, item ->
                result.add(WeightAdapterEntity(item, index == list.size - 1))
            }

            // The callback fires before setList, so it sees whether data exists before the rows
            // are drawn.
            withContext(Dispatchers.Main) {
                callback?.invoke(result.isNotEmpty())
                rvAdapter.setList(result)
            }
        }
    }

    /**
     * Assigned once in the three-argument constructor, which the two-argument one delegates to.
     */
    private val rvAdapter: WeightHistoryAdapter

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        rvAdapter = WeightHistoryAdapter().apply {
            onDeleteListener = {
                if (context is FragmentActivity) {
                    // Strings come from the current activity when one is tracked, else from the
                    // app context wrapper.
                    val title = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Ai25)
                    val content = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Ai26)
                    val confirmText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Confirm)
                    val closeText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Cancel)

                    CommonTipDialog(title, content, null).apply {
                        onConfirm = {
                            context.lifecycleScope.launch(Dispatchers.IO) {
                                RecordRepository.deleteWeightWithRecord(it)

                                val weightChangedEvent = WeightChangedEvent()

                                val eventBusCore =
                                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                                val eventName = WeightChangedEvent::class.java.name
                                eventBusCore.postEvent(weightChangedEvent, eventName)

                                // Only source 1 reloads here. loadData launches a fresh coroutine
                                // in the same scope and switches to Main itself before touching
                                // the adapter.
                                if (this@WeightHistoryView.source == 1) {
                                    loadData(
                                        lifeScope = context.lifecycleScope,
                                        source = this@WeightHistoryView.source,
                                        callback = this@WeightHistoryView.callback
                                    )
                                }
                            }
                        }
                        this.confirmText = confirmText
                        confirmTextColor = null
                        this.closeText = closeText
                        onClose = {}
                        isCancelable = true

                        // The class's simple name is used as the fragment tag.
                        show(context.supportFragmentManager, CommonTipDialog::class.simpleName)
                    }
                }
            }
        }

        setAdapter(rvAdapter)

        // Nested scrolling is turned off, so this list does not scroll on its own inside a
        // scrolling parent.
        isNestedScrollingEnabled = false
    }

    var callback: ((hasData: Boolean) -> Unit)? = null
    var source = DEFAULT_SOURCE

    /**
     * This is the constructor used for XML inflation; it passes a defStyle of 0.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    data class WeightAdapterEntity(val weightEntity: WeightEntity, val isLast: Boolean)

    inner class WeightHistoryAdapter : BaseQuickAdapter<WeightAdapterEntity, BaseViewHolder>(
        R.layout.item_weight_history,
        null
    ) {

        // This is a copy of the view's source set by loadData; 0 selects formatWeight in convert.
        var source = 0

        override fun convert(holder: BaseViewHolder, item: WeightAdapterEntity) {
            holder.setText(
                R.id.tvDate, DateUtils.formatDateWithPattern(
                    item.weightEntity.time,
                    "yyyy-MM-dd HH:mm"
                )
            )

            if (source == 0) {
                holder.setText(
                    R.id.tvWeight,
                    AppSettings.formatWeight(item.weightEntity.weight).toString()
                )
            } else {
                holder.setText(
                    R.id.tvWeight,
                    AppSettings.getConvertedValue(
                        item.weightEntity.weight
                    ).toString()
                )
            }

            val ivDelete = holder.getView<AppCompatImageView>(R.id.ivDelete)
            // The divider with id line is hidden only on the last row.
            holder.setGone(R.id.line, item.isLast)

            // Each bind attaches a listener tied to this row's item, so a tap deletes the entity
            // shown in that row.
            ivDelete.noFastClick {
                EventReport.reportEventSimple("Weight_History_Delete_Click")
                onDeleteListener?.invoke(item.weightEntity)
            }
        }

        // This is set by the view's constructor; while it is null, delete taps only report the
        // analytics event.
        var onDeleteListener: ((weightEntity: WeightEntity) -> Unit)? = null
    }
}
