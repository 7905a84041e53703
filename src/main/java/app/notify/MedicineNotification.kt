/*
 * Builds the medication reminder views from a pair of a dose time and its treatment data. Each of
 * the four layouts is inflated and then filled by bindMedicineViews with the treatment name and a
 * fixed reminder sentence. No extras are attached.
 */
package app.notify

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.widget.RemoteViews
import app.activity.ActivityStackManager
import com.appsky.calendar.periodtracker.R
import com.health.luna.CustomApp
import com.health.luna.db.table.MedicationTimeEntity
import com.health.luna.db.table.TreatmentsWithAll
import com.health.luna.notify.item.BaseNotification
import kotlin.Pair

class MedicineNotification(
    context: Context,
    private val data: Pair<MedicationTimeEntity, TreatmentsWithAll>
) : BaseNotification(context) {


    override fun createLargeContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_normal_31)
        bindMedicineViews(views)
        return views
    }

    override fun createCollapsedView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_64)
        bindMedicineViews(views)
        return views
    }

    override fun createExtras(): Bundle {
        return Bundle()
    }

    override fun createHeadsUpView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_head)
        bindMedicineViews(views)
        return views
    }

    override fun createContentView(): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.notify_medicine_normal)
        bindMedicineViews(views)
        return views
    }

    /**
     * Only the treatment name from the pair's second element is shown. The MedicationTimeEntity in
     * the first element is not read here.
     */
    fun bindMedicineViews(views: RemoteViews) {
        // The tv_name id is taken from the com.tradplus.crosspro.R class, while the other ids come
        // from the app's own R class.
        views.setTextViewText(com.tradplus.crosspro.R.id.tv_name, data.second.treatment.name)
        // Prefers the current activity, falling back to CustomApp.instance, so the text uses the activity's
        // resources when one is on top.
        val ctx = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
        views.setTextViewText(R.id.tv_desc, ctx.getString(R.string.App_Is_TIme_Take_Medicine))
    }
}
