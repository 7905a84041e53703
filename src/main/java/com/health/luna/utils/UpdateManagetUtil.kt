/*
 * Runs the Google Play in-app update check for one AppCompatActivity. checkUpdateInApp makes a new
 * AppUpdateManager on each call and requests update info. On success it starts the update flow,
 * installs an update that has already downloaded, or only logs. A completion listener waits 500 ms
 * and opens the store page if the success listener never ran. The same InstallStateListener, built
 * from this helper and the manager, is registered on each new manager. isCheckedRecently is a
 * separate throttle on lastCheckTimeMillis that callers must check themselves, because
 * checkUpdateInApp does not call it.
 */
package com.health.luna.utils

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.UpdateAvailability
import com.health.luna.CustomApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.InstallStateListener
import java.util.Locale

class UpdateManagetUtil(val mActivity: AppCompatActivity) {

    /**
     * This starts at 0, so on the first call the difference is the whole epoch time and never
     * counts as recent.
     */
    var lastCheckTimeMillis: Long = 0
    var installListener: InstallStateListener? = null
    var appUpdateManager: AppUpdateManager? = null

    //是否最近检查过，防抖，避免连续短时间多次检查
    fun isCheckedRecently(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        val diff = currentTimeMillis - lastCheckTimeMillis
        // Example: last=1000 and now=1200 give diff=200, which returns true and leaves the
        // timestamp unchanged, so the window stays anchored at the last accepted check. A diff of
        // 0, a negative diff from a clock moved back, or a diff of 300 or more returns false and
        // resets the timestamp.
        if (diff in 1..299) {
            return true
        }
        lastCheckTimeMillis = currentTimeMillis
        return false
    }

    /***
     * 应用内更新
     */
    fun checkUpdateInApp(updateType: Int, requestCode: Int) {
        // Both listeners capture this flag: the success listener sets it, and the completion
        // listener reads it after its delay.
        var hasCallBack = false
        //创建appUpdateManager
        appUpdateManager = AppUpdateManagerFactory.create(mActivity)

        /**
         * 获取版本更新信息，默认直接走GOOGLE接口
         */
        appUpdateManager?.apply {
            // This is the Play Task for the update info; the listeners below attach to it.
            var newVersionInfo = appUpdateInfo
            //监听版本信息接口的成功失败回调
            newVersionInfo.addOnCompleteListener {
                LogUtil.error("checkUpdate gp addOnCompleteListener hasCallBack=$hasCallBack")
                if (!mActivity.isDestroyed) {
                    mActivity.lifecycleScope.launch {
                        // The 500 ms pause gives the success listener time to set hasCallBack.
                        // After a failure, hasCallBack stays false and the store page opens
                        // instead.
                        delay(500L)
                        if (!hasCallBack) {
                            val pkg =
                                try {
                                    // This looks up the app's own package name, so the store
                                    // fallback points at this app.
                                    mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).packageName
                                } catch (e: PackageManager.NameNotFoundException) {
                                    null
                                }
                            openAppStorePage(mActivity, pkg!!)
                        }
                    }
                }
            }
            // Failures get no handling of their own; the completion listener's store fallback
            // covers them.
            newVersionInfo.addOnFailureListener {
            }
            newVersionInfo.addOnSuccessListener { appUpdateInfo ->
                if (mActivity.isDestroyed) {
                    return@addOnSuccessListener
                }
                // Setting this here stops the completion listener's store fallback.
                hasCallBack = true
                LogUtil.error("checkUpdate gp addOnSuccessListener >> updateAvailability:${appUpdateInfo.updateAvailability()}")
                when (appUpdateInfo.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE -> { //UPDATE_AVAILABLE 应用内更新
                        // Because it is launched in lifecycleScope on Main, this is dropped if the
                        // activity's lifecycle ends before it runs.
                        mActivity.lifecycleScope.launch(Dispatchers.Main) {
                            LogUtil.debugWithTag(
                                "checkUpdate gp addOnSuccessListener: UPDATE_AVAILABLE 调用应用内更新弹窗",
                                "FloLog",
                            )
                            try {
                                // The outcome comes back to mActivity as an activity result tagged
                                // with requestCode.
                                startUpdateFlowForResult(
                                    appUpdateInfo, // 更新信息
                                    mActivity, // 当前activity
                                    AppUpdateOptions.newBuilder(updateType).setAllowAssetPackDeletion(true).build(), // 更新类型
                                    requestCode,
                                )
                            } catch (e: IntentSender.SendIntentException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    //更新已经下载完成，可进行替换安装新包
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        LogUtil.debugWithTag(
                            "checkUpdate gp addOnSuccessListener: DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS " +
                                "已下载完成直接安装",
                            "FloLog",
                        )
                        LogUtil.errorWithTag(
                            "checkUpdate gp downLoadedInstall ",
                            "FloLog",
                        )
                        // Installs the update that has already downloaded, through whichever
                        // manager is stored in the field.
                        appUpdateManager?.completeUpdate()
                    }
                    //没有更新
                    UpdateAvailability.UPDATE_NOT_AVAILABLE -> {
                        LogUtil.errorWithTag(
                            "checkUpdate gp addOnSuccessListener: 没有更新",
                            "FloLog",
                        )
                    }
                    else -> {
                        LogUtil.errorWithTag(
                            "checkUpdate gp addOnSuccessListener: 未知错误",
                            "FloLog",
                        )
                    }
                }
            }

            //注册应用内更新监听器，监听更新状态
            if (installListener == null) {
                installListener = InstallStateListener(this@UpdateManagetUtil, this)
            }
            installListener?.let {
                registerListener(it)
            }
        }
    }

    /**
     * 打开应用商店
     */
    fun openAppStorePage(context: Context, appPkg: String) {
        // Any exception from the Play Store attempts below falls through to two browser-based
        // fallbacks.
        try {
            // An empty package name returns without opening anything.
            if (TextUtils.isEmpty(appPkg)) {
                return
            }
            val appContext = CustomApp.getContextWrapper()
            // Whether the Google Play Store app is installed
            var isGooglePlayInstalled = false
            try {
                // getPackageInfo throws when the Play Store is not installed. The catch then
                // leaves the flag false, so the web listing is used instead.
                if ("com.android.vending" == appContext.packageManager
                        .getPackageInfo("com.android.vending", 0).packageName
                        .lowercase(Locale.ENGLISH)
                ) {
                    isGooglePlayInstalled = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (isGooglePlayInstalled) {
                // setPackage pins the market intent to the Play Store app, so no other store can
                // handle it.
                val uri = Uri.parse("market://details?id=" + appPkg)
                val goToMarket = Intent(Intent.ACTION_VIEW, uri)
                goToMarket.setPackage("com.android.vending")
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(goToMarket)
            } else {
                var channel: String? = null
                if (TextUtils.isEmpty(channel)) {
                    //渠道未知或为空时，默认兜底GooglePlay
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg)
                    // Opens the Play web listing with whatever app handles https links.
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                } else {
                    channel!!
                }
            }

        } catch (e: Exception) {
            try {
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // This pins the intent to one specific browser activity. If that activity is
                // absent, startActivity throws and the unpinned attempt below runs.
                intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
                context.startActivity(intent)
            } catch (e1: Exception) {
                // This last attempt sends the same URL unpinned, and an exception here propagates
                // to the caller.
                val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPkg)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
    }
}
