package com.health.luna.ui.main.home.delegate

import com.health.luna.db.SQLDatabase
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import app.settings2.AppSettings

/**
 * Only when no sysario rows exist: disables scroll checks, notifies settings, requests module 10.
 */
internal suspend fun checkSysarioData() {
    if (SQLDatabase.getInstance().sysarioDao.hasData() != true) {
        HomeScrollCheckHelper.checkEnabled = false
        AppSettings.markFirstShowFumRecommend()
        FunRecommendRepository.loadFunRecommend(1, include = 10)
    }
}
