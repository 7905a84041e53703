package com.health.luna.ui.aidoctor.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.repository.AiDoctorRepository
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** The AI doctor's preset questions for the user's goal: the stored ones first, then the server's. */
class AiDoctorFaqViewModel : BaseViewModel() {

    class UiState {
        val faqs = MutableLiveData<List<AiDoctorFaqEntity>>()
    }

    val uiState = lazy { UiState() }

    fun requestFaqs(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            val goal = BusinessRepository.getGoal().goal
            uiState.value.faqs.postValue(AiDoctorRepository.loadFaqByGoal(goal))
            // On failure the stored questions posted above stay.
            val result = AiDoctorRepository.loadHistoryQaFromServer()
            val faqList = result.data?.data?.filterNotNull() ?: return@launch
            SQLDatabase.getInstance().getAIDoctorFaqDao().insertOrUpdate(faqList)
            uiState.value.faqs.postValue(AiDoctorRepository.loadFaqByGoal(goal))
        }
    }
}
