/*
 * Shows and edits one heart-rate record through HeartRateRecordDetailsModel. initData loads the
 * record from the id and timestamp extras in a coroutine. refreshView draws the bpm and the
 * posture picker from the activity's fields. A change of either the model's entity or its
 * deletedId closes the screen.
 */
package com.health.luna.business.measure.heartrate.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import com.health.luna.business.measure.heartrate.HeartRateRepository.Status
import com.health.luna.business.measure.heartrate.viewmodel.HeartRateRecordDetailsModel
import com.health.luna.databinding.ActivityHeartRateRecordDetailsBinding
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.ui.base.BaseActivity
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * One heart-rate record: a new one (id is its bpm) or a stored one (id -1, timestamp its cid) to
 * edit or delete; the posture is picked in the attribute view.
 */
class HeartRateRecordDetailsActivity : BaseActivity<HeartRateRecordDetailsModel>() {

    companion object {
        fun start(context: Context, id: Int, timestamp: Long) {
            context.startActivity(Intent(context, HeartRateRecordDetailsActivity::class.java)
                .putExtra("id", id).putExtra("timestamp", timestamp))
        }
    }

    lateinit var mViewBind: ActivityHeartRateRecordDetailsBinding
    var bpmValue = 0
    var bpmFraction = 0.0
    var selectedStatus: Status = Status.SITTING
    var initialStatus: Status? = null

    override fun getLayoutView(): View {
        mViewBind = ActivityHeartRateRecordDetailsBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        val back = onBackPressedDispatcher.addCallback { HeartRateBackAction(this@HeartRateRecordDetailsActivity).invoke() }
        mViewBind.ivBack.setOnClickListener { HeartRateBackClickListener(back).invoke(it) }
        // Both results end the screen: a saved entity and a deleted id each call finish.
        viewModel.entity.observe(this) { finish() }
        viewModel.deletedId.observe(this) { finish() }
        lifecycleScope.launch {
            // Missing extras read as id -1 and timestamp -1.
            initRecordView(intent.getIntExtra("id", -1), Ref.ObjectRef<HeartRateEntity?>(), intent.getLongExtra("timestamp", -1L))
        }
    }

    fun refreshView() {
        mViewBind.tvHeartRateValue.text = bpmValue.toString()
        // The picker lists every Status in enum order, HEALTH_CONNECT included. BpmStatusSelector
        // gets the same array, so a picked index matches the status at that position.
        val statuses = Status.entries.toTypedArray()
        mViewBind.viewAttr.setStatus(selectedStatus.stringRes, ArrayList(statuses.map { getString(it.stringRes) }),
            BpmStatusSelector(this, statuses))
    }
}
