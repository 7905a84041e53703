/*
 * Handles child clicks in the photo list of the prenatal check add screen. A tap on add_root
 * reports an event and opens the system image picker. The request code comes from the activity, so
 * the picked image arrives in that activity's result handling. A tap on photo_root only logs.
 */
package pregnancy.check.callbacks

import android.content.Intent
import android.view.View
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.pregnancy.check.PregnancyCheckAddActivity
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil
import com.chad.library.adapter.base.listener.OnItemChildClickListener

class PhotoAddClickListener(private val activity: PregnancyCheckAddActivity) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.add_root) {
            EventReport.reportEventSimple("CheckSchedule_AddPage_PrenatalRecordAdd_Click")
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            // The activity's REQUEST_PICK_IMAGE lets its result handler tell this pick apart from
            // other requests.
            activity.startActivityForResult(intent, activity.REQUEST_PICK_IMAGE)
            LogUtil.debugWithTag("photoAdapter====================add_root", "FloLog")
        } else if (view.id == R.id.photo_root) {
            LogUtil.debugWithTag("photoAdapter====================photo_root", "FloLog")
        }
    }
}
