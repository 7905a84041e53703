/*
 * Loads the dream analyst's past conversations, one row per conversation (its last message),
 * through the repository inside the caller's lifecycle scope and posts them to uiState's LiveData.
 * Deleting a conversation removes it, shows a toast and loads the list again.
 */
package com.health.luna.business.sleep.zalvonor.viewmodel

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.MutableLiveData
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.health.luna.business.sleep.zalvonor.ZalvoNorRepository
import com.health.luna.db.table.ZalvoNorMessageEntity
import com.health.luna.ui.base.BaseViewModel
import kotlinx.coroutines.launch

/** The dream analyst's past conversations, one row (its last message) per conversation. */
class ZalvoNorHistoryViewModel : BaseViewModel() {
    private val repository = ZalvoNorRepository()
    /**
     * uiState is a Lazy, so the state object is created on the first uiState.value read.
     */
    val uiState = lazy { ZalvoNorHistoryUiState() }

    fun requestData(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            // postValue can be called from any thread and delivers the list on the main thread.
            uiState.value.messages.postValue(repository.loadLastMessages())
        }
    }

    fun deleteConversation(lifecycleScope: LifecycleCoroutineScope, message: ZalvoNorMessageEntity) {
        lifecycleScope.launch {
            repository.deleteConversation(message.conversationId)
            ToastUtils.showShort(R.string.App_Delete3)
            // Reloading after the delete drops the removed conversation from the list.
            requestData(lifecycleScope)
        }
    }

    class ZalvoNorHistoryUiState {
        val messages = MutableLiveData<List<ZalvoNorMessageEntity>>()
    }
}
