/*
 * Handles taps on items in the home record view. Each tap reports an analytics event for the
 * item's type and then opens RecordHomeActivity with the selected calendar day and that type. If
 * the context is not an AppCompatActivity, the tap does nothing.
 */
package home.listener

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.track.EventReport
import com.health.luna.ui.main.home.view.HomeSysarioRecordAssemblyView
import com.health.luna.ui.record.RecordHomeActivity
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class HomeRecordItemClickListener(
    val context: Context,
    val view: HomeSysarioRecordAssemblyView
) : ItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val ctx = context
        // this.view is the home record view that owns the list, not the tapped row passed in as
        // the parameter.
        val v = this.view
        if (ctx is AppCompatActivity) {
            // Throws if the adapter holds anything other than HomeSysarioRecordAssemblyView.Data.
            val item = (adapter.data[position] as HomeSysarioRecordAssemblyView.Data)
            // Report the tapped record type before opening the record page
            when (item.type) {
                // Types with no case here, such as 9, report no event but still open the record
                // page. For example, type 15 reports "Home_Medcine_Click".
                4 -> {
                    EventReport.reportEventSimple("Home_SymptomsAdd_Click")
                }
                3 -> {
                    EventReport.reportEventSimple("Home_Sexual_Activity_Click")
                }
                5 -> {
                    EventReport.reportEventSimple("Home_Discharge_Click")
                }
                6 -> {
                    EventReport.reportEventSimple("Home_MoodAdd_Click")
                }
                7 -> {
                    EventReport.reportEventSimple("Home_Pregnancy_Test_Click")
                }
                8 -> {
                    EventReport.reportEventSimple("Home_Ovulation_Test_Click")
                }
                15 -> {
                    EventReport.reportEventSimple("Home_Medcine_Click")
                }
            }
            // getSelectCalendar is called at tap time, so the page gets the day selected at that
            // moment.
            RecordHomeActivity.start(ctx, "Home", v.getSelectCalendar.invoke(), item.type)
        }
    }

}
