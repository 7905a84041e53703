package com.health.luna.ui.main.home.delegate

import com.health.luna.db.SQLDatabase
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import settings.AppSettings

/**
 * Only when no sysario rows exist: disables scroll checks, notifies settings, requests module 10.
 */
internal suspend fun checkSysarioData() {
    if (!SQLDatabase.getInstance().sysarioDao.hasData()) {
        HomeScrollCheckHelper.checkEnabled = false
        AppSettings.onNoSysarioData()
        FunRecommendRepository.requestFunRecommend(module = 10, source = 1)
    }
}
