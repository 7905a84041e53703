/*
 * Loads the newest pregnancy's prenatal checks that have images, wraps them as Check_Form list
 * items, and posts them together with the pregnancy through ui.formData. Saving a check sets its
 * syncStatus, writes it, shows a toast on the main thread, then reloads, so observers receive the
 * refreshed list. All database work runs on Dispatchers.IO inside viewModelScope.
 */
package com.health.luna.business.pregnancy.check.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.CustomApp
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.PregnancyEntity
import com.health.luna.db.table.PrenatalCheckEntity
import com.health.luna.model.DataType
import com.health.luna.ui.base.BaseViewModel
import app.activity.ActivityStackManager
import app.tint.LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PregnancyCheckFormViewModel : BaseViewModel() {

    /**
     * Created on first access. The UI observes its LiveData.
     */
    val ui by lazy { FormState() }

    fun loadPregnancyCheckForm(){
        viewModelScope.launch(Dispatchers.IO) {
            try{
                // With no pregnancy stored, nothing is posted, so observers keep the previous
                // value.
                val pregnancy = SQLDatabase.getInstance().pregnancyDao.queryNewestPregnancy() ?: return@launch
                val language = LocaleUtils.getCountryCode()
                // A null country code makes the !! throw. The catch below then logs it and posts
                // nothing.
                val data = SQLDatabase.getInstance().pregnancyDao
                    .queryPrenatalCheckEntitiesDesc(pregnancy.id,language!!).orEmpty().filter {
                        // Checks with a null or empty image list are dropped, because null == true
                        // is false.
                        it.imgList?.isNotEmpty() == true
                    }.map {
                        PregnancyCheckViewModel.CheckListItem(
                            type = DataType.Check_Form,
                            entity = it
                        )
                    }

                // postValue is used because this code runs on an IO thread.
                ui.formData.postValue(Pair(data,pregnancy))
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun updatePregnancyCheckAction(prenatalCheckEntity: PrenatalCheckEntity){
        viewModelScope.launch(Dispatchers.IO) {
            // The flag is set on the passed entity before the write, so the stored row carries it.
            prenatalCheckEntity.syncStatus = 1
            SQLDatabase.getInstance().pregnancyDao.insertOrUpdatePregnancyCheckEntity(arrayOf(prenatalCheckEntity))
            withContext(Dispatchers.Main){
                // Uses the application instance when no activity is current.
                val context = ActivityStackManager.currentActivity ?: CustomApp.instance
                ToastUtils.showShort(context.getString(R.string.App_PrenatalCheck_text21))
            }

            // Runs only after the toast step returns, since withContext suspends this coroutine.
            loadPregnancyCheckForm()
        }
    }

    /**
     * 页面上状态
     */
    class FormState {
        val formData = MutableLiveData<Pair<List<PregnancyCheckViewModel.CheckListItem>,PregnancyEntity>>()
    }

}
