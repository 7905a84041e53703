/*
 * Keeps the user's current goal as an enum ordinal in MMKV under "sysario_goal_new" and answers
 * goal checks from that stored value. switchGoal writes the ordinal, then starts a user-info
 * report and a push-strategy re-check. changeGoalUpload separately sends the goal and a pregnancy
 * day count to the server on the IO dispatcher. calTodayStage combines the goal with
 * PregnancyRepository or SysarioRepository to give one numeric stage code for today. Storage reads
 * use the cached MMKV instance when present, otherwise the default one.
 */
package com.health.luna.business

import com.health.luna.CustomApp

import app.activity.ActivityStackManager
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.BaseResponse
import com.health.luna.network.entity.req.UserStatsFeq
import com.health.luna.notify.PushControl
import com.health.luna.repository.SysarioRepository
import com.health.luna.track.custom.UserInfoReportHelper
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import http.ApiResult
import scope.ApplicationScope
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore

object BusinessRepository {
    // 默认目标：追踪经期
    val defaultGoal = MyGoal.TRACKING_PERIOD

    init {
        // 读取旧版目标配置，结果未使用
        try {
            val sp = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            sp.decodeInt("sysario_goal", -1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun changeGoalUpload(goal: MyGoal, w: String?): Boolean {
        return withContext(Dispatchers.IO) {
            val bt = goal.ordinal
            // For PREGNANCY with a date w, pr is the absolute day gap between today and w plus
            // one, so a w five days away in either direction gives 6; every other goal, or a null
            // w, sends 0.
            var pr = if (goal == MyGoal.PREGNANCY && w != null) {
                val today = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                Math.abs(DateUtils.daysBetween(today, w)).toInt() + 1
            } else {
                0
            }

            // 执行请求
            val resp: ApiResult<BaseResponse<Any>> = LunaApiClient.safeApiCall {
                it.setStatus(UserStatsFeq(bt, pr))
            }
            // The call counts as successful only when there is no transport error and the response
            // body reports an OK code; a missing body counts as failure.
            val ok = if (resp.error != null) {
                // 接口请求出错
                false
            } else {
                resp.data?.isCodeOk() == true
            }

            // 接口提交失败时提示
            if (!ok) {
                // 接口请求出错
                withContext(Dispatchers.Main) {
                    // The toast is shown on the main thread. Its string is looked up on the top
                    // activity, or on the application instance when no activity is on the stack.
                    val act = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    ToastUtils.showShort(act.getString(R.string.App_AddFree_2))
                }
            }
            return@withContext ok
        }
    }

    /**
     * 已保存的目标，未保存过时为 null
     */
    val savedGoal: MyGoal?
        get() = try {
            val sp = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            // getOrNull turns the -1 default, or any ordinal outside the enum, into null, so
            // "never saved" stays distinct from the TRACKING_PERIOD fallback that getGoal returns.
            MyGoal.values().getOrNull(sp.decodeInt("sysario_goal_new", -1))
        } catch (e: Exception) {
            null
        }

    /**
     * 得到当前使用的目标
     */
    fun getGoal(): MyGoal {
        val values = MyGoal.values()
        // This ordinal is kept when the key is absent or the read throws, so getGoal then returns
        // TRACKING_PERIOD.
        var index = MyGoal.TRACKING_PERIOD.ordinal
        try {
            val sp = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            index = sp.decodeInt("sysario_goal_new", index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return values[index]
    }

    fun isPregnancy(): Boolean {
        return getGoal() == MyGoal.PREGNANCY
    }

    fun isPreparePregnancy(): Boolean {
        return getGoal() == MyGoal.PREPARE_PREGNANCY
    }

    /**
     * 切换业务目标
     */
    fun switchGoal(goal: MyGoal) {
        val index = goal.ordinal
        try {
            val sp = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
            // The ordinal is written before the report and push check start, so later getGoal
            // calls already see the new goal.
            sp.encode("sysario_goal_new", index)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 上报用户信息，相关参数变了，后台要知道
        UserInfoReportHelper.upload(CustomApp.getContextWrapper(), false)
        // 重新检查推送策略
        ApplicationScope.launch {
            PushControl.checkPloyConfig(true)
        }
    }

    /**
     * 获取今天的阶段：1-经期，2-卵泡，3-排卵，4-黄体，5-推迟，6/7/8-孕期阶段，0-其他；
     */
    suspend fun calTodayStage(): Int{
        if (getGoal() == MyGoal.PREGNANCY){
            val today = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
            val stage = PregnancyRepository.getPregnancyStage(today, null)
            // Only EARLY and MID get their own codes; every other pregnancy stage result maps to
            // 8.
            return when(stage){
                PregnancyRepository.PregnancyStage.EARLY -> 6
                PregnancyRepository.PregnancyStage.MID -> 7
                else -> 8
            }
        }else{
            // Only the first element of the returned pair decides the code.
            val stage = SysarioRepository.getSysarioStage().first
            return when {
                stage == SysarioRepository.SysarioStage.SYSARIO -> 1
                stage == SysarioRepository.SysarioStage.FOLLICULAR -> 2
                // The three ovulation-related stages share code 3; any stage not listed here gives
                // 0.
                stage == SysarioRepository.SysarioStage.OVULATION
                        || stage == SysarioRepository.SysarioStage.BE_EASY
                        || stage == SysarioRepository.SysarioStage.AF_EASY -> 3
                stage == SysarioRepository.SysarioStage.LUTE -> 4
                stage == SysarioRepository.SysarioStage.DELAY -> 5
                else -> 0
            }
        }
    }
}
