/*
 * Reads whether any sysario data exists on the caller's dispatcher, then passes the flag to
 * updateSysarioDataView on Main.
 */
package com.health.luna.ui.main.home.view

import com.health.luna.db.SQLDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeTopSysarioAssemblyView.checkHasSysarioDataView() {
    val sysarioDao = SQLDatabase.getInstance().sysarioDao
    val hasData = sysarioDao.hasData()
    withContext(Dispatchers.Main) {
        updateSysarioDataView(hasData)
    }
}
