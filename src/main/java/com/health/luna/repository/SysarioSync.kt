package com.health.luna.repository

import api.LunaApiClient
import com.health.luna.db.SQLDatabase
import com.health.luna.network.entity.model.SysSysarioData
import com.health.luna.ui.viewmodel.uploadSysarioRecords

/**
 * Uploads the sysario records waiting for sync (60 at a time) until none is left: the server's sids
 * are saved and the records marked deleted are removed. A failed upload stops; the rest waits for
 * the next sync.
 */
suspend fun SysarioRepository.syncRecords() {
    val dao = SQLDatabase.getInstance().getSysarioDao()
    while (true) {
        val list = dao.querySysarioBySyncStatus(1, 60).orEmpty()
        if (list.isEmpty()) return
        val uploadData = list.map { item ->
            item.syncStatus = 2
            SysSysarioData(cid = item.cid, sid = item.sid, time = item.time, addTime = item.addTime,
                delStatus = item.delStatus, flowLevel = item.flowLevel)
        }
        val response = LunaApiClient.safeApiCall { uploadSysarioRecords(uploadData) }
        if (response.error != null || response.data?.isCodeOk() != true) return
        val resp = response.data!!.data
        val kept = list.filter { it.delStatus != 2 }.map { item ->
            item.apply {
                if (sid == 0L) sid = resp?.sysSysarioData?.find { it.cid == item.cid }?.sid ?: 0L
            }
        }.toTypedArray()
        dao.insertOrUpdateSysarioEntity(*kept)
        dao.deleteByIds(list.filter { it.delStatus == 2 }.map { it.cid }.toMutableList())
    }
}
