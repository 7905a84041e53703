/*
 * Holds the treatment list's loading flag and deletes selected treatments. After each deletion it
 * broadcasts a TreatmentsUpdatedEvent on the application-scope bus, keyed by that event's class
 * name.
 */
package com.health.luna.business.medicine

import androidx.lifecycle.MutableLiveData
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.db.SQLDatabase
import com.health.luna.db.table.TreatmentEntity
import com.health.luna.ui.base.BaseViewModel
import app.event.TreatmentsUpdatedEvent

class TreatmentListViewModel : BaseViewModel() {

    /**
     * The DAO is looked up lazily, on first use.
     */
    private val dao by lazy { SQLDatabase.getInstance().getTreatmentsDao() }

    val loadingState = MutableLiveData(false)

    suspend fun removeAllSel(treatments: List<TreatmentEntity>) {
        dao.delete(treatments.toTypedArray())
        // If the delete throws, this line is not reached and no event is posted.
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
            TreatmentsUpdatedEvent(),
            TreatmentsUpdatedEvent::class.java.name
        )
    }
}
