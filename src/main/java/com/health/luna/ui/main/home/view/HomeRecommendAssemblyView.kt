/*
 * Builds a home-screen recommendation request, fetches it off the main thread and shows the
 * returned exercise courses. The request combines today's stage, today's mood and symptom record,
 * the article ids and the user's goal. Pregnancy users get their pregnancy stage and others get
 * their cycle stage. oldReq, oldLang and vip hold the inputs of the last successful fetch, so an
 * identical call is skipped. An error clears them so the next call fetches again.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.LayoutHomeRecommendBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.network.UserControl
import com.health.luna.network.entity.req.HomeReq
import com.health.luna.repository.ArticleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.LocaleUtils
import app.time.TimeUtils
import util.DateUtils
import java.util.concurrent.atomic.AtomicBoolean

class HomeRecommendAssemblyView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding = LayoutHomeRecommendBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null when the context is not a FragmentActivity; the fetch still runs but the result is not
     * bound.
     */
    var activity: FragmentActivity? = context as? FragmentActivity

    /**
     * Compared with == against each new request; set only after a fetch with non-null data.
     */
    var oldReq: HomeReq? = null
    var oldLang: String? = null
    /**
     * Null means nothing is cached. If setVip stores a value that differs from
     * UserControl.isVip(), the next requestData call fetches again.
     */
    private var vip: Boolean? = null

    val breatheTop: Int
        get() = 0

    private val requesting = AtomicBoolean(false)

    fun setVip(vip: Boolean?) {
        this.vip = vip
    }

    fun requestData() {
        // Lets only one fetch run at a time: overlapping calls return at once. Every exit below
        // resets the flag, or requestData would never run again.
        if (!requesting.compareAndSet(false, true)) return
        // Without an AppCompatActivity there is no lifecycle scope, so the flag is released and
        // nothing is fetched.
        val scope = (context as? AppCompatActivity)?.lifecycleScope ?: run {
            requesting.set(false)
            return
        }
        scope.launch(Dispatchers.IO) {

            val nowDate = DateUtils.formatMillis(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            val periodPeriod: Int?
            if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
                val pregnancyPair = PregnancyRepository.getPregnancyPair(true)
                val state = PregnancyRepository.getPregnancyStage(nowDate, pregnancyPair)
                periodPeriod = HomeReq.convState2PregnancyPeriod(state)
            } else {
                periodPeriod = BusinessRepository.calTodayStage()
            }

            val record = SQLDatabase.getInstance().recordDao.queryRecordWithDate(nowDate)
            val req = HomeReq(record?.moodList, record?.symptomsList, periodPeriod, ArticleRepository.articleIds, BusinessRepository.getGoal().goal)
            val lang = LocaleUtils.getServiceLanguage()
            val vip = UserControl.isVip()
            // Nothing changed since the last successful request
            if (req == oldReq && lang == oldLang && this@HomeRecommendAssemblyView.vip == vip) {
                requesting.set(false)
                return@launch
            }

            val resp = LunaApiClient.safeApiCall { LunaApiClient.api.getHomeRecommendList(req) }
            if (resp.error == null) {
                // A successful response with null data caches nothing, so the next call retries.
                val recommend = resp.data?.data ?: run {
                    requesting.set(false)
                    return@launch
                }
                oldReq = req
                oldLang = lang
                this@HomeRecommendAssemblyView.vip = vip
                requesting.set(false)

                withContext(Dispatchers.Main.immediate) {
                    if (activity == null) return@withContext

                    binding.trainCourseView.setData(recommend.exerciseCourses)

                    // The prepare-pregnancy goal gets color c6_8; all other goals get c5.
                    if (BusinessRepository.getGoal() == MyGoal.PREPARE_PREGNANCY) {
                        binding.trainCourseView.setMoreColor(R.color.c6_8)
                    } else {
                        binding.trainCourseView.setMoreColor(R.color.c5)
                    }
                }
            }
            // After an error all cached inputs are cleared, so the skip check cannot match and the
            // next call always fetches.
            if (resp.error != null) {
                oldReq = null
                oldLang = null
                this@HomeRecommendAssemblyView.vip = null
                requesting.set(false)
            }
        }
    }

}
