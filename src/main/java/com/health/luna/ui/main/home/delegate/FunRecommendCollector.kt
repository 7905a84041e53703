/*
 * Handles fun-recommend events by acting only on events whose source is 0, which either request
 * another load or show a dialog through the fragment's parent fragment manager.
 */
package com.health.luna.ui.main.home.delegate

import com.health.luna.business.BusinessRepository
import com.health.luna.repository.FunRecommendRepository
import com.health.luna.ui.main.home.dialog.FunRecommendDialog
import kotlinx.coroutines.flow.FlowCollector

internal class FunRecommendCollector(
    private val delegate: HomeScrollDelegate,
) : FlowCollector<FunRecommendRepository.ShowFunRecommendEvent> {
    override suspend fun emit(value: FunRecommendRepository.ShowFunRecommendEvent) {
        if (value.from == 0) {
            // In pregnancy mode, a module-10 event that is not the last gets no dialog and instead
            // requests a new load with source 0, which leads to another event.
            if (BusinessRepository.isPregnancy() && value.funRecommend.module == 10 && !value.isLast) {
                FunRecommendRepository.loadFunRecommend(0)
            } else {
                FunRecommendDialog(value).showIfNotAdded(delegate.fragment.parentFragmentManager)
            }
        }
    }
}
