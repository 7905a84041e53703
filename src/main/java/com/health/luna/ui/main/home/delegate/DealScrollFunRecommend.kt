package com.health.luna.ui.main.home.delegate

import com.health.luna.db.SQLDatabase
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.main.home.HomeScrollCheckHelper
import app.settings2.AppSettings

internal suspend fun dealScrollFunRecommend() {
    val firstVisitApp = SQLDatabase.getInstance().sysarioDao.hasData() == true
    // Runs only while the sysario table is empty, and also turns scroll checking off.
    if (!firstVisitApp) {
        HomeScrollCheckHelper.checkEnabled = false
        AppSettings.markFirstShowFumRecommend()
        FunRecommendRepository.loadFunRecommend(1, include = 10)
    }
}
