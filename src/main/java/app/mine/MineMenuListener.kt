/*
 * Routes clicks on the Me screen's menu items to the matching screens, usually after reporting an
 * analytics event. Items are keyed by the string resource id of their title. The widget item
 * differs from the rest. When AppWidgetHelper.isSupported allows pinning, it asks for one of three
 * widgets, chosen by the user's goal, with a broadcast PendingIntent to AppWidgetSuccessReceiver
 * attached. Otherwise it opens a guide screen. A title that matches no branch is ignored.
 */
package app.mine

import android.app.PendingIntent
import android.content.Intent

import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.business.appwidget.AppWidgetHelper
import com.health.luna.business.appwidget.receiver.AppWidgetSuccessReceiver
import com.health.luna.business.appwidget.ui.AppWidgetGuideActivity
import com.health.luna.business.appwidget.widget.AppWidget1
import com.health.luna.business.appwidget.widget.AppWidget2
import com.health.luna.business.appwidget.widget.AppWidget3
import com.health.luna.business.medicine.TreatmentListActivity
import com.health.luna.business.posts.ui.UserEditActivity
import com.health.luna.business.reminder.ui.ReminderActivity
import com.health.luna.model.MyGoal
import com.health.luna.track.EventReport
import com.health.luna.ui.ChartActivity
import com.health.luna.ui.main.me.MeFragment
import com.health.luna.ui.main.me.adapter.MineAdapter
import com.health.luna.ui.sysario.SysarioCycleAnalyzeActivity
import com.health.luna.ui.sysario.SysarioSettingActivity
import com.health.luna.ui.news.ReadNewsActivity
import com.health.luna.ui.unlock.PrivacyProtectionActivity

class MineMenuListener(private val fragment: MeFragment) : MineAdapter.OnItemClickListener {

    /**
     * title is matched against string resource ids, so each branch follows the item's label, not
     * its position in the list.
     */
    override fun onItemClick(title: Int) {
        when (title) {
            // Reminder, menstrual data, widgets and charts report an event before acting. The
            // medicine, analyze, read-news, user-edit and privacy branches report nothing.
            R.string.App_Reminder -> {
                EventReport.reportEventSimple("Me_Reminder_Click")
                fragment.startActivity(Intent(fragment.requireAppActivity(), ReminderActivity::class.java))
            }
            R.string.App_sysario_data -> {
                EventReport.reportEventSimple("Me_MenstrualData_Click")
                fragment.startActivity(Intent(fragment.requireAppActivity(), SysarioSettingActivity::class.java))
            }
            R.string.App_Widgets11 -> {
                EventReport.reportEventSimple("Me_AppWidget_Click")
                if (AppWidgetHelper.isSupported(fragment.requireAppActivity())) {
                    val intent = Intent(fragment.requireAppActivity(), AppWidgetSuccessReceiver::class.java)
                    // The intent names the receiver class explicitly and sets this action, so the
                    // broadcast goes only to AppWidgetSuccessReceiver.
                    intent.action = "android.appwidget.action.ADD_SUCCESS"

                    // The goal selects the widget class and the WIDGET_POS extra.
                    // PREPARE_PREGNANCY gives AppWidget2 with 2, TRACKING_PERIOD gives AppWidget1
                    // with 1, and any other goal gives AppWidget3 with 3.
                    when (BusinessRepository.getGoal()) {
                        MyGoal.PREPARE_PREGNANCY -> {
                            intent.putExtra("WIDGET_POS", 2)
                            // All three branches use the same component, action and request code
                            // 0, so they resolve to one PendingIntent. FLAG_UPDATE_CURRENT
                            // replaces its WIDGET_POS extra with the latest value, and
                            // FLAG_IMMUTABLE stops the receiver of the PendingIntent from changing
                            // it.
                            val pendingIntent = PendingIntent.getBroadcast(
                                fragment.requireAppActivity(),
                                0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            AppWidgetHelper.requestPin(fragment.requireAppActivity(), AppWidget2::class.java, pendingIntent)
                        }
                        MyGoal.TRACKING_PERIOD -> {
                            intent.putExtra("WIDGET_POS", 1)
                            val pendingIntent = PendingIntent.getBroadcast(
                                fragment.requireAppActivity(),
                                0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            AppWidgetHelper.requestPin(fragment.requireAppActivity(), AppWidget1::class.java, pendingIntent)
                        }
                        else -> {
                            intent.putExtra("WIDGET_POS", 3)
                            val pendingIntent = PendingIntent.getBroadcast(
                                fragment.requireAppActivity(),
                                0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                            AppWidgetHelper.requestPin(fragment.requireAppActivity(), AppWidget3::class.java, pendingIntent)
                        }
                    }


                } else {
                    // Pinning is not supported here, so the user is sent to a screen with manual
                    // instructions.
                    fragment.startActivity(Intent(fragment.requireAppActivity(), AppWidgetGuideActivity::class.java))
                }
            }
            R.string.App_MedicineReminder -> {
                // Uses the activity's own start helper, passing Setting as the source, instead of
                // building an Intent here.
                TreatmentListActivity.start(fragment.requireActivity(), TreatmentListActivity.Companion.Source.Setting)
            }
            R.string.App_sysario_analyze -> {
                fragment.startActivity(Intent(fragment.requireAppActivity(), SysarioCycleAnalyzeActivity::class.java))
            }
            R.string.App_Charts_Reports -> {
                EventReport.reportEventSimple("Me_ChartsReports_Click")
                fragment.startActivity(Intent(fragment.requireAppActivity(), ChartActivity::class.java))
            }
            R.string.App_News_Readed -> {
                fragment.startActivity(Intent(fragment.activity, ReadNewsActivity::class.java))
            }
            R.string.App_ugc_text62 -> {
                fragment.startActivity(Intent(fragment.requireAppActivity(), UserEditActivity::class.java))
            }
            R.string.App_Privacy_Protection -> {
                fragment.startActivity(Intent(fragment.activity, PrivacyProtectionActivity::class.java))
            }
        }
    }

}
