/*
 * Shows a home-screen card summarizing the recent cycle. Each of its three info icons logs one
 * shared event and opens an article, and each of its three data rows logs another event and opens
 * the cycle history screen. The owner calls setup with a status code to choose which parts show,
 * while the click handlers are fixed at construction whatever the status.
 */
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
     * This initializer runs after the superclass constructor, so context is available, and before
     * the constructor body, so the handlers below can reach every bound view; attachToParent is
     * true, so the inflated layout becomes a child of this FrameLayout.
     */
    val binding: LayoutHomeSysarioRecentBinding =
        LayoutHomeSysarioRecentBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // The three info icons share one event name and differ only in the article key passed to
        // ArticleDetailActivity, so the reported event alone does not show which icon was tapped.
        binding.cycleIcon.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Info_Click")
            ArticleDetailActivity.start(context, "alias_sysario_cycle_len")
        }

        binding.daysIcon.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Info_Click")
            ArticleDetailActivity.start(context, "alias_sysario_len")
        }

        binding.regularityIcon.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Info_Click")
            ArticleDetailActivity.start(context, "alias_sysario_cycle_rule")
        }

        // All three rows report the same event and open SysarioCycleActivity with no extras, so the
        // screen opened does not depend on which row was tapped.
        binding.sysarioCycleLayout.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Click")
            context.startActivity(
                Intent(
                    context,
                    SysarioCycleActivity::class.java
                )
            )
        }
        binding.sysarioDaysLayout.bindClick {
            EventReport.reportEventSimple("Home_MyMenstrualCycle_Click")
            context.startActivity(
                Intent(
                    context,
                    SysarioCycleActivity::class.java
                )
            )
        }
        binding.sysarioRegularityLayout.bindClick {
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
            // Any status other than 0 or 1, negatives included, falls to the full-data branch.
            when (status) {
                0 -> {
                    root.visibility = View.GONE
                    descText.visibility = View.VISIBLE
                    descText.text = context.getText(R.string.App_sysario_circle_opinion_desc1)
                }

                1 -> {
                    // Status 1 shows the title spacer and an explanatory message in place of the
                    // three data rows.
                    root.visibility = View.VISIBLE
                    titleSpace.visibility = View.VISIBLE
                    descText.visibility = View.VISIBLE
                    descText.text = context.getText(R.string.App_sysario_circle_opinion_desc)
                    sysarioCycleLayout.visibility = View.GONE
                    sysarioDaysLayout.visibility = View.GONE
                    sysarioRegularityLayout.visibility = View.GONE
                }

                else -> {
                    root.visibility = View.VISIBLE
                    // This branch and status 1 set the same six views, so switching between them
                    // leaves no visibility from an earlier call.
                    titleSpace.visibility = View.GONE
                    descText.visibility = View.GONE
                    sysarioCycleLayout.visibility = View.VISIBLE
                    sysarioDaysLayout.visibility = View.VISIBLE
                    sysarioRegularityLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
