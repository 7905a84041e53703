/*
 * Lets the user send recorded sleep sounds for one sleep record. initData reads the sleep id, sets
 * up the full-screen window and hands the id and lifecycleScope to feedbackView. feedbackView's
 * callback switches between the shimmer send button and the plain tvSend. Tapping the shimmer
 * button takes the selected items and uploads them on the IO dispatcher. On success the files are
 * marked uploaded and saved, an UploadIdsEvent is posted and the screen closes; on failure a toast
 * is shown and the screen stays open.
 */
package com.health.luna.business.sleep.report

import app.activity.ActivityStackManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.business.sleep.SnoreRepository
import com.health.luna.databinding.ActivitySleepSoundFeedbackBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.event.UploadIdsEvent
import util.WindowInsetsHelper
import util.WindowUtils
import click.bindClick as click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SleepSoundFeedbackActivity :
    BaseActivity<BaseViewModel>() {

    /**
     * Stays 0 when the intent has no sleep id extra, because 0 is the default passed at read time.
     */
    private var sleepId = 0L

    private lateinit var mViewBind: ActivitySleepSoundFeedbackBinding

    override fun getLayoutView(): View {
        mViewBind = ActivitySleepSoundFeedbackBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        sleepId = intent.getLongExtra("intent_key_sleep_id", 0)

        WindowUtils.setupWindow(window)
        window.navigationBarColor = getColor(R.color.sleep_c1_1_start)
        WindowInsetsHelper.setFullScreen(this)
        WindowInsetsHelper.applyStatusBarMargin(0, mViewBind.rlHeader)
        // Starting state: tvSend is hidden and disabled and the shimmer button is visible, until
        // feedbackView reports through its callback.
        mViewBind.tvSend.isEnabled = false
        mViewBind.tvSend.visibility = View.GONE
        mViewBind.shimmerOpen.visibility = View.VISIBLE
        val feedbackView = mViewBind.feedbackView
        // The callback's flag picks which send control is shown: true shows the shimmer button,
        // false shows the plain tvSend.
        feedbackView.setData(lifecycleScope, sleepId) {
            if(it){
                mViewBind.shimmerOpen.visibility = View.VISIBLE
                mViewBind.tvSend.visibility = View.GONE
            }else{
                mViewBind.tvSend.visibility = View.VISIBLE
                mViewBind.shimmerOpen.visibility = View.GONE
            }
        }
        mViewBind.ivBack.click {
            finish()
        }
        // Sending starts only from the shimmer button, and a tap with no selected items does
        // nothing.
        mViewBind.shimmerOpen.click {
            val uploadItems = mViewBind.feedbackView.getSelectUploadItems()
            if (!uploadItems.isNullOrEmpty()) {
                // Strings are looked up on the current activity, falling back to the application
                // context wrapper when there is none.
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                showMessage(context.getString(R.string.App_Sending))
                // The upload and database work run on IO, and every UI call switches back to Main.
                lifecycleScope.launch(Dispatchers.IO) {
                    val result = SnoreRepository.uploadSoundFiles(uploadItems)
                    // On failure the loading indicator is dismissed and the activity stays open,
                    // so the selection can be sent again.
                    if (!result) {
                        withContext(Dispatchers.Main) {
                            val failureContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                            ToastUtils.showShort(failureContext.getString(R.string.App_Send_Failure))
                            dismissLoading()
                        }
                    } else {
                        val uploadIds = arrayListOf<Long>()
                        // Each entity is flagged as uploaded in place and its id is collected,
                        // with a null id recorded as 0. For example, items with ids 5 and 7 give
                        // uploadIds [5, 7].
                        val deleteFileEntities = uploadItems.map {
                            it.fileEntity.isUpload = true
                            uploadIds.add(it.fileEntity.id ?: 0)
                            it.fileEntity
                        }.toTypedArray()
                        // Writes the flagged entities back so the uploaded state is stored.
                        SQLDatabase.getInstance().getSleepSoundDao().insertSleepSoundFile(*deleteFileEntities)
                        // Reads this sleep record's sound files and keeps only those not yet
                        // marked uploaded.
                        val noUploadRecordList =
                            SQLDatabase.getInstance().getSleepSoundDao()
                                .querySleepSoundFileWithSleepId(sleepId, true)?.filterIndexed { _, entity ->
                                    !entity.isUpload
                                }
                        noUploadRecordList?.isEmpty()
                        // Notify listeners of the uploaded sound ids of this sleep record
                        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        // The event is posted under the event class's name as its key, carrying
                        // the uploaded ids and the sleep id.
                        eventBusCore.postEvent(UploadIdsEvent(uploadIds, sleepId), UploadIdsEvent::class.java.name)
                        // Loading is dismissed and the success toast shown before the activity
                        // finishes.
                        withContext(Dispatchers.Main) {
                            dismissLoading()
                            val successContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                            ToastUtils.showShort(successContext.getString(R.string.App_Send_Success))
                            finish()
                        }
                    }
                }
            }
        }
    }

    override fun isFinishing(): Boolean {
        return super.isFinishing()
    }

    override fun onResume() {
        super.onResume()

    }

}
