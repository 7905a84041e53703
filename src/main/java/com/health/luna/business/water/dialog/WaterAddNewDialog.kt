/*
 * Bottom-sheet dialog for adding one water record for a chosen day. refreshWaterDate sets up the
 * drink view for the date and builds a default WaterEntity at the current time of day, with the
 * repository's cup capacity and target. The drink view's listener can replace that entry. The save
 * button passes whichever entry is held in selectedEntry to onSaved. Changing the date in the
 * picker updates changeTime and the label, then calls refreshWaterDate again, which discards any
 * earlier choice.
 */
package com.health.luna.business.water.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.bindClick as bind
import com.health.luna.business.water.WaterRepository
import com.health.luna.databinding.DialogWaterAddNewBinding
import com.health.luna.db.table.WaterEntity
import com.health.luna.repository.CalendarRepository
import com.health.luna.ui.base.BaseBottomDialogFragment
import com.health.luna.ui.dialog.DateTimeDialog
import app.time.TimeUtils
import util.DateUtils
import java.time.LocalTime
import java.util.Calendar
import kotlin.properties.Delegates

class WaterAddNewDialog(private val onSaved: ((WaterEntity) -> Unit)? = null) :
    BaseBottomDialogFragment() {

    /**
     * Set in initViews; reading it earlier throws IllegalStateException because of
     * Delegates.notNull.
     */
    private var changeTime: Long by Delegates.notNull()

    /**
     * The record that save will emit; written by refreshWaterDate and by the drink view listener.
     */
    private var selectedEntry: WaterEntity? = null
    var binding: DialogWaterAddNewBinding? = null

    fun refreshWaterDate(date: String) {
        // With no binding (before createContentView or after onDestroy) nothing is refreshed and
        // selectedEntry keeps its old value.
        binding?.drinkNewView?.let { drinkNewView ->
            drinkNewView.listener = {
                selectedEntry = it
            }
            drinkNewView.date = date
            drinkNewView.amount = WaterRepository.cupCapacity

            // Worked example: date "2024-03-05" at a wall clock of 14:07:30 gives the millis for
            // 2024-03-05 14:07:30, so a past day gets today's clock time.
            val time = DateUtils.setTimeOfDaySeconds(
                // 先将Date的时分秒抹掉，变成yyyy-mm-dd 00:00:00的表示
                DateUtils.parseTimeMillis(date, "yyyy-MM-dd"),
                // 再获取当前时分秒，作为用户添加的时间
                LocalTime.now().hour,
                LocalTime.now().minute,
                LocalTime.now().second
            )

            // 每次刷新当前时间的WaterEntity
            selectedEntry =
                WaterEntity(
                    time,
                    date,
                    drinkNewView.amount,
                    WaterRepository.targetCapacity
                )

            // Called last so the view draws with the listener, date and amount set above.
            drinkNewView.refresh()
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
        binding = DialogWaterAddNewBinding.inflate(inflater)
        return binding!!.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        changeTime = TimeUtils.currentTimeMillis()
        binding?.let { viewBinding ->
            refreshWaterDate(DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd"))
            viewBinding.dateText.text = DateUtils.formatDateSmart(
                (DateUtils.formatDateWithPattern(
                    changeTime,
                    "yyyy-MM-dd"
                ))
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
                // If selectedEntry is null nothing is reported, but the dialog still closes.
                selectedEntry?.let { entry ->
                    onSaved?.invoke(entry)
                }
                dismiss()
            }
        }
    }
}
