/*
 * Decides and posts in one pass. shouldPush checks the stored sysario data and stage, fills the
 * title, content, icon and button fields, and records the content as the last push for config.id.
 * It then posts on the main thread, through NotificationHelper when enabled is true, or through
 * CommonTitleNotification and sendNotification otherwise. Both time checks report true except for
 * an ActionUnlock source whose sourceId is at most a minute old.
 */
package com.health.luna.notify.impl

import app.alarm.AlarmStateHelper
import app.notify.CommonTitleNotification
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R

import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.SysarioRepository
import com.health.luna.utils.LogUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Posts a notice when the sysario stage is DELAY by more than one day.
 */
class WaitPregnantSysarioDelayImpl : BaseImpl() {
    /**
     * Written by shouldPush and read later in the same call; values from an earlier call remain
     * until overwritten.
     */
    private var iconRes: Int = 0
    private var title: String = ""
    private var content: String = ""
    private var titleRes: Int = R.string.App_Push_6

    override suspend fun shouldPush(pushSource: PushSource, sourceId: Long, config: PloyEntity): Boolean {
        // Base-class checks run first, so a false there stops before any database read.
        if(!super.shouldPush(pushSource,sourceId,config)){return false}
        val hasData = SQLDatabase.getInstance().sysarioDao.hasData() == true
        if(!hasData){return false}
        val result = SysarioRepository.getSysarioStage()
        // The sign of the day count is dropped; only its size is compared.
        val absDays = abs(result.second)
        val stage = result.first
        if(stage == SysarioRepository.SysarioStage.NONE){return false}
        if (stage != SysarioRepository.SysarioStage.DELAY) {return false}
        // 大于一天
        if (absDays <= 1) return false
        // Reached only when absDays is at least 2: a count of -3 gives 3 and proceeds, while 1 or
        // -1 returns false above.
        iconRes = R.drawable.svg_push_period_11
        this.title = CustomApp.instance.getString(R.string.App_Ovulation_push3, absDays.toString())
        titleRes = R.string.App_Push_6
        // If the push4 text equals the value last stored for config.id, push5 is used, otherwise
        // push4; with the store below, successive pushes alternate.
        content = if (CustomApp.instance.getString(R.string.App_Ovulation_push4) != getLastPushTitle(config.id)) {
            CustomApp.instance.getString(R.string.App_Ovulation_push4)
        } else {
            CustomApp.instance.getString(R.string.App_Ovulation_push5)
        }

        // The value stored as the last title is this content, which is what the comparison above
        // reads back.
        setLastPushTitle(config.id, content)
        LogUtil.debugWithTag("${PushType.WaitPregnantSysarioDelay.name} -> code $stage,title:$title,content:$content,dayNum:$absDays", "FloNotifyPush")
        if (content.isNotEmpty()){
            // Notifications are shown on the main thread
            withContext(Dispatchers.Main){
                if(enabled){
                    val btn = NotificationHelper.BtnAction(CustomApp.instance.getString(titleRes), null)
                    val builder = NotificationHelper.NotificationData(
                        CustomApp.instance.getString(R.string.App_Push_Wait_Pregnant_sysario_Delay),
                        title,
                        content,
                        btn,
                        icon = iconRes
                    )
                    val context = CustomApp.instance
                    val type = PushType.WaitPregnantSysarioDelay
                    val systemItem = NotificationHelper.buildNotification(context,type,builder,null,channelId = buildNotifyTag(config))
                    NotificationHelper.postNotificationWithDefaults(CustomApp.instance,type,systemItem)
                    AlarmStateHelper.checkIsNull(this@WaitPregnantSysarioDelayImpl,config.id)
                } else {
                    sendNotification(
                        CommonTitleNotification(
                            CustomApp.instance,
                            iconRes,
                            title,
                            content,
                            titleRes
                        ).buildNotification(PushType.WaitPregnantSysarioDelay, true, buildNotifyTag(config, false, true), config), config, null
                    )
                }
            }
        }
        // Returns true once the posting step has run, even when the empty-content check skipped
        // it.
        return true
    }

    override val pushType get() = PushType.WaitPregnantSysarioDelay

    override fun isTooFrequent(pushSource: PushSource, config: PloyEntity, sourceId: Long): Boolean {
        // True for any source other than ActionUnlock. For ActionUnlock, sourceId is read as a
        // millisecond time: a sourceId 30 s old gives 30000 ≤ 60000 and false, while one 90 s old
        // gives true.
        return pushSource != PushSource.ActionUnlock || TimeUtils.currentTimeMillis() - sourceId > TimeUnit.MINUTES.toMillis(1)
    }

    override fun isShowExpired(pushSource: PushSource, config: PloyEntity, sourceId: Long): Boolean {
        // Applies the same rule as isTooFrequent.
        return pushSource != PushSource.ActionUnlock || TimeUtils.currentTimeMillis() - sourceId > TimeUnit.MINUTES.toMillis(1)
    }
}
