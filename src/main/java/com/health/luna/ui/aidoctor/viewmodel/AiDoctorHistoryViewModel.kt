/*
 * Shows the locally saved AI doctor conversations and deletes them one at a time. Both methods
 * launch on the caller's lifecycle scope and publish through the LiveData of one lazily created
 * state holder. A delete removes the record, broadcasts its id on the application-scope event bus,
 * shows a toast and then reloads the list, so observers get a list without the deleted item.
 */
package com.health.luna.ui.aidoctor.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import app.event.ConversationDeleteEvent
import com.health.luna.db.table.AIDoctorConversationEntity
import com.health.luna.repository.AiDoctorRepository
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch

class AiDoctorHistoryViewModel : BaseViewModel() {
    private val repository = AiDoctorRepository
    /**
     * The state is created on first access of value, so both methods post to the same LiveData.
     */
    val uiState = lazy {
        AiDoctorHistoryUiState()
    }

    fun requestData(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            uiState.value.conversations.postValue(
                repository.loadConversationFromLocal()
            )
        }
    }

    fun deleteConversation(lifecycleScope: LifecycleCoroutineScope, conversation: AIDoctorConversationEntity) {
        lifecycleScope.launch {
            repository.deleteConversation(conversation)
            // A conversation with a null id is still deleted and the toast still shows, but no
            // event is sent.
            conversation.id?.let { id ->
                // Notify subscribers that this conversation was removed
                val event = ConversationDeleteEvent(id.toInt())
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, ConversationDeleteEvent::class.java.name)
            }
            ToastUtils.showShort(R.string.App_Delete3)
            requestData(lifecycleScope)
        }
    }

    class AiDoctorHistoryUiState {
        val conversations = MutableLiveData<List<AIDoctorConversationEntity>>()
    }
}
