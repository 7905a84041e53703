/*
 * Decides whether a medication reminder is due and, if so, posts it. shouldPush first defers to
 * the base class check, then scans every treatment's medication times inside a database
 * transaction and keeps those whose key is not in the stored push-id list. The first kept time
 * that now sits at or up to just under half an hour after is chosen. Its key is saved to MmkvStore
 * before the notification is built, so the same time is not chosen again that day. Handling the
 * notification's intent opens the treatment list.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import app.alarm.AlarmStateHelper
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.business.medicine.TreatmentListActivity
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.MedicationTimeEntity
import com.health.luna.db.table.TreatmentsWithAll
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.MedicineNotification
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

class MedicationReminderImpl : BaseImpl() {

    /**
     * Opens the treatment list with the Push source from whichever activity is on top; if there is
     * none, nothing happens.
     */
    override fun onIntentReceived(intent: Intent) {
        ActivityStackManager.getCurrentActivity()?.let {
            TreatmentListActivity.start(it as AppCompatActivity, TreatmentListActivity.Companion.Source.Push)
        }
    }

    /**
     * Because the key embeds today's ISO date, keys stored on earlier days never match, so every
     * time becomes eligible again each day.
     */
    companion object {
        // Identifies one reminder of a medication time on the current day
        fun buildPushKey(treatmentId: Long, medicationId: Long, medicationTime: Long): String =
            "${treatmentId}_${medicationId}_${
                DateUtils.formatIsoDate(TimeUtils.currentTimeMillis())
            }_$medicationTime"
    }

    override val pushType: PushType get() = PushType.MedicationReminder

    override suspend fun shouldPush(pushSource: PushSource, time: Long, entity: PloyEntity): Boolean {
        // The base class check can veto the push before any database work.
        if (!super.shouldPush(pushSource, time, entity)) return false

        val times = mutableListOf<Pair<MedicationTimeEntity, TreatmentsWithAll>>()
        SQLDatabase.getInstance().runInTransaction {
            // Collect the medication times not yet reminded today, earliest first
            val pushIdList = getPushIdList()
            SQLDatabase.getInstance().treatmentsDao.query().forEach { treatment ->
                treatment.medicationTimeList.sortedWith(MedicationTimeComparator()).forEach { medicationTime ->
                    val key = buildPushKey(treatment.treatment.id, medicationTime.id, medicationTime.time)
                    // Keys already stored mean this time was reminded earlier today.
                    if (!pushIdList.contains(key)) {
                        times.add(Pair(medicationTime, treatment))
                    }
                }
            }
        }
        // Times are sorted within each treatment, so this picks the earliest due time of the first
        // treatment that has one.
        val pair = times.firstOrNull {
            val now = DateUtils.getTimeOfEpochDay(System.currentTimeMillis())
            val medicationTime = DateUtils.getTimeOfEpochDay(it.first.time)
            // Example: both map to 08:00 and now is 08:20, gap 1,200,000 is under 1,800,000, so it
            // fires; at 08:31 the gap is 1,860,000 and it does not.
            now >= medicationTime && now - medicationTime < 1_800_000L
        } ?: return false

        withContext(Dispatchers.Main) {
            val pushKey = buildPushKey(pair.second.treatment.id, pair.first.id, pair.first.time)
            // The list is read again here rather than reused, then saved with the new key
            // appended.
            val list = getPushIdList()
            list.add(pushKey)
            MmkvStore.putObject(list, "MedicationPushIdList", false)

            val sTime = DateUtils.formatMillis(DateUtils.getTimeOfEpochDay(pair.first.time), "HH:mm")
            // Either the helper-built notification with one Record button or a
            // MedicineNotification built from the chosen time and treatment.
            if (enabled) {
                val buttons = NotificationHelper.BtnAction(
                    CustomApp.getContextWrapper().getString(R.string.App_Record),
                    null
                )
                val data = NotificationHelper.NotificationData(
                    CustomApp.getContextWrapper().getString(R.string.App_MedicineReminder),
                    content = CustomApp.getContextWrapper()
                        .getString(R.string.App_Push_Text6, sTime, pair.second.treatment.name),
                    btnAction1 = buttons,
                    icon = R.drawable.push_icon_taking_medicine
                )
                val application = CustomApp.instance
                NotificationHelper.postNotificationWithDefaults(
                    CustomApp.instance,
                    PushType.MedicationReminder,
                    NotificationHelper.buildNotification(
                        application,
                        PushType.MedicationReminder,
                        data,
                        channelId = buildNotifyTag(entity)
                    )
                )
                AlarmStateHelper.checkIsNull(this@MedicationReminderImpl, entity.id)

            } else {
                val notification = MedicineNotification(CustomApp.instance, pair).buildNotification(
                    PushType.MedicationReminder,
                    true,
                    buildNotifyTag(entity, false, true),
                    entity
                )
                sendNotification(notification, entity, null)
            }
        }
        // True means a reminder was chosen and a notification path ran.
        return true
    }

    fun getPushIdList(): ArrayList<String> {
        // Falls back to a new empty list when nothing is stored yet.
        return MmkvStore.getObject("MedicationPushIdList", PushIdListType(), false) { ArrayList() }
    }
}
