/*
 * Shows eight fixed symptom codes in a four-column grid through SymptomsAdapter. It reports a show
 * event when the view is set up and then posts a ViewTaskRunnable on the title view.
 */
package com.health.luna.ui.record

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.observer.ViewTaskRunnable

import com.health.luna.databinding.ActivityRecordSymptomsBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.record.viewmodel.RecordSymptomsViewModel

class RecordSymptomsActivity : ToolbarActivity<RecordSymptomsViewModel>() {

    lateinit var mViewBind: ActivityRecordSymptomsBinding

    override fun getContentView(): View {
        return mViewBind.root
    }

    override fun getLayoutView(): View {
        // getContentView reads the lateinit mViewBind, so the binding is assigned before the base
        // layout is built; reading it any earlier throws UninitializedPropertyAccessException.
        mViewBind = ActivityRecordSymptomsBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }

    override fun onResume() {
        super.onResume()
    }

    val adapter = SymptomsAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("SymptomsInfo_Show")

        setToolbarElevation(0f)
        val gridLayoutManager = GridLayoutManager(this, 4)
        // Eight codes in four columns give two full rows.
        val symptoms = arrayOf(0, 1, 3, 4, 7, 8, 11, 12).toMutableList()
        mViewBind.rvSymptoms.run {
            layoutManager = gridLayoutManager
            isNestedScrollingEnabled = false
            // The list is filled before the adapter is attached, so the first layout already has
            // all items.
            this@RecordSymptomsActivity.adapter.setList(symptoms)
            adapter = this@RecordSymptomsActivity.adapter
        }

        val viewTaskRunnable = ViewTaskRunnable(this, 9)
        // post queues the runnable on the title view's message queue, so it runs after initView
        // has returned.
        mViewBind.tvTitle.post(viewTaskRunnable)
    }
}
