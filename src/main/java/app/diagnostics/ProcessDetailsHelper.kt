/*
 * Builds Crashlytics ProcessDetails records for the app's running processes. getSameUidProcesses
 * asks ActivityManager for running processes, keeps those with the app's uid, and maps each to a
 * record, marking as default the one whose name equals the application's process name.
 * getCurrentProcessDetails looks up the calling pid in that list. When the pid is not there, it
 * falls back to buildProcessDetails, taking the name from whichever platform API the running SDK
 * level offers. No state is kept between calls.
 */
package app.diagnostics

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessDetailsHelper {

    /**
     * 构建单个进程信息
     */
    fun buildProcessDetails(
        processName: String,
        pid: Int = 0,
        importance: Int = 0
    ): ProcessDetails {
        // Records built here are never marked as the default process, and pid and importance are 0
        // unless given.
        return ProcessDetails.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(importance)
            .setDefaultProcess(false)
            .build()
    }

    /**
     * 获取同 uid 的进程列表
     */
    @JvmStatic
    fun getSameUidProcesses(context: Context): List<ProcessDetails> {
        val uid: Int = context.applicationInfo.uid
        val packageName: String = context.applicationInfo.processName
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A null ActivityManager or a null process list gives an empty list, so the caller then
        // gets an empty result.
        val runningAppProcesses: List<RunningAppProcessInfo> =
            activityManager?.runningAppProcesses ?: emptyList()

        val finalRunningAppProcessInfoList = runningAppProcesses.toMutableList().filter {
            it.uid == uid
        }
        return finalRunningAppProcessInfoList.map { runningAppProcessInfo ->
            ProcessDetails.builder()
                .setProcessName(runningAppProcessInfo.processName)
                .setPid(runningAppProcessInfo.pid)
                .setImportance(runningAppProcessInfo.importance)
                .setDefaultProcess(runningAppProcessInfo.processName == packageName)
                .build()
        }
    }

    /**
     * 获取当前进程 ProcessDetails
     */
    fun getCurrentProcessDetails(context: Context): ProcessDetails {
        val myPid = Process.myPid()
        // If the current pid is not listed, a record is built directly. Below API 28 the name is
        // an empty string, and a null from Application.getProcessName also becomes empty.
        return getSameUidProcesses(context).firstOrNull { it.pid == myPid } ?: buildProcessDetails(
            processName = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
                else -> ""
            },
            pid = myPid
        )
    }
}
