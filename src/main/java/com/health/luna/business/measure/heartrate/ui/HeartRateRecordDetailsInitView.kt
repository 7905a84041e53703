/*
 * Sets up the heart-rate record details screen either to edit a stored record, found by timestamp,
 * or to create a new one. Edit mode wires a delete confirmation, loads the entity off the main
 * thread and finishes the activity if the record or its status is missing. New mode starts from
 * the given bpm with the SITTING status. Both paths then set the add time, bind save, show the
 * bottom banner and refresh the view.
 */
package com.health.luna.business.measure.heartrate.ui

import android.view.View
import com.appsky.calendar.periodtracker.R
import com.health.luna.ad.AdControl
import com.health.luna.business.measure.heartrate.HeartRateRepository
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.ui.dialog.CommonTipDialog
import heartrate.HeartRateBannerCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import click.bindClick
internal suspend fun HeartRateRecordDetailsActivity.initRecordView(
    id: Int,
    entityRef: Ref.ObjectRef<HeartRateEntity?>,
    timestamp: Long
) {
    // -1 edits the stored record; any other value is the bpm of a new record
    if (id == -1) {
        mViewBind.tvTitle.text = getString(R.string.App_edit)
        mViewBind.tvDel.visibility = View.VISIBLE
        // Deletion runs only after confirming in the dialog, and then through the ad adapter's
        // callback.
        mViewBind.tvDel.bindClick {
            val builder = CommonTipDialog.Builder(
                R.string.App_DeleteDialoge_Title,
                R.string.App_DeleteDialoge_Content
            )
            builder.setConfirmButton(R.string.App_Confirm) {
                AdControl.showInterIfAllowed(
                    this,
                    "HeartRate_Delete",
                    HeartRateCallbackAdapter { viewModel.delete(timestamp) }
                )
            }
            builder.setCloseButton(R.string.App_Cancel, HeartRateDeleteCancel)
            builder.show(supportFragmentManager)
        }
        // Suspends until the IO query returns, so every later step sees the loaded record.
        val entity = withContext(Dispatchers.IO) {
            viewModel.queryByCidEffective(timestamp)
        }
        // Written before the null check, so the caller and the add-time lookup below see the
        // result even when it is null.
        entityRef.element = entity
        if (entity == null) {
            finish()
            return
        }
        bpmValue = entity.bmpValue
        // Matches the stored status code against each enum value; an unknown code finishes the
        // screen rather than falling back to a default.
        val status = HeartRateRepository.Status.values().firstOrNull { it.value == entity.bmpStatus }
        if (status == null) {
            finish()
            return
        }
        selectedStatus = status
        initialStatus = status
    } else {
        mViewBind.tvTitle.text = getString(R.string.App_newrecord)
        mViewBind.tvDel.visibility = View.GONE
        bpmValue = id
        selectedStatus = HeartRateRepository.Status.SITTING
    }
    mViewBind.viewAttr.setUp()
    // New records have no entity, so the add time falls back to now.
    val addTime = entityRef.element?.addTimeStamp ?: System.currentTimeMillis()
    mViewBind.viewAttr.setAddTime(addTime)
    mViewBind.tvSave.bindClick {
        // Saves whatever bpm, fraction and status the activity holds when the button is tapped,
        // not the values at setup.
        viewModel.save(timestamp, bpmValue, bpmFraction, selectedStatus)
    }
    AdControl.showBanner(
        mViewBind.bannerAd,
        "HeartRate_Bottom",
        HeartRateBannerCallback(this)
    )
    refreshView()
}
