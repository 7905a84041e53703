package com.health.luna.repository

import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.SysarioEntity

/**
 * Rows come back exactly as querySysario yields them, with no sorting or filtering here.
 */
suspend fun getSysarioDataList(): List<SysarioEntity> {
    return (SQLDatabase.getInstance().sysarioDao.querySysario() ?: emptyList())
}
