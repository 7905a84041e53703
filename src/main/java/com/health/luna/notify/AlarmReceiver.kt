/*
 * Each broadcast this receiver gets, whatever its intent contains, is logged and triggers
 * PushControl.sendPushes tagged with the ActionAlarm source.
 */
package com.health.luna.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.health.luna.notify.model.PushSource
import com.health.luna.utils.LogUtil

// 发送事件，走发送push流程
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        LogUtil.debugWithTag("=AlarmReceiver=", "FloNotifyPush")
        PushControl.sendPushes(PushSource.ActionAlarm)
    }

}
