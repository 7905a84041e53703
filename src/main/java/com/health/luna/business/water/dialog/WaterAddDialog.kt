/*
 * Bottom-sheet dialog that shows every water record stored for one day and hands that list back
 * when the user saves. It opens on today; picking another date in the date picker updates
 * changeTime and the date label, then reloads through refreshWaterDate. Each load queries the
 * database on the IO dispatcher, then fills waterItems and entries with the same records and
 * passes them to WaterDrinkView. binding exists only between createContentView and onDestroy, so
 * every UI update goes through binding?.
 */
package com.health.luna.business.water.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import click.bindClick as bind
import com.health.luna.databinding.DialogWaterAddBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.WaterEntity
import com.health.luna.business.water.widget.WaterDrinkView
import com.health.luna.repository.CalendarRepository
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.DateTimeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.time.TimeUtils
import util.DateUtils
import java.util.Calendar
import kotlin.properties.Delegates

class WaterAddDialog : BaseBottomDialogFragment() {

    /**
     * Called on save with waterItems first and entries second; the second is null until a load has
     * finished, unless set from outside.
     */
    var onSaved: ((List<WaterEntity>, List<WaterEntity>?) -> Unit)? = null

    /**
     * Set in initViews; reading it earlier throws IllegalStateException because of
     * Delegates.notNull.
     */
    private var changeTime: Long by Delegates.notNull()
    var binding: DialogWaterAddBinding? = null
    private val waterItems = ArrayList<WaterEntity>()
    private var refreshJob: Job? = null
    var entries: MutableList<WaterEntity>? = null

    fun refreshWaterDate(date: String) {
        waterItems.clear()
        entries?.clear()
        // Cancelling the earlier load means only the last requested date fills the lists, so a
        // slow query for a previous date cannot land after a newer one.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            val waterEntries = withContext(Dispatchers.IO) {
                SQLDatabase.getInstance().waterDao.querySomeDay(date)
                    .toMutableList()
            }
            waterItems.addAll(waterEntries)
            // entries is the very list passed to the drink view below, while waterItems is a
            // separate list holding the same records.
            entries = waterEntries
            // Skipped if the view was destroyed while the query ran.
            binding?.drinkView?.let { WaterDrinkView.setData(it, lifecycleScope, waterEntries, date) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = DialogWaterAddBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        changeTime = TimeUtils.currentTimeMillis()
        binding?.let { viewBinding ->
            refreshWaterDate(DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
            viewBinding.dateText.text = DateUtils.formatDateSmart(
                DateUtils.formatDateWithPattern(
                    changeTime,
                    "yyyy-MM-dd"
                )
            )
            viewBinding.dateText.bind {
                DateTimeDialog(
                    changeTime,
                    DateTimeDialog.Type.Date,
                    CalendarRepository.setCalendarRange(Calendar.getInstance().apply {
                        set(Calendar.YEAR, 2023)
                    }),
                    TimeUtils.currentTimeMillis()
                ) {
                    changeTime = it
                    viewBinding.dateText.text =
                        DateUtils.formatDateSmart(
                            DateUtils.formatDateWithPattern(
                                changeTime,
                                "yyyy-MM-dd"
                            )
                        )
                    refreshWaterDate(DateUtils.formatDateWithPattern(changeTime, "yyyy-MM-dd"))
                }.show(parentFragmentManager, "")
            }
            viewBinding.closeButton.setOnClickListener {
                dismiss()
            }
            viewBinding.saveText.bind {
                // Passes the live lists, not copies, then closes.
                onSaved?.invoke(waterItems, entries)
                dismiss()
            }
        }
    }
}
