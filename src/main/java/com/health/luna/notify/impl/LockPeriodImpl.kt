/*
 * Decides what a lock-screen push shows: a cycle-phase notice with a rendered chart image, a
 * pregnancy-progress notice, or an article list. shouldPush first defers to the base-class check,
 * then picks a branch from the user's goal. The cycle and pregnancy branches return true once they
 * post, and any branch that does not post falls through to the article push at the end. Views and
 * notifications are built on the main dispatcher, while repository reads stay on the caller's
 * context. onIntentReceived handles a tap on an article notification by switching the main tab and
 * opening the article.
 */
package com.health.luna.notify.impl

import app.activity.ActivityStackManager
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.common.android.flowbus.EventBusCore

import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.LayoutSysarioPushBinding
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.resp.PloyEntity
import com.health.luna.notify.NotificationHelper
import com.health.luna.notify.item.PeriodSysarioLockPushActivity
import com.health.luna.notify.model.PushSource
import com.health.luna.notify.model.PushType
import com.health.luna.repository.ArticleRepository
import com.health.luna.repository.SysarioRepository
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.record.viewmodel.DayRecordGuideViewModel
import com.health.luna.utils.LogUtil
import ui.pager.DensityUtils
import app.ui.metrics.DisplayUtils
import app.event.MainTabLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.notify.ArticleListNotification
import app.notify.PeriodPushNotification
import app.notify.PregnancyPushNotification
import app.time.TimeUtils
import util.BitmapTools
import util.DateUtils
import kotlin.math.abs

/**
 * iconRes, rangeText and detailText are instance state that the cycle branch overwrites on each
 * run before they are put into the notification.
 */
class LockPeriodImpl : BaseImpl() {
    private var iconRes : Int = 0
    private var rangeText: String = ""
    private var detailText: String = ""
    /**
     * Serves as the action-button label in the full-screen notification and as the title resource
     * passed to PeriodPushNotification.
     */
    private val titleResId = R.string.App_Push_6
    override val pushType: PushType
        get() = PushType.LockNotification

    override suspend fun shouldPush(
        source: PushSource,
        fcmSendTime: Long,
        pushEntity: PloyEntity
    ): Boolean {
        // When the base check rejects, the method returns at once, so nothing is posted and no
        // articles are fetched.
        if (!super.shouldPush(source, fcmSendTime, pushEntity)) {
            return false
        }
        // Users tracking their period and users preparing for pregnancy both take the cycle
        // branch; pregnancy is checked only when neither holds.
        if (BusinessRepository.getGoal() == MyGoal.TRACKING_PERIOD || BusinessRepository.isPreparePregnancy()) {
            //推送月经
            val (stage, range, _) = SysarioRepository.getStageInfo()
            abs(range)
            // The second value is a list of yyyy-MM-dd strings; its first and last entries become
            // the start and end of the shown range.
            val sysarioPair = SysarioRepository.getSysarioPair()
            val sysarioStartDate = sysarioPair?.second
            // A new view model is created here only to read the chart points and title used below.
            val vm = DayRecordGuideViewModel()
            val topAndSecondData = vm.getTopAndSecondData(null)
            if (topAndSecondData != null) {
                // Inflating, measuring and laying out views must happen on Main; the bitmap
                // capture runs after this block returns the chart view.
                val chartView = withContext(Dispatchers.Main) {
                    val binding = LayoutSysarioPushBinding.inflate(
                        LayoutInflater.from(CustomApp.getContextWrapper())
                    )
                    // Width is the screen width minus 56dp and height is a fixed 210dp; on a
                    // 1080px-wide screen at density 3 that is 1080 - 168 = 912px by 630px.
                    val maxMeasuredWidth: Int = DisplayUtils.screenWidth(CustomApp.getContextWrapper()) - DensityUtils.dpToPx(56f)
                    val maxMeasuredHeight = DensityUtils.dpToPx(210f)
                    // The inflated view is never attached to a window, so it is measured with
                    // EXACTLY specs and laid out by hand; otherwise it would have no size to draw
                    // into.
                    binding.root.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            maxMeasuredWidth,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            maxMeasuredHeight,
                            View.MeasureSpec.EXACTLY
                        )
                    )
                    binding.root.layout(
                        0,
                        0,
                        (binding.root.x + maxMeasuredWidth).toInt(),
                        (binding.root.y + maxMeasuredHeight).toInt()
                    )
                    LogUtil.debugWithTag("sysarioChartList:${topAndSecondData.sysarioData?.sysarioChartList}", "FloNotifyPush")
                    // This expects sysarioData to be present whenever topAndSecondData is. A null
                    // here throws.
                    binding.chartView.setPoints(topAndSecondData.sysarioData!!.sysarioChartList.toMutableList())
                    binding.chartView
                }
                // When topAndSecondData is null, this is skipped and chartBitmap keeps whatever
                // value it held before.
                chartBitmap = BitmapTools.captureView(chartView)
            }
            // With no data the title is empty; summaryText copies it into the shared companion
            // field.
            detailText = topAndSecondData?.sysarioData?.title ?: ""
            summaryText = detailText
            var willSend = true
            // Ovulation and both easy stages share icon 6; any stage not listed sets willSend to
            // false, so the code falls through to the article push.
            when (stage) {
                SysarioRepository.SysarioStage.OVULATION,
                SysarioRepository.SysarioStage.BE_EASY,
                SysarioRepository.SysarioStage.AF_EASY -> {
                    //icon6
                    iconRes = R.drawable.svg_push_period_6
                }
                SysarioRepository.SysarioStage.SYSARIO -> {
                    //icon1
                    iconRes = R.drawable.svg_push_period_1
                }
                SysarioRepository.SysarioStage.FOLLICULAR -> {
                    //icon10
                    iconRes = R.drawable.svg_push_period_10
                }
                SysarioRepository.SysarioStage.LUTE -> {
                    //icon8
                    iconRes = R.drawable.svg_push_period_8
                }
                else -> {
                    //不发送
                    willSend = false
                }
            }
            LogUtil.debugWithTag("LockPeriodImpl $stage $rangeText", "FloNotifyPush")
            if (willSend) {
                LogUtil.debugWithTag("LockPeriodImpl PeriodLockPush", "FloNotifyPush")
                //Actual push
                val posted = withContext(Dispatchers.Main) {
                    // With no start dates, or an empty list, no cycle notification is posted, and
                    // the article push below is used instead.
                    sysarioStartDate?.takeIf { it.isNotEmpty() }?.let { dates ->
                        val start = DateUtils.formatMillis(DateUtils.parseTimeMillis(dates.first(),"yyyy-MM-dd"), "MM.dd")
                        val end = DateUtils.formatMillis(DateUtils.parseTimeMillis(dates.last(),"yyyy-MM-dd"), "MM.dd")
                        rangeText = CustomApp.getContextWrapper().getString(R.string.App_Notice14, start, end)

                        // enabled picks the builder: a NotificationHelper notification with an
                        // action button and a full-screen activity, or else a
                        // PeriodPushNotification sent through sendNotification.
                        if (enabled) {
                            val withActionBtn = NotificationHelper.BtnAction(CustomApp.getContextWrapper().getString(titleResId), null)
                            val notification = NotificationHelper.buildNotification(
                                CustomApp.getContextWrapper(), PushType.LockNotification, NotificationHelper.NotificationData(
                                    name = CustomApp.getContextWrapper().getString(R.string.App_sysario),
                                    title = detailText,
                                    content = rangeText,
                                    btnAction1 = withActionBtn,
                                    icon = iconRes,
                                    fullScreenActivity = PeriodSysarioLockPushActivity::class.java
                                ),
                                channelId = buildNotifyTag(pushEntity)
                            )
                            NotificationHelper.postNotificationWithDefaults(
                                CustomApp.getContextWrapper(),
                                PushType.LockNotification,
                                notification,
                                PeriodSysarioLockPushActivity::class.java
                            )
                        } else {
                            val notification = PeriodPushNotification(
                                CustomApp.getContextWrapper(), iconRes, detailText, rangeText, titleResId
                            ).buildNotification(PushType.LockNotification, true, buildNotifyTag(pushEntity, false, true), pushEntity)
                            sendNotification(notification, pushEntity, null)
                        }
                        true
                    } ?: false
                }
                // Returns true only when a notification was posted; otherwise the article push
                // below runs.
                if (posted) return true
            }
        } else if (BusinessRepository.isPregnancy()) {
            //推送孕期
            val pregnancyTriple = PregnancyRepository.getPregnancyProgress()
            // Today's date in yyyy-MM-dd form is the input getPregnancyStage needs.
            val today = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            val pregnancyStage = PregnancyRepository.getPregnancyStage(today, null)
            // Maps each pregnancy stage to the string resource that is inserted into App_Notice17.
            val pregnancyStageMap = mapOf(
                PregnancyRepository.PregnancyStage.EARLY to R.string.App_pregnancy_text43,
                PregnancyRepository.PregnancyStage.MID to R.string.App_pregnancy_text44,
                PregnancyRepository.PregnancyStage.LATE to R.string.App_pregnancy_text45
            )
            if (pregnancyTriple != null) {
                // The first two values are inserted as strings into App_Notice16; the third is
                // ignored.
                val (sta, temp, _) = pregnancyTriple
                withContext(Dispatchers.Main) {
                    val title = CustomApp.getContextWrapper().getString(R.string.App_Notice16, "$sta", "$temp")
                    val stageText = CustomApp.getContextWrapper().getString(R.string.App_Notice17,
                        CustomApp.getContextWrapper().getString(
                            pregnancyStageMap[pregnancyStage ?: PregnancyRepository.PregnancyStage.EARLY]!!)
                    )
                    val notification = PregnancyPushNotification(CustomApp.getContextWrapper(), title, stageText)
                    sendNotification(notification.buildNotification(
                        PushType.LockNotification, true, buildNotifyTag(pushEntity, false, true), pushEntity), pushEntity, null)
                }
                // Returns true whenever progress exists; null progress falls through to the
                // article push.
                return true
            }
        }
        //article
        val ids = ArticleRepository.fetchArticles(3, pushEntity.articleTopics) ?: return false.apply {
            LogUtil.debugWithTag("article null", "FloNotifyPush")
        }
        // The fetched list is stored in a static field before the notification is built from it.
        ArticleListNotification.cachedArticles = ids
        // Each article is prefetched by id, one after another, before the notification is posted.
        ids.forEach {
            ArticleRepository.prefetchArticle(it.id)
        }
        withContext(Dispatchers.Main) {
            val noti = ArticleListNotification(CustomApp.getContextWrapper(), ids)
            sendNotification(noti.buildNotification(
                PushType.LockNotification, true, buildNotifyTag(pushEntity, false, true), pushEntity), pushEntity, null)
        }
        return true
    }

    companion object {
        /**
         * Set only by the cycle branch; it is a companion field, so every instance shares the last
         * value written.
         */
        var summaryText: String = ""

        /**
         * Holds the captured chart image and is shared across instances; only a run that has chart
         * data replaces it.
         */
        var chartBitmap: Bitmap? = null
    }

    override fun onIntentReceived(intent: Intent) {
        // Only intents whose child content equals the Article notify id as a string are handled;
        // all others are ignored.
        val childPushContent = intent.getStringExtra("key_child_push_content")
        if (childPushContent == PushType.Article.notifyId.toString()) {
            val articleId: String? = intent.getStringExtra("key_push_content")
            val tabEvent = MainTabLocation(MainActivity.MainTab.INFO)
            val eventBus: EventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            // The tab event is posted, keyed by the event class name, before the id check, so the
            // INFO tab is selected even when no article id is present.
            eventBus.postEvent(tabEvent, MainTabLocation::class.java.name)
            if (!TextUtils.isEmpty(articleId)) {
                // Without a current AppCompatActivity the article is not opened. The id must
                // parse as a Long, or this throws.
                val currentActivity = ActivityStackManager.getCurrentActivity() as? AppCompatActivity ?: return
                ArticleDetailActivity.start(
                    currentActivity,
                    articleId!!.toLong()
                )
            }
        }
    }
}
