/*
 * Runs a full two-way sync between the local database and the server for period, pregnancy,
 * prenatal-check and heart-rate records, and reports one Boolean through syncResult. syncData
 * starts two chains at once: period upload, period download, pregnancy upload, pregnancy download,
 * prenatal-check upload, prenatal-check download; and separately heart-rate upload, then
 * heart-rate download. Each stage calls the next stage itself. The last stage of each chain
 * completes pregnancyCheckResult or heartRateResult. Uploads repeat in batches until no row with
 * syncStatus 1 is left. Downloads page by maxId while more is 1 and store the highest version seen
 * in MMKV.
 */
package com.health.luna.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LunaApiClient
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.BusinessRepository
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.HeartRateEntity
import com.health.luna.db.table.SysarioEntity
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PregnancyState
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.model.SysHeartRateData
import com.health.luna.network.entity.model.SysSysarioData
import com.health.luna.network.entity.model.SysPregnancyCheckData
import com.health.luna.network.entity.model.SysPregnancyData
import com.health.luna.network.entity.resp.DownDataResp
import com.health.luna.network.entity.resp.DownHeartRateResp
import com.health.luna.network.entity.resp.DownPregnancyCheckResp
import com.health.luna.network.entity.resp.DownPregnancyResp
import com.health.luna.network.entity.resp.UploadDataResp
import com.health.luna.network.entity.resp.UploadHeartRateResp
import com.health.luna.network.entity.resp.UploadPregnancyCheckResp
import com.health.luna.network.entity.resp.UploadPregnancyResp
import com.health.luna.repository.GcsUploadRepository
import com.health.luna.utils.LogUtil
import com.tencent.mmkv.MMKV
import app.event.GoalChangeEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import java.io.File

/**
 * Holds the sync state for one screen. The private functions run as a fixed chain rather than
 * being called on their own, so a new stage has to be inserted by changing which function the
 * previous stage calls next.
 */
class MeViewModel : ViewModel(){

    /**
     * 同步的结果livedata对象
     */
    val syncResult=MutableLiveData<Boolean>();

    /**
     * 是否正在同步数据
     */
    var syncing=false;

    /**
     * The outer coroutine of the current sync. The two chain coroutines are launched on
     * viewModelScope itself, not inside this job.
     */
    private var syncJob: Job? = null
    /**
     * Completed by the end of the period/pregnancy/prenatal-check chain: true when the last
     * prenatal-check download page is handled, false when the prenatal-check upload or download
     * fails.
     */
    private var pregnancyCheckResult = CompletableDeferred<Boolean>()
    /**
     * Completed true after the last heart-rate download page, or false when the heart-rate upload
     * or download fails.
     */
    private var heartRateResult = CompletableDeferred<Boolean>()

    /**
     * 全量同步数据
     */
    fun syncData(){

        // A second call while a sync is running is ignored. The flag is cleared only at the end of
        // the launched job, after both results have arrived.
        if (syncing==true){
            return;
        }
        syncing=true;

        syncJob?.cancel();
        // A CompletableDeferred can complete only once, so each sync needs fresh instances. They
        // must be replaced before the chains start, because the chains complete whichever instance
        // the fields hold.
        pregnancyCheckResult = CompletableDeferred()
        heartRateResult = CompletableDeferred()
        syncJob = viewModelScope.launch(Dispatchers.IO) {

                 // 经期 -> 孕期 -> 孕检 的同步链路
                 viewModelScope.launch(Dispatchers.IO) {
                     // Entry point of the chain. Every later stage, up to the prenatal-check
                     // download, is reached from inside this call.
                     uploadSysario()
                 }

                // The heart-rate chain runs alongside the period chain and shares no state with it
                // except its own deferred.
                viewModelScope.launch(Dispatchers.IO) {
                    uploadHeartRate()
                }

                // 等待孕检与心率两条同步链路的结果
                val results = awaitAll(pregnancyCheckResult, heartRateResult)
                LogUtil.debug("syncData==================results==${results}")

                // Success requires both chains to report true. Example: results [true, false]
                // gives false, and the last-sync time is left unchanged.
                if (!results.contains(false)) {
                    // 记录同步完成时间
                    val syncTime = TimeUtils.currentTimeMillis()
                    try {
                        // Falls back to the default MMKV instance when no cached one is set. A
                        // write failure is only printed, so it does not turn a successful sync
                        // into a failure.
                        val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                        mmkv.encode("KEY_LAST_SYN_TIME", syncTime)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    syncResult.postValue(true)
                } else {
                    syncResult.postValue(false)
                }
                // Only cleared here, so a chain that never completes its deferred keeps later
                // syncData calls returning early.
                syncing=false;
            }

    }

    /**
     * 下载经期信息并处理
     */
    private suspend fun downloadSysario(maxId: String) {
        val response = LunaApiClient.safeApiCall {
            fetchSysarioDownload(maxId)
        }

        // A failed or non-OK page ends the period download, but the chain still moves on to the
        // pregnancy upload, so this stage never causes the overall result to be false.
        if (response.error != null || response.data == null || response.data!!.data == null || response.data!!.isCodeOk() != true) {
            uploadPregnancy();
            return
        }

        val downData = response.data!!.data as DownDataResp
        // 转换为需要更新的实体
        val itemNeedUpdate= arrayListOf<SysarioEntity>()
        // Rows with delStatus 2 are deletions. All other rows are written locally with syncStatus
        // 2, so the upload query for status 1 will not send them back.
        val validCloudData = downData.sysSysarioData?.filter { it.delStatus != 2 } ?: emptyList()
        validCloudData.forEach { item ->
            itemNeedUpdate.add(SysarioEntity(
                cid = item.cid,
                sid = item.sid,
                time = item.time,
                date = DateUtils.formatDateWithPattern(item.time, "yyyy-MM-dd"),
                addTime = item.addTime,
                currentCycleEnd = SysarioEntity.CURRENT_CYCLE_END_FALSE,
                delStatus = item.delStatus,
                syncStatus = 2,
                flowLevel = item.flowLevel,
            ))
        }

        // 批量更新数据
        val dao = SQLDatabase.getInstance().getSysarioDao()
        dao.insertOrUpdateSysarioEntity(*itemNeedUpdate.toTypedArray())

        // 处理删除的数据
        val toDel = downData.sysSysarioData?.filter { it.delStatus==2 } ?: emptyList()
        // Deletions are matched by the local cid. This runs after the upsert, which holds only
        // non-deleted rows, so the two steps never touch the same record.
        val ids = toDel.map { it.cid }
        dao.deleteByIds(ids.toMutableList())
        // 更新配置
        val newVersion = downData.sysSysarioData?.maxByOrNull { it.version }?.version ?: 0L
        // The version is the largest one on this page. For example, versions 3, 7 and 5 store 7. A
        // page with no records gives 0, and nothing is written.
        if (newVersion > 0) {
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("KEY_LAST_SYN_DATA_VERSION", newVersion)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // more == 1 means further pages exist. The next request continues from the returned maxId,
        // and only the last page hands over to the pregnancy upload.
        if (downData.more==1){
            downloadSysario(downData.maxId)
        }else{
            uploadPregnancy();
        }
    }

    /**
     * 下载孕期信息并处理
     */
    private suspend fun downloadPregnancy(maxId: String) {
        val response = LunaApiClient.safeApiCall {
            fetchPregnancyDownload(maxId)
        }

        // On failure, the pregnancy download is skipped and the chain continues with the
        // prenatal-check upload.
        if (response.error != null || response.data == null || response.data!!.data == null || response.data!!.isCodeOk() != true) {
            uploadPregnancyCheck()
            return
        }

        val downData = response.data!!.data as DownPregnancyResp
        // 转换为需要更新的实体
        val itemNeedUpdate= arrayListOf<PregnancyEntity>()
        val validCloudData = downData.sysPregnancyData?.filter { it.delStatus != 2 } ?: emptyList()
        validCloudData.forEach { item ->
            val state = when(item.state){
                // Server states 1 to 3 map to pregnancy states. Any other code becomes UNKNOWN,
                // which the later goal check treats as an ended pregnancy.
                1-> PregnancyState.ING
                2-> PregnancyState.BIRTH
                3-> PregnancyState.ABORTED
                else -> PregnancyState.UNKNOWN
            }
            itemNeedUpdate.add(PregnancyEntity(
                item.startTime,
                DateUtils.formatDateWithPattern(item.startTime, "yyyy-MM-dd"),
                item.dueTime,
                DateUtils.formatDateWithPattern(item.dueTime, "yyyy-MM-dd"),
                state,
                item.addTime,
                item.endTime,
                item.endTime?.let {  DateUtils.formatDateWithPattern(it, "yyyy-MM-dd") },
                item.delStatus,
                2,
                item.sid,
                item.cid
            ))
        }

        // 批量更新数据
        val dao = SQLDatabase.getInstance().getPregnancyDao()
        // The positional arguments follow the PregnancyEntity constructor order. syncStatus 2
        // marks each row as already in step with the server.
        dao.insertOrUpdatePregnancyEntity(itemNeedUpdate.toTypedArray())

        // 处理删除的数据
        val toDel = downData.sysPregnancyData?.filter { it.delStatus==2 } ?: emptyList()
        val ids = toDel.map { it.cid }
        // For each deleted pregnancy, the image files of its prenatal checks are removed first.
        // The paths are read from the check rows, so this has to happen before the rows are
        // deleted.
        ids.forEach { id ->
            val checkEntities = dao.queryPrenatalCheckEntities(id).orEmpty()
            checkEntities.forEach { check ->
                check.imgList?.forEach { localPath ->
                    val f = File(localPath)
                    if (f.exists()) f.delete()
                }
            }
        }
        // Removal of the pregnancy records themselves goes through the repository rather than the
        // DAO.
        PregnancyRepository.deletePregnancyByIds(ids)



        // 更新配置
        val newVersion = downData.sysPregnancyData?.maxByOrNull { it.version }?.version ?: 0L
        if (newVersion > 0) {
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("KEY_LAST_SYN_PREGNANCY_VERSION", newVersion)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (downData.more==1){
            downloadPregnancy(downData.maxId)
        }else{
            //取开始时间最晚的孕期作为最新的孕期
            val latest = itemNeedUpdate.maxByOrNull { it.startTime }
            // Only the non-deleted records of the final page are in itemNeedUpdate, so the goal
            // decision uses the latest start time on that page. An empty page leaves the goal
            // unchanged.
            if (latest != null && latest.state == PregnancyState.ING) {
                // 最新的孕期状态为进行中
                if (BusinessRepository.getGoal() != MyGoal.PREGNANCY) {
                    val oldGoal = BusinessRepository.getGoal()
                    val newGoal = MyGoal.PREGNANCY
                    // The goal is switched before the event is posted, so listeners that read the
                    // current goal already see PREGNANCY.
                    BusinessRepository.switchGoal(MyGoal.PREGNANCY)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                        GoalChangeEvent(oldGoal, newGoal), GoalChangeEvent::class.java.name);
                }
            } else if (latest != null) {
                //最新的孕期已经结束
                if (BusinessRepository.getGoal() == MyGoal.PREGNANCY) {
                    val oldGoal = BusinessRepository.getGoal()
                    val newGoal = MyGoal.TRACKING_PERIOD
                    // An ended, aborted or unknown latest pregnancy moves a user whose goal is
                    // PREGNANCY back to period tracking. Other goals are left as they are.
                    BusinessRepository.switchGoal(newGoal)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                        GoalChangeEvent(oldGoal, newGoal), GoalChangeEvent::class.java.name);
                }
            }
            // Reached only after the final pregnancy page, so prenatal checks are uploaded once
            // their pregnancies are stored locally.
            uploadPregnancyCheck();
        }
    }

    /**
     * 下载孕检信息
     */
    private suspend fun downloadPregnancyCheck(maxId: String) {
        val response = LunaApiClient.safeApiCall {
            fetchPregnancyCheckDownload(maxId)
        }

        // Unlike the earlier stages, a failure here ends the chain and makes the whole sync report
        // false.
        if (response.error != null || response.data == null || response.data!!.data == null || response.data!!.isCodeOk() != true) {
            pregnancyCheckResult.complete(false); // Error or data is null, return false
            return
        }

        val downData = response.data!!.data as DownPregnancyCheckResp
        // 转换为需要更新的实体
        val itemNeedUpdate= arrayListOf<PrenatalCheckEntity>()
        val validCloudData = downData.sysPregnancyCheckData?.filter { it.delStatus != 2 } ?: emptyList()
        validCloudData.forEach { item ->
            val ze=PrenatalCheckEntity(
                item.cid,
                item.pregnancyId,
                item.prenatalTime,
                item.prenatalDate,
                item.isComplete==1,
                item.alreadyPushed,
                item.alreadyCompletePushed,
                item.addTime,
                if (item.delStatus == 0) 1 else item.delStatus,//删除状态，丢弃未同步状态
                2,
                item.sid,
                item.remark,
                item.remindTime,
                item.remindSwitch==1,
                item.country,
                item.fromServer==1,
                item.id,
                null,
                item.week,
                0,
                null,
                null,
                item.name,
                null,
                null,
                item.desc,
                item.imgList?.toMutableList()
            )
            itemNeedUpdate.add(ze)
        }

        // 批量更新数据
        val dao = SQLDatabase.getInstance().getPregnancyDao()
        // Each downloaded check is stored with syncStatus 2. A delStatus of 0 is stored as 1, and
        // other non-deletion values are kept.
        dao.insertOrUpdatePregnancyCheckEntity(itemNeedUpdate.toTypedArray());

        // 处理删除的数据
        val toDel = downData.sysPregnancyCheckData?.filter { it.delStatus==2 } ?: emptyList()
        val ids = toDel.map { it.cid }
        // Local image files of each deleted check are removed using the paths stored in its row,
        // which must still exist at this point.
        ids.forEach { id ->
            val prenatalCheck = dao.queryPrenatalCheckEntityById(id)
            // 根据实体 imgList 删除磁盘文件（file path）
            prenatalCheck?.imgList?.forEach { localPath ->
                val f = File(localPath)
                if (f.exists()) f.delete()
            }
        }
        // Deletes by cid, the same key that was used to find the rows whose images were just
        // removed.
        dao.deletePrenatalCheckByIds(ids)

        // 更新配置
        val newVersion = downData.sysPregnancyCheckData?.maxByOrNull { it.version }?.version ?: 0L
        if (newVersion > 0) {
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("KEY_LAST_SYN_PREGNANCY_CHECK_VERSION", newVersion)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Paging continues while more is 1. The deferred is completed only on the last page, which
        // releases the await in syncData.
        if (downData.more==1){
            downloadPregnancyCheck(downData.maxId)
        }else{
            pregnancyCheckResult.complete(true); // All requests successful (or skipped), return true
        }
    }
    /**
     * 下载心跳数据并处理
     */
    private suspend fun downloadHeartRate(maxId: String) {
        val response = LunaApiClient.safeApiCall {
            fetchHeartRateDownload(maxId)
        }

        // A failed heart-rate page fails the whole sync.
        if (response.error != null || response.data == null || response.data!!.data == null || response.data!!.isCodeOk() != true) {
            heartRateResult.complete(false); // Error or data is null, return false
            return
        }

        val downData = response.data!!.data as DownHeartRateResp
        // 转换为需要更新的实体
        val itemNeedUpdate= arrayListOf<HeartRateEntity>()
        // The split mirrors the other downloads: delStatus 2 records are deleted locally, and all
        // others are upserted with syncStatus 2.
        val validCloudData = downData.sysHeartData?.filter { it.delStatus != 2 } ?: emptyList()
        validCloudData.forEach { item ->
            itemNeedUpdate.add(HeartRateEntity(
                cid = item.cid,
                sid = item.sid,
                bmpValue = item.bmpValue,
                bmpStatus = item.bmpStatus,
                addTimeStamp = item.addTimeStamp,
                remarks = item.remarks,
                delStatus = item.delStatus,
                syncStatus = 2,
                hrv = item.hrv,
            ))
        }

        // 批量更新数据
        val dao = SQLDatabase.getInstance().getHeartRateDao()
        // The array is spread as varargs, matching the vararg signature that this DAO method is
        // called with.
        dao.insertOrUpdate(*itemNeedUpdate.toTypedArray())

        // 处理删除的数据
        val toDel = downData.sysHeartData?.filter { it.delStatus==2 } ?: emptyList()
        val ids = toDel.map { it.cid }
        dao.deleteByIds(ids)

        // 更新配置
        val newVersion = downData.sysHeartData?.maxByOrNull { it.version }?.version ?: 0L
        if (newVersion > 0) {
            try {
                val mmkv = MmkvStore.cachedMmkv ?: MMKV.defaultMMKV()
                mmkv.encode("KEY_LAST_SYN_HEART_VERSION", newVersion)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The last page completes heartRateResult with true.
        if (downData.more==1){
            downloadHeartRate(downData.maxId)
        }else{
            heartRateResult.complete(true); // All requests successful (or skipped), return true
        }
    }

    /**
     * 经期信息-上传数据
     */
    suspend fun uploadSysario(){
        // Takes at most 60 rows still marked as unsynced (syncStatus 1). Each pass handles one
        // batch, and the function calls itself until the query returns none.
        val list = SQLDatabase.getInstance().getSysarioDao().querySysarioBySyncStatus(1,60).orEmpty()

        // syncStatus is set to 2 on the local entities while building the request. They are saved
        // only after a successful upload, so the next query then skips them.
        val uploadData=list.map { item ->
            item.syncStatus = 2
            SysSysarioData(cid = item.cid,
                sid = item.sid,
                time = item.time,
                addTime = item.addTime,
                delStatus=item.delStatus,
                flowLevel = item.flowLevel,

            );
        }

        // With nothing left to upload, the download starts from maxId "0", which is the first
        // page.
        if (uploadData.isEmpty()){
            downloadSysario("0");
            return;
        }

        val response = LunaApiClient.safeApiCall {
            uploadSysarioRecords(uploadData)
        }

        // If the upload fails, the changed syncStatus is never saved. The rows stay at 1 and are
        // sent again in a later sync, while this one goes on to the pregnancy upload.
        if (response.error != null || response.data == null || response.data!!.isCodeOk() != true) {
            uploadPregnancy();
            return;
        }

        if (list.isEmpty()){
            uploadSysario();
            return;
        }

        // The response may carry no data. In that case no sid is filled in, but the rows are still
        // saved as synced.
        val uploadSysarioResp = response.data!!.data as UploadDataResp?
        // 将服务器返回的sid赋值字段
       val databaseEntityList= list.filter {
            it.delStatus != 2
        }.map { item1 ->
           val item2 = uploadSysarioResp?.sysSysarioData?.find {uheartratedata-> uheartratedata.cid == item1.cid }
           item1.apply {
               // A server sid is assigned only to rows that have none (0), matched by cid. A row
               // missing from the response keeps 0.
               if (sid == 0L) {
                   sid = item2?.sid ?: 0L
               }
          }
        }.toTypedArray()

        // Saves the non-deleted rows with syncStatus 2 and their server sid.
        SQLDatabase.getInstance().getSysarioDao().insertOrUpdateSysarioEntity(*databaseEntityList);
        val uidsNeedDel=list.filter {
            it.delStatus == 2
        }.map { it.cid }

        // Rows uploaded as deletions are removed locally now that the server has received them.
        SQLDatabase.getInstance().getSysarioDao().deleteByIds(uidsNeedDel.toMutableList())

        // Next batch. The recursion ends when the query comes back empty and the download starts.
        uploadSysario();
    }
    /**
     * 孕期信息-上传数据
     */
    private suspend fun uploadPregnancy(){
        // Same batching as the period upload: up to 60 unsynced pregnancy rows per pass.
        val list = SQLDatabase.getInstance().getPregnancyDao().queryPregnancyBySyncStatus(1,60).orEmpty()

        val uploadData=list.map {
            it.syncStatus = 2
            // The local id is sent as cid, and later matches the server's reply back to this row.
            SysPregnancyData(cid = it.id,
                state = when (it.state) {
                    // The inverse of the mapping used when downloading. Every other state, UNKNOWN
                    // included, is sent as 4.
                    PregnancyState.ING -> 1
                    PregnancyState.BIRTH -> 2
                    PregnancyState.ABORTED -> 3
                    else -> 4
                },
                startTime = it.startTime,
                endTime=it.endTime,
                sid = it.sid,
                addTime = it.addTime,
                delStatus = it.delStatus,
                dueTime = it.dueTime
            );
        }

        // An empty batch moves on to downloading pregnancies from the first page.
        if (uploadData.isEmpty()){
            downloadPregnancy("0");
            return;
        }

        val response = LunaApiClient.safeApiCall {
            uploadPregnancyRecords(uploadData)
        }

        // If the upload fails, the rows stay unsynced locally and the chain skips to the
        // prenatal-check upload.
        if (response.error != null || response.data == null || response.data!!.isCodeOk() != true) {
            uploadPregnancyCheck();
            return;
        }

        if (list.isEmpty()){
            uploadPregnancy();
            return;
        }

        val uploadPregnancyResp = response.data!!.data as UploadPregnancyResp?;
        // 将服务器返回的sid赋值字段
        val databaseEntityList= list.filter {
            it.delStatus != 2
        }.map { local ->
            val syncResult=uploadPregnancyResp?.pregnancyList?.find {uheartratedata-> uheartratedata.cid==local.id }
            local.apply {
                if (sid == 0L) {
                    sid=syncResult?.sid ?: 0L
                }
            }

        }.toTypedArray()

        // This DAO method takes the array itself, not a spread vararg.
        SQLDatabase.getInstance().getPregnancyDao().insertOrUpdatePregnancyEntity(
            databaseEntityList
        );

        val uidsNeedDel=list.filter {
            it.delStatus == 2
        }.map { it.id }

        // Pregnancies uploaded as deleted are removed through the repository, the same path used
        // by the download.
        PregnancyRepository.deletePregnancyByIds(uidsNeedDel)

        // Repeats until no unsynced pregnancy remains.
        uploadPregnancy();
    }
    /**
     * 孕检信息-上传数据
     */
    private suspend fun uploadPregnancyCheck() {
        // Prenatal checks are taken in batches of at most 50 unsynced rows.
        val list = SQLDatabase.getInstance().getPregnancyDao().queryPrenatalCheckBySyncStatus(1,50).orEmpty()

        val uploadData=list.map {
            it.syncStatus = 2
            SysPregnancyCheckData(
                cid=it.localId,
                sid = it.sid,
                id=it.id,
                pregnancyId = it.pregnancyId,
                prenatalTime = it.prenatalTime,
                prenatalDate=it.prenatalDate,
                isComplete = if (it.isComplete) 1 else 0,
                alreadyPushed = it.alreadyPushed,
                alreadyCompletePushed = it.alreadyCompletePushed,
                addTime = it.addTime,
                delStatus = it.delStatus,
                remark = it.remark,
                remindTime = it.remindTime,
                remindSwitch = if (it.remindSwitch) 1 else 0,
                country = it.country,
                fromServer = if (it.fromServer) 1 else 0,
                desc=it.desc,
                name=it.name,
                week=it.week,
                imgList = it.imgList
            )
        }


        // An empty batch goes straight to the prenatal-check download from page "0".
        if (uploadData.isEmpty()){
            downloadPregnancyCheck("0");
            return;
        }

        // Images are uploaded before the records, so the server receives network URLs instead of
        // device paths wherever the upload succeeded.
        uploadData.forEach { entity ->
            val localList = entity.imgList ?: return@forEach    // 没图片直接跳过

            // 1) 上传图片到 GCS
            val uploadResult = GcsUploadRepository.upLoadFile(localList)

            // 2) 替换成网络 URL（成功后）
            if (!uploadResult.isNullOrEmpty()) {

                // Keeps the original order and swaps in each uploaded path. Example: local [a, b]
                // with a result only for a gives [urlA, b].
                val newUrls = localList.map { localPath ->
                    uploadResult.find { it.fileLocalPath == localPath }?.fileNetPath
                        ?: localPath  // 找不到就保持原始路径
                }

                // 替换上传数据对象中的 imgList
                entity.imgList = newUrls


                // 3) 同步更新数据库中的 entity
                val localEntity = list.find { it.localId == entity.cid }
                // The local entity gets the same list, so the upsert after a successful record
                // upload stores the URLs. If the record upload fails, this change is never saved.
                localEntity?.imgList=newUrls.toMutableList()
            }
        }



        val response = LunaApiClient.safeApiCall {
            uploadPregnancyCheckRecords(uploadData)
        }

        // A failed record upload fails the whole sync. The rows stay unsynced locally.
        if (response.error != null || response.data == null || response.data!!.isCodeOk() != true) {
            pregnancyCheckResult.complete(false);
            return;
        }

        if (list.isEmpty()){
            uploadPregnancyCheck()
            return;
        }

        val uploadResp = response.data!!.data as UploadPregnancyCheckResp?;
        // 将服务器返回的sid赋值字段


        val databaseEntityList= list.filter {
            it.delStatus != 2
        }.map { local ->
            val syncResult=uploadResp?.pregnancyCheckList?.find {uheartratedata-> uheartratedata.cid==local.localId }
            local.apply {
                if (sid == 0L) {
                    sid=syncResult?.sid ?: 0L
                }
            }

        }.toTypedArray()

        SQLDatabase.getInstance().getPregnancyDao().insertOrUpdatePregnancyCheckEntity(
                databaseEntityList
            );


        val uidsNeedDel=list.filter {
            it.delStatus == 2
        }.map { it.localId }

        // Checks uploaded as deletions are removed by localId.
        SQLDatabase.getInstance().getPregnancyDao().deletePrenatalCheckByIds(uidsNeedDel)



        // Repeats until no unsynced check remains, then the download runs.
        uploadPregnancyCheck();
    }

    /**
     * 上传心跳数据到服务器
     */
    suspend fun uploadHeartRate(){
        // Same batching as the other uploads: up to 60 unsynced heart-rate rows per pass.
        val list = SQLDatabase.getInstance().getHeartRateDao().queryHeartBySyncStatus(1,60)

        val uploadData=list.map {
            it.syncStatus = 2
            SysHeartRateData(
                cid = it.cid,
                sid = it.sid,
                addTimeStamp = it.addTimeStamp,
                remarks = it.remarks,
                bmpValue = it.bmpValue,
                bmpStatus = it.bmpStatus,
                hrv = it.hrv,
                delStatus = it.delStatus
            );
        }

        // An empty batch starts the heart-rate download from page "0".
        if (uploadData.isEmpty()){
            downloadHeartRate("0");
            return;
        }

        val response = LunaApiClient.safeApiCall {
            uploadHeartRateRecords(uploadData)
        }

        // A failed upload completes heartRateResult with false and ends this chain.
        if (response.error != null || response.data == null  || response.data!!.isCodeOk() != true) {
            heartRateResult.complete(false)
            return;
        }

        if (list.isEmpty()){
           uploadHeartRate()
            return;
        }

        val uploadHeartRateResp = response.data!!.data as UploadHeartRateResp?;

        // 将服务器返回的sid赋值字段等
       val databaseEntityList= list.filter {
            it.delStatus != 2
        }.map { item1 ->
           val sysheartdata=uploadHeartRateResp?.sysHeartRateData?.find {uheartratedata-> uheartratedata.cid==item1.cid }
           item1.apply {
               // A sid is taken from the reply, matched on cid, only for rows that have none.
               if (sid == 0L) {
                   sid=sysheartdata?.sid ?: 0L
               }
           }

        }.toTypedArray()

        SQLDatabase.getInstance().getHeartRateDao().insertOrUpdate(
            *databaseEntityList
        );
        val uidsNeedDel=list.filter {
            it.delStatus == 2
        }.map { it.cid };
        // Rows uploaded as deletions are removed locally.
        SQLDatabase.getInstance().getHeartRateDao().deleteByIds(uidsNeedDel);
        // Repeats until nothing unsynced is left, which then leads to the download.
        uploadHeartRate()
    }


}
