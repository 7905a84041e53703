/*
 * Shows a home-screen card with one personalized article and opens that article's detail screen
 * when the look button is tapped. Loading runs on creation and again whenever a HOME tab event
 * arrives. Each load works out today's stage and mood/symptom record on an IO coroutine, sends
 * them as a request and then picks an article on the main thread. The loading flag, the cached
 * last request and language, and the list of already-shown article ids kept in AppSettings and
 * MMKV decide whether a load runs and which article is picked.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.event.MainTabEvent
import app.locale.LocaleUtils
import app.settings2.AppSettings
import app.time.TimeUtils
import click.bindClick as onClick
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.article.ui.ArticleDetailActivity
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.LayoutHomeSysarioScienceRecommendBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.model.ArticleInfo
import com.health.luna.network.entity.req.HomeReq
import com.health.luna.network.entity.req.PersonalizedTipsReq
import com.health.luna.track.EventReport
import com.health.luna.ui.main.MainActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils
import util.MmkvStore
import java.util.concurrent.atomic.AtomicBoolean

class HomeSysarioScienceRecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Kept so that tab-event reloads reuse the last value passed to loadData, so a hidden card
     * stays hidden.
     */
    var forceHide = false
    val binding: LayoutHomeSysarioScienceRecommendBinding
    /**
     * The request and language behind the article now shown; when a later load builds an equal
     * pair, the network call is skipped. Both are cleared when the card is hidden or a load fails,
     * so the next load fetches again.
     */
    var oldReq: PersonalizedTipsReq? = null
    var oldLang: String? = null

    /**
     * Set only after an article is picked; the click handler checks isInitialized before using it.
     */
    lateinit var curArticeInfo: ArticleInfo

    var typeThemeBg: Int = R.drawable.bg_radius30_c5

    /**
     * Lets only one load run at a time; every exit path of the coroutine must reset it or later
     * loads never start.
     */
    private val loading = AtomicBoolean(false)

    init {
        binding =
            LayoutHomeSysarioScienceRecommendBinding.inflate(LayoutInflater.from(context), this, true)

        // The context must be an AppCompatActivity here, or this cast throws.
        val activity = context as AppCompatActivity
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            activity,
            MainTabEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: MainTabEvent ->
            if (event.tab == MainActivity.MainTab.HOME) {
                loadData(forceHide)
            }
        }

        binding.lookText.onClick {
            if (!::curArticeInfo.isInitialized) return@onClick
            EventReport.reportEventSimple(
                "Home_Personalized_Recommendation_Click"
            )
            ArticleDetailActivity.start(context, curArticeInfo.id)
        }

        loadData(false)
    }

    private fun loadData(forceHide: Boolean) {
        this.forceHide = forceHide
        if (forceHide) {
            oldReq = null
            oldLang = null
            visibility = View.GONE
            return
        }
        // A call made while a load is running returns at once and is not queued.
        if (!loading.compareAndSet(false, true)) {
            return
        }
        (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
            //今天的日期
            val today = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")

            //当前阶段
            val calCyclePeriod = if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
                // The pregnancy goal takes its stage from refreshed pregnancy data; other goals
                // use the cycle stage for today.
                val pregnancy = PregnancyRepository.getPregnancyPair(isRefresh = true)
                val pregnancyState = PregnancyRepository.getPregnancyStage(today, pregnancy)
                HomeReq.convState2PregnancyPeriod(pregnancyState)
            } else {
                BusinessRepository.calTodayStage()
            }
            //本地记录的  moods  symptoms
            //今天的
            val tdayRecord = SQLDatabase.getInstance().recordDao.queryRecordWithDate(today)
            val req = PersonalizedTipsReq(
                mood = tdayRecord?.moodList,
                symptom = tdayRecord?.symptomsList,
                period = calCyclePeriod,
                goal = BusinessRepository.getGoal().goal
            )
            val serviceLanguage = LocaleUtils.getServiceLanguage()
            // When both are unchanged, the card keeps its current article and visibility.
            if (req == oldReq && serviceLanguage == oldLang) {
                loading.set(false)
                return@launch
            }
            val r = LunaApiClient.safeApiCall { personalizedTips(req) }
            val data = r.data
            val error = r.error
            val curTime = TimeUtils.currentTimeMillis()
            // A read failure gives 0, which is never the same day as now, so the shown-id list is
            // reset.
            val useTime = try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.decodeLong("key_personalized_use_time")
            } catch (e: Exception) {
                e.printStackTrace()
                0L
            }
            // The first load on a new day clears the shown ids, so articles seen yesterday can be
            // picked again.
            if (!DateUtils.isSameDay(useTime, curTime)) {
                // 跨天后清空已显示的记录
                AppSettings.personalizedUseTime = curTime
                val emptyIds = emptyList<Long>()
                AppSettings.timestamps = emptyIds
                MmkvStore.putList("key_personalized_used_ids", emptyIds, false)
            }

            withContext(Dispatchers.Main) {
                // The card appears only for an ok code with at least one article; anything else
                // takes the else branch.
                if (error == null && data != null && data.isCodeOk() && !data.data?.contents.isNullOrEmpty()) {
                    oldReq = req
                    oldLang = serviceLanguage
                    visibility = View.VISIBLE
                    binding.apply {
                        val list = data.data?.contents!!
                        val shuffledList = list.shuffled()
                        //过滤掉曾经显示的
                        val nlist = shuffledList.filter {
                            val timestamps = AppSettings.timestamps
                            !timestamps.contains(it.id)
                        }
                        // Example: contents have ids 1, 2 and 3, and all three are already stored.
                        // The filtered list is empty, so the record is cleared and the first
                        // article of the shuffled list is used.
                        val pickArticle = nlist.take(1).firstOrNull() ?: run {
                            // 全部显示过时清空记录, 从打乱后的列表中取一条
                            AppSettings.personalizedUseTime = curTime
                            val emptyIds = emptyList<Long>()
                            AppSettings.timestamps = emptyIds
                            MmkvStore.putList("key_personalized_used_ids", emptyIds, false)
                            shuffledList.take(1).firstOrNull()
                        }
                        pickArticle ?: run {
                            visibility = View.GONE
                            return@apply
                        }

                        // Appends the picked id and stores the list in both AppSettings and MMKV,
                        // so later loads that day skip this article.
                        val timestamps = AppSettings.timestamps.toMutableList()
                        timestamps += pickArticle.id
                        AppSettings.personalizedUseTime = curTime
                        AppSettings.timestamps = timestamps
                        MmkvStore.putList("key_personalized_used_ids", timestamps, false)
                        curArticeInfo = pickArticle
                        titleText.setText(pickArticle.title)
                        subTitleText.setText(pickArticle.description)
                    }
                } else {
                    // Hides the card and drops the cache, so the next HOME tab event tries the
                    // request again.
                    oldReq = null
                    oldLang = null
                    visibility = View.GONE
                }
            }
            // Reset only after the main-thread update has finished, so a new load cannot overlap
            // this one's UI changes.
            loading.set(false)
        }
    }

    /**
     * Stores the background and applies it to the look button at once.
     */
    fun setSysarioThemeBg(typeThemeBg: Int) {
        this.typeThemeBg = typeThemeBg
        binding.lookText.setBackgroundResource(typeThemeBg)
    }
}
