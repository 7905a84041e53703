/*
 * Fills the home screen with local conversations and FAQs for the current goal, then refreshes the
 * FAQs from the server. Local data is posted first, so the screen has content before the network
 * call. Server results are written to the database and re-read with the same goal query, so the
 * FAQ list shown always comes from local storage.
 */
package com.health.luna.ui.aidoctor.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.AIDoctorConversationEntity
import com.health.luna.db.table.AiDoctorFaqEntity
import com.health.luna.repository.AiDoctorRepository
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class AiDoctorHomeViewModel : BaseViewModel() {
    private val repository = AiDoctorRepository
    val uiState = lazy {
        AiDoctorHomeUiState()
    }

    fun requestData(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            val conversationList = repository.loadConversationFromLocal()
            uiState.value.conversations.postValue(
                conversationList
            )
            // With at least one conversation, the FAQ list is capped at 6 entries; with none,
            // take(Int.MAX_VALUE) keeps every entry.
            val faqSize = if (conversationList.isNotEmpty()) 6 else Int.MAX_VALUE
            uiState.value.faqs.postValue(
                repository.loadFaqByGoal(BusinessRepository.getGoal().goal)
                    .take(faqSize)
            )
            // 网络加载常见问题
            val result = repository.loadHistoryQaFromServer()
            // On an error, the FAQs posted above stay as they are.
            if (result.error != null) {
                return@launch
            }
            // Null entries are dropped, and a missing body or list ends the coroutine without a
            // second post.
            val faqList = result.data?.data?.filterNotNull() ?: return@launch
            SQLDatabase.getInstance().getAIDoctorFaqDao().insertOrUpdate(faqList)
            uiState.value.faqs.postValue(
                repository.loadFaqByGoal(BusinessRepository.getGoal().goal)
                    .take(faqSize)
            )
        }
    }

    class AiDoctorHomeUiState {
        val faqs = MutableLiveData<List<AiDoctorFaqEntity>>()
        val conversations = MutableLiveData<List<AIDoctorConversationEntity>>()
    }
}
