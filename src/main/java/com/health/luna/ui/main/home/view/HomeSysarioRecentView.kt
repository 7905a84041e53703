package com.health.luna.ui.main.home.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.databinding.LayoutHomeSysarioRecentBinding
import com.health.luna.track.EventReport
import com.health.luna.ui.history.SysarioCycleActivity
import click.bindClick
class HomeSysarioRecentView : FrameLayout {
    /**
     * Created in the property initializer, so it runs before the constructor body and the click
     * handlers below can use it. Passing true adds the inflated layout straight into this view.
     */
    val binding: LayoutHomeSysarioRecentBinding =
        LayoutHomeSysarioRecentBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The three info icons report the same event name. Only the article alias passed to
        // ArticleDetailActivity tells them apart.
        binding.ivSysarioCycle.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Info_Click")
            ArticleDetailActivity.start(context, "alias_sysario_cycle_len")
        }

        binding.ivSysarioDays.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Info_Click")
            ArticleDetailActivity.start(context, "alias_sysario_len")
        }

        binding.ivSysarioRegularity.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Info_Click")
            ArticleDetailActivity.start(context, "alias_sysario_cycle_rule")
        }

        // All three rows report the same event and open SysarioCycleActivity with no extras, so the
        // screen opened does not depend on which row was tapped.
        binding.clSysarioCycle.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Click")
            context.startActivity(
                Intent(
                    context,
                    SysarioCycleActivity::class.java
                )
            )
        }
        binding.clSysarioDays.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Click")
            context.startActivity(
                Intent(
                    context,
                    SysarioCycleActivity::class.java
                )
            )
        }
        binding.clSysarioRegularity.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Click")
            context.startActivity(
                Intent(
                    context,
                    SysarioCycleActivity::class.java
                )
            )
        }

    }

    // 0: no data yet, 1: data with opinion text only, otherwise: full cycle data
    fun setup(status: Int) {
        binding.run {
            when (status) {
                // Only llData and tvDesc are set here. viewTitleSpace and the three rows keep
                // whatever an earlier call left.
                0 -> {
                    llData.visibility = View.GONE
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text = context.getText(R.string.App_sysario_circle_opinion_desc1)
                }

                1 -> {
                    llData.visibility = View.VISIBLE
                    viewTitleSpace.visibility = View.VISIBLE
                    tvDesc.visibility = View.VISIBLE
                    tvDesc.text = context.getText(R.string.App_sysario_circle_opinion_desc)
                    clSysarioCycle.visibility = View.GONE
                    clSysarioDays.visibility = View.GONE
                    clSysarioRegularity.visibility = View.GONE
                }

                else -> {
                    llData.visibility = View.VISIBLE
                    viewTitleSpace.visibility = View.GONE
                    tvDesc.visibility = View.GONE
                    clSysarioCycle.visibility = View.VISIBLE
                    clSysarioDays.visibility = View.VISIBLE
                    clSysarioRegularity.visibility = View.VISIBLE
                }
            }
        }
    }
}
