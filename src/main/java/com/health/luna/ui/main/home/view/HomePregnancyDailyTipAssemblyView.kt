/*
 * Home-screen panel that inflates a layout of four tappable tiles and wires each tile to
 * navigation. Three tiles open topic pages by fixed alias strings. The heart-rate tile counts
 * stored heart-rate records on the IO dispatcher, then switches to the main thread to open either
 * the measuring screen or the record history.
 */
package com.health.luna.ui.main.home.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.health.luna.business.article.ui.TopicAliasActivity
import com.health.luna.business.measure.heartrate.ui.HeartRateActivity
import com.health.luna.business.measure.heartrate.ui.HeartRateRecordActivity
import com.health.luna.databinding.LayoutHomePregnancyDailyTipsBinding
import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import click.bindClick as clicks
class HomePregnancyDailyTipAssemblyView : ConstraintLayout {

    /**
     * Inflated with attachToRoot true during construction, so the tile views exist before the
     * constructor body attaches click handlers.
     */
    val binding: LayoutHomePregnancyDailyTipsBinding =
        LayoutHomePregnancyDailyTipsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Delegates with defStyleAttr 0; there is no context-only constructor, so creating this view
     * in code needs an attrs argument, even null.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        binding.ivBabyGrowth.clicks {
            TopicAliasActivity.start(context, "alias_pregnant_baby_weekly_change")
        }

        binding.ivMomChange.clicks {
            TopicAliasActivity.start(context, "alias_pregnant_mother_weekly_change")
        }


        binding.ivPregnancyQa.clicks {
            TopicAliasActivity.start(context, "alias_pregnant_qa")
        }


        // Runs only when the view's context is an AppCompatActivity, otherwise the tap does
        // nothing; the coroutine is tied to that activity's lifecycle.
        binding.ivHeartRate.clicks {
            (this@HomePregnancyDailyTipAssemblyView.context as? AppCompatActivity)?.lifecycleScope?.launch(
                Dispatchers.IO
            ) {
                // Records from the last 30 days decide whether to measure or show the history
                val weekInMillis: Long = TimeUnit.DAYS.toMillis(30L)
                // Cutoff timestamp: the current time minus 2,592,000,000 ms, which is 30 days.
                val intervalTime = System.currentTimeMillis() - weekInMillis
                val heartRateDao = SQLDatabase.getInstance().getHeartRateDao()
                val retCount: Int = heartRateDao.queryCount(intervalTime)
                // Activities are started back on the main thread.
                withContext(Dispatchers.Main) {
                    if (retCount == 0) {
                        HeartRateActivity.start(context, HeartRateActivity.OpenFrom.Home)
                    } else {
                        val intent = Intent(context, HeartRateRecordActivity::class.java)
                        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an
                        // activity.
                        if (context !is Activity) {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        context.startActivity(intent)
                    }
                }
            }
        }
    }
}
