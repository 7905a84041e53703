/*
 * Routes list-item taps for two training screens, chosen by type. With type 0, the tapped course
 * row opens its detail screen. Any other type treats the host as the detail screen, collects the
 * training details from its page bar and opens the introduction screen for a result. Each branch
 * casts the host activity, so the host must match the type.
 */
package train

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.train.ui.TrainActivity
import com.health.luna.business.train.ui.TrainDetailActivity
import com.health.luna.business.train.ui.TrainIntroduceActivity
import com.health.luna.business.train.viewmodel.TrainModel
import com.health.luna.network.entity.resp.TrainDetail
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import json.GsonProvider
import com.chad.library.adapter.base.listener.OnItemClickListener

class TrainItemClickListener(private val type: Int, private val activity: BaseActivity<*>) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            0 -> {
                EventReport.reportEventSimple("Workout_Course_Click")
                // The cast assumes this adapter holds PageCourseData rows, and a row without an
                // entity does nothing.
                val data = adapter.data[position] as TrainModel.PageCourseData
                data.entity?.let {
                    TrainDetailActivity.TrainDetailLauncher.launch(
                        activity as TrainActivity,
                        it.id,
                        TrainDetailActivity.Source.Train
                    )
                }
            }
            else -> {
                with(activity as TrainDetailActivity) {
                    // With no detail data or page bar loaded, the tap does nothing, not even the
                    // event report.
                    this.detailData?.pageBarData?.let {
                        EventReport.reportEventSimple("Workout_Course_Move_Click")
                        val list = ArrayList<TrainDetail>()
                        // Only entries that carry a trainDetail go into the list passed on.
                        for (item in it) {
                            item.trainDetail?.let { detail ->
                                list.add(detail)
                            }
                        }
                        val intent = Intent(this, TrainIntroduceActivity::class.java)
                        // The list travels as a JSON string together with the tapped position and
                        // source 0. Launching through resultLauncher lets the detail screen
                        // receive a result back.
                        intent.putExtra("KeyTrainDetailList", GsonProvider.toJson(list.toMutableList()))
                        intent.putExtra("KeyPos", position)
                        intent.putExtra("KeySource", 0)
                        this.resultLauncher.launch(intent)
                    }
                }
            }
        }
    }
}
