/*
 * Backs the screen that adds or edits one prenatal check. It loads the pregnancy the check belongs
 * to, picks a timestamp for a chosen day, saves the check with its copied images, and deletes it.
 * All work runs in coroutines on Dispatchers.IO, and results reach the UI only through the
 * LiveData in UiState via postValue. loadPregnancyData must be called first because it sets the
 * lateinit checkEntity that every other method reads. Save also uses pregnancy, reminderType and
 * needsSync, and both save and delete end by posting an app-wide PregnancyCheckEvent and firing
 * ui.deleted.
 */
package com.health.luna.business.pregnancy.check.viewmodel

import app.activity.ActivityStackManager
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.business.pregnancy.calPregnancyCurDayAndWeekQuery
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.notify.impl.PregnancyCheckImpl
import com.health.luna.ui.base.BaseViewModel
import app.event.PregnancyCheckEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.tint.LocaleUtils
import app.time.TimeUtils
import util.DateUtils
import util.MmkvStore
import util.getAppFolderPath
import java.util.Calendar

class PregnancyCheckAddViewModel : BaseViewModel() {

    /**
     * Read once when the ViewModel is built, from the application context wrapper's resources, so
     * the labels follow the locale active at that moment.
     */
    val checkTypes: Array<String> = CustomApp.getContextWrapper().resources.getStringArray(R.array.App_Pregnancy_Check_Types)

    /**
     * Set by loadPregnancyData; calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    lateinit var checkEntity: PrenatalCheckEntity
    var pregnancy: PregnancyEntity? = null
    /**
     * Only the value 1 makes savePregnancyCheck rewrite the stored reminder settings and the
     * remind time of every check of the pregnancy.
     */
    var reminderType: Int? = null
    /**
     * When true, a save recomputes PregnancyCheckImpl.remindTimes from the database after writing.
     */
    var needsSync: Boolean = false
    val ui by lazy { UiState() }

    /**
     * Posts a timestamp for the chosen day to ui.timestamp. It queries the day's check by
     * formatted date and checkEntity.country. With no check on that day, the time is the start of
     * the day. Otherwise the time is the start of the day plus a millisecond offset taken from the
     * existing check.
     */
    fun checkPregnancyCheckByTime(timeMillis: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            val dateStr = DateUtils.formatMillis(timeMillis, "yyyy-MM-dd")
            val entity = SQLDatabase.getInstance().pregnancyDao
                .queryPrenatalChecksByDate(dateStr,false,checkEntity.country)
            var time : Long
            if (entity == null){
                time = DateUtils.setTimeOfDaySeconds(timeMillis, 0, 0, 0)
            }else{
                // Place the new check one millisecond after the existing one of that day
                val instance = Calendar.getInstance()
                instance.timeInMillis = entity.prenatalTime ?: 0L
                // Only the millisecond field of the existing check is used, plus one and capped at
                // 999. For example, an existing check at 10:30:00.004 gives 00:00:00.005 on the
                // chosen day. 999 stays 999, and a null prenatalTime (epoch, millisecond 0) gives
                // 1.
                val miller = Math.min(instance.get(Calendar.MILLISECOND)+1, 999)
                time = DateUtils.setTimeOfDay(timeMillis, 0, 0, 0, miller)
            }
            ui.timestamp.postValue(time)
        }
    }

    /**
     * Deletes by localId, then rebuilds remindTimes from the remaining checks so the removed check
     * no longer counts. It finishes through ui.deleted, the same completion signal a save uses.
     */
    fun delPregnancyCheck(){
        viewModelScope.launch(Dispatchers.IO) {
            PregnancyRepository.deletePregnancyCheck(checkEntity.localId)
            PregnancyCheckImpl.remindTimes = PregnancyCheckImpl.getAllPregnancyCheckRemindTime()
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            core.postEvent(PregnancyCheckEvent(), PregnancyCheckEvent::class.java.name)
            ui.deleted.postValue(null)
        }
    }

    fun loadPregnancyData(checkEntity: PrenatalCheckEntity, sync: Boolean){
        // Assigned synchronously before the coroutine starts, so the other methods can use
        // checkEntity right after this call returns.
        this.checkEntity = checkEntity
        viewModelScope.launch(Dispatchers.IO) {
            // Uses the check's own pregnancy when it has an id; otherwise it falls back to the
            // newest pregnancy.
            val pregnancy = if (checkEntity.pregnancyId != null) {
                SQLDatabase.getInstance().pregnancyDao
                    .queryPregnancyEntity(checkEntity.pregnancyId!!)
            } else {
                SQLDatabase.getInstance().pregnancyDao
                    .queryNewestPregnancy()
            }
            if (!sync) {
                this@PregnancyCheckAddViewModel.pregnancy = pregnancy
                ui.pregnancy.postValue(pregnancy)
                return@launch
            }
            // Calculate week for the check date
            val prenatalDate = checkEntity.prenatalDate ?: ""
            val weekPair = PregnancyRepository.calPregnancyCurDayAndWeekQuery(pregnancy, prenatalDate)
            weekPair?.let { (week, _) ->
                val weekText = CustomApp.instance.getString(R.string.App_Preagnancy_Week, week.toString())
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
                checkEntity.name = weekText + context.getString(R.string.App_PrenatalCheck_text4)
                ui.name.postValue(checkEntity.name)
            }
            // Reached only in the sync case, after the name has been posted.
            this@PregnancyCheckAddViewModel.pregnancy = pregnancy
            ui.pregnancy.postValue(pregnancy)
        }
    }

    /**
     *  保存怀孕检查数据
     */
    fun savePregnancyCheck(imgList: ArrayList<Any>, delImgList: ArrayList<Any>) {
        // Works in this order: fill the pregnancy id, drop the placeholder remark, store new
        // images, delete removed files, write the check, optionally rewrite the reminders, then
        // refresh remind times and notify.
        viewModelScope.launch(Dispatchers.IO) {
            // Set pregnancy ID
            if (checkEntity.pregnancyId == null) {
                // Stays null if no pregnancy has been loaded yet.
                checkEntity.pregnancyId = pregnancy?.id
            }
            // Clear remark if it's just placeholder text
            val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()
            // A remark equal to the placeholder string, in the current context's language, is
            // stored as null instead.
            if (checkEntity.remark == context.getString(R.string.App_pregnancy_text58)) {
                checkEntity.remark = null
            }
            //Save Image
            val pictureUrls = ArrayList<String>()
            // String items are kept as already-stored paths. Uri items are copied into the app
            // folder. Items of any other type are dropped.
            for (item in imgList) {
                when (item) {
                    is String -> pictureUrls.add(item)
                    is Uri -> {
                        // The extension is the text after the first dot of the display name
                        // (content URIs) or of the last path segment (file URIs). For example,
                        // "scan.final.png" gives "final.png". Any result containing a path
                        // separator, or a missing name, falls back to "jpg".
                        val ext = item.scheme?.let { scheme ->
                            if (scheme == ContentResolver.SCHEME_CONTENT) {
                                CustomApp.getContextWrapper().contentResolver.query(item, null, null, null, null)?.use { cursor ->
                                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                    if (index != -1 && cursor.moveToFirst()) {
                                        cursor.getString(index)
                                    } else null
                                }
                            } else if (scheme == ContentResolver.SCHEME_FILE) {
                                item.lastPathSegment
                            } else null
                        }?.let { fileName ->
                            val dotIndex = fileName.indexOf('.')
                            if (dotIndex != -1) fileName.substring(dotIndex + 1) else null
                        }?.takeIf { ext ->
                            !ext.contains('/') && !ext.contains('\\') && !ext.contains(java.io.File.separatorChar)
                        } ?: "jpg"

                        val dirPath = "${getAppFolderPath("Pregnancy")}${java.io.File.separator}CheckImage"
                        // The local id plus the current milliseconds keeps file names from
                        // repeated saves of the same check apart.
                        val fileName = "${checkEntity.localId}_${TimeUtils.currentTimeMillis()}.$ext"
                        
                        val tempInputSteam: java.io.InputStream? = CustomApp.getContextWrapper().contentResolver.openInputStream(item)
                        val dir = java.io.File(dirPath)
                        if (!dir.exists()) {
                            dir.mkdirs()
                        }
                        val file = java.io.File(dir, fileName)
                        val tempOutputSteam = java.io.FileOutputStream(file)
                        
                        var objectSavePath: String? = null
                        try {
                            val spaceOptions = BitmapFactory.Options().apply {
                                inJustDecodeBounds = false
                                // Halves each dimension, e.g. 4000x3000 decodes to 2000x1500. The
                                // image is then re-encoded as JPEG at quality 80 whatever the
                                // extension says.
                                inSampleSize = 2 // Scale down the image
                            }
                            val bitmap = BitmapFactory.decodeStream(tempInputSteam, null, spaceOptions)
                            // Set only when decoding gave a bitmap and compressing wrote it without
                            // throwing. Otherwise the image is left out of pictureUrls.
                            if (bitmap?.compress(Bitmap.CompressFormat.JPEG, 80 , tempOutputSteam) == true) {
                                objectSavePath = file.absolutePath
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally{
                            // Both streams are closed whether decoding and compressing succeeded
                            // or threw.
                            tempInputSteam?.close()
                            tempOutputSteam.close()
                        }
                        objectSavePath?.let { pictureUrls.add(it) }
                    }
                }
            }
            //Delete image
            for (localPath in delImgList){
                // Only String paths are removed; other item types and paths with no existing file
                // are skipped.
                when(localPath){
                    is String ->{
                        val file = java.io.File(localPath)
                        if (file.exists()){
                            file.delete()
                        }
                    }
                }
            }
            // Replaces the stored image list entirely, so images not in imgList or not stored
            // successfully are no longer referenced.
            checkEntity.imgList = pictureUrls
            checkEntity.syncStatus = 1
            // Save prenatal check
            SQLDatabase.getInstance().pregnancyDao
                .insertOrUpdatePregnancyCheckEntity(arrayOf(checkEntity))
            //sync data
            if (reminderType == 1){
                // The reminder type, day type and time are saved to MMKV. Then every check of the
                // pregnancy in the current locale's country gets its remind time recomputed from
                // the same day type and time.
                MmkvStore.putInt(1, "key_pregnancy_check_reminder_type", false)
                val reminderTimeType = checkEntity.getPregnancyReminderTimeType()
                MmkvStore.putInt(reminderTimeType, "key_pregnancy_check_reminder_day", false)
                MmkvStore.putLong(checkEntity.remindTime, "key_pregnancy_check_reminder_time_hm", false)
                val countryCode  = LocaleUtils.getCountryCode()
                // A null pregnancy is queried as id 0. The country comes from LocaleUtils here,
                // not from checkEntity.country as in checkPregnancyCheckByTime.
                val checkItems = SQLDatabase.getInstance().pregnancyDao.queryPrenatalCheckEntities(pregnancy?.id ?: 0L, countryCode!!).orEmpty()
                checkItems.forEach {
                    it.syncStatus = 1
                    it.convDay2RemindTime(reminderTimeType, checkEntity.remindTime)
                }
                SQLDatabase.getInstance().pregnancyDao.insertOrUpdatePregnancyCheckEntity(checkItems.toTypedArray())
            }
            //同步通知
            if (needsSync) {
                PregnancyCheckImpl.remindTimes = PregnancyCheckImpl.getAllPregnancyCheckRemindTime()
            }
            // The event is posted under its class name as the key, for app-wide listeners to
            // refresh their check lists.
            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            core.postEvent(PregnancyCheckEvent(), PregnancyCheckEvent::class.java.name)
            // Used as the "done" signal after the save, not only after a deletion.
            ui.deleted.postValue(null)
        }
    }

    /**
     * Each holder is filled with postValue from IO coroutines, so observers receive the values on
     * the main thread.
     */
    class UiState(){
        val pregnancy = MutableLiveData<PregnancyEntity>()
        val name = MutableLiveData<String>()
        val deleted = MutableLiveData<Unit>()
        val timestamp = MutableLiveData<Long>()

    }
}
