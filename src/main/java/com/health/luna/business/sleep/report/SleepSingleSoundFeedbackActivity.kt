/*
 * Shows one recorded sleep sound file and lets the user send it as feedback. The sleep id, the
 * duration and the file are read from the intent, and the screen closes if no file was passed.
 * Tapping the shimmer view uploads the file on an IO coroutine. On success it marks the file
 * uploaded, saves it, posts an UploadIdsEvent and closes. Either way it switches back to the main
 * thread to toast and dismiss loading.
 */
package com.health.luna.business.sleep.report

import app.activity.ActivityStackManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.databinding.ActivitySleepSingleSoundFeedbackBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SleepSoundFileEntity
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.event.UploadIdsEvent
import click.bindClick
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.WindowInsetsHelper
import util.WindowUtils
class SleepSingleSoundFeedbackActivity: BaseActivity<BaseViewModel>() {

    private lateinit var mViewBind: ActivitySleepSingleSoundFeedbackBinding


    var sleepId: Long = 0

    var sleepFile: SleepSoundFileEntity? = null

    /**
     * Duration in whole seconds, derived from the intent's millisecond value.
     */
    var fileDuration: Int = 0

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initData(bundle: Bundle?) {
        WindowUtils.setupWindow(window)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.offsetForStatusBar(mViewBind.rlHeader)

        // Missing extras fall back to 0.
        sleepId = intent.getLongExtra("intent_key_sleep_id", DEFAULT_VALUE.toLong())
        // Integer division truncates, so 90500 ms becomes 90 s.
        fileDuration = intent.getIntExtra("intent_key_sleep_file_duration", DEFAULT_VALUE) / 1000
        // Android 13 and later use the typed getParcelableExtra overload, and older versions use
        // the deprecated untyped one.
        sleepFile = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("intent_key_sleep_file", SleepSoundFileEntity::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra("intent_key_sleep_file")
        }
        // With no file there is nothing to show or upload, so the activity closes before any view
        // is bound.
        if (sleepFile == null) {
            finish()
            return
        }
        mViewBind.ivBack.bindClick {
            finish()
        }
        // The send text button is hidden and disabled, which leaves the shimmer view as the only
        // way to send.
        mViewBind.tvSend.isEnabled = false
        mViewBind.tvSend.visibility = View.GONE
        mViewBind.shimmerOpen.visibility = View.VISIBLE
        mViewBind.feedbackView.setData(lifecycleScope, sleepId, sleepFile!!)
        mViewBind.shimmerOpen.bindClick {
            // Falls back to the application context wrapper when no current activity is tracked.
            val hud: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            showMessage(hud.getString(R.string.App_Sending))
            // The network upload and the database access run on Dispatchers.IO. Toasts and
            // finish() switch back to Main.
            lifecycleScope.launch(Dispatchers.IO) {
                val result = SnoreRepository.uploadSoundFile(sleepFile!!, fileDuration)
                if (result) {
                    val uploadIds = ArrayList<Long>()
                    // The flag is set before the insert so the stored row records the upload. id!!
                    // throws if the file has no id.
                    sleepFile!!.isUpload = true
                    uploadIds.add(sleepFile!!.id!!)
                    SQLDatabase.getInstance()
                        .getSleepSoundDao()
                        .insertSleepSoundFile(sleepFile!!)
                    val fileList = SQLDatabase.getInstance()
                        .getSleepSoundDao()
                        .querySleepSoundFileWithSleepId(sleepId, true)
                    // This is true only when the query returns a list with no file left
                    // unuploaded. A null list gives false.
                    val fileResult = fileList
                        ?.filter { !it.isUpload }
                        ?.isEmpty()
                        ?: false
                    // Notify subscribers which files of this sleep record were uploaded
                    val uploadEvent = UploadIdsEvent(uploadIds, sleepId)
                    val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    // The event is posted under the event class's name as its key.
                    eventBus.postEvent(uploadEvent, UploadIdsEvent::class.java.name)
                    withContext(Dispatchers.Main) {
                        dismissLoading()
                        val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                        ToastUtils.showShort(context.getString(R.string.App_Send_Success))
                        finish()
                    }
                } else {
                    // On failure the activity stays open, so the user can tap send again.
                    withContext(Dispatchers.Main) {
                        val context: Context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                        ToastUtils.showShort(context.getString(R.string.App_Send_Failure))
                        dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * initData reads mViewBind, so this inflation has to happen first.
     */
    override fun getLayoutView(): View {
        mViewBind = ActivitySleepSingleSoundFeedbackBinding.inflate(layoutInflater)
        return mViewBind.root
    }

}
