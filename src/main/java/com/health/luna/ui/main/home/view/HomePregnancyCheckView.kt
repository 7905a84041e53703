/*
 * Shows one pregnancy check as a home card and links to the check list and the add screen.
 * `PregnancyCheckViewModel` loads the list, and the observer on `ui.currentCheckState` fills the
 * card's title, remark, date and status label. A reload with argument 0 runs whenever a
 * `PregnancyCheckEvent` arrives or `refresh()` is called. Tapping the card opens the add screen
 * with `viewModel.currentCheck`.
 */
package com.health.luna.ui.main.home.view

import android.content.Intent

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.check.PregnancyCheckAddActivity
import com.health.luna.business.pregnancy.check.PregnancyCheckListActivity
import com.health.luna.business.pregnancy.check.viewmodel.PregnancyCheckViewModel
import com.health.luna.databinding.LayoutHomePregnancyCheckBinding
import com.health.luna.track.EventReport
import app.event.PregnancyCheckEvent
import click.bindClick as setOnClick
import click.bindClick

import kotlinx.coroutines.Dispatchers
import app.time.TimeUtils
import util.DateUtils

/**
 * 孕检信息
 */
class HomePregnancyCheckView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * This instance is created directly and owned by this view, not taken from a provider; it is
     * first touched in `init`, when the state observer is registered.
     */
    private val viewModel by lazy { PregnancyCheckViewModel() }

    /**
     * Declared above `init` so it is already inflated when `init` binds clicks and observers;
     * property initializers and `init` run in source order.
     */
    val binding =
        LayoutHomePregnancyCheckBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // 更多孕检
        binding.tvMore.bindClick {
            EventReport.reportEventSimple("Home_CheckCard_More_Click")
            // Starts the list screen from the view's own context.
            context.startActivity(Intent(context, PregnancyCheckListActivity::class.java))
        }

        // 孕检列表更新
        val activity = context as AppCompatActivity
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            activity,
            PregnancyCheckEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: PregnancyCheckEvent ->
            viewModel.loadPregnancyCheckList(0)
        }

        binding.includeCheck.clContent.bindClick {
            EventReport.reportEventSimple("Home_CheckCard_Click")
            // Passes whatever check was last loaded into the view model at the moment of the tap.
            PregnancyCheckAddActivity.start(context, "Home", 1, viewModel.currentCheck)
        }

        // 孕检
        viewModel.ui.currentCheckState.observe(context as LifecycleOwner, Observer {
            // A null state leaves the card showing its previous content.
            it ?: return@Observer
            binding.includeCheck.apply {
                tvTitle.text = it.showName
                val remark = it.remark
                tvRemark.apply {
                    // There are three cases: a null remark shows the default string, an empty
                    // remark hides the line, and any other remark is shown as it is.
                    if (remark == null) {
                        visibility = View.VISIBLE
                        val ctx = CustomApp.getContextWrapper() ?: CustomApp.getContextWrapper()
                        text = ctx.getString(R.string.App_pregnancy_text58)
                    } else {
                        if (remark.isEmpty()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            text = it.remark
                        }
                    }
                }
                tvDate.text = it.dateStr
                val status = it.status
                // The "current" marker is shown only for status 1; status 0, 2 and any other value
                // hide it.
                viewCurrent.visibility = when (status) {
                    0 -> {
                        View.GONE
                    }
                    1 -> {
                        View.VISIBLE
                    }
                    else -> {
                        View.GONE
                    }
                }
                // For status values other than 0, 1 and 2 the label is hidden and the `when` below
                // leaves its old colour, background and text unchanged.
                tvLabel.visibility =
                    if (status == 1 || status == 0 || status == 2) View.VISIBLE else View.GONE
                when (status) {
                    0 -> {
                        // 已过期
                        tvLabel.setTextColor(
                            ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c5)
                        )
                        tvLabel.setBackgroundResource(R.drawable.shape_bg_c5_6_try12_bly9)
                        tvLabel.setText(R.string.App_Expired)
                    }
                    1 -> {
                        // 即将到来
                        tvLabel.setTextColor(Color.parseColor("#EC7C3D"))
                        tvLabel.setBackgroundResource(R.drawable.shape_bg_check_next)
                        // This compares plain strings, so it matches only when `prenatalDate` uses
                        // the same yyyy-MM-dd form as the formatted current time. On a match the
                        // label reads "today"; otherwise it shows the next-times text.
                        if (it.prenatalDate == DateUtils.formatDateWithPattern(
                                TimeUtils.currentTimeMillis(),
                                "yyyy-MM-dd"
                            )
                        ) {
                            tvLabel.setText(R.string.App_Date_Today)
                        } else {
                            tvLabel.setText(R.string.App_next_times)
                        }
                    }
                    2 -> {
                        // 已完成
                        tvLabel.setTextColor(
                            ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c6)
                        )
                        tvLabel.setBackgroundResource(R.drawable.shape_bg_c6_5_try12_bly9)
                        tvLabel.setText(R.string.App_Already_Complete)
                    }
                }
            }
        })
    }

    /**
     * Triggers the same reload with argument 0 that a `PregnancyCheckEvent` does; the card updates
     * through the `currentCheckState` observer, not through a return value.
     */
    fun refresh() {
        viewModel.loadPregnancyCheckList(0)
    }
}
