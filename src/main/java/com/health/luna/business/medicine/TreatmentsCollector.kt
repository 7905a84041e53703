/*
 * Collects treatment lists from a flow and updates TreatmentListActivity's views with them. An
 * empty list switches to the empty-state layout. A non-empty list fills the adapter, may scroll to
 * a pending treatment, and refreshes notifications. The shared Ref.LongRef holds the id to scroll
 * to, where a negative value means none, and emit resets it after one use.
 */
package com.health.luna.business.medicine

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.Lifecycle
import com.health.luna.db.table.TreatmentsWithAll
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class TreatmentsCollector<T>(
    private val activity: TreatmentListActivity,
    private val ref: Ref.LongRef
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // This cast is unchecked: every emitted value must be a List<TreatmentsWithAll>, or the
        // code fails here.
        val list = value as List<TreatmentsWithAll>
        when {
            list.isEmpty() -> {
                activity.adapter.setList(null)
                activity.viewModel.loadingState.value = false
                activity.emptyIcon.visibility = View.GONE
                activity.mViewBind.llData.visibility = View.GONE
                activity.emptyBinding.root.visibility = View.VISIBLE
                // Each empty emission sets a new click listener, which replaces the previous one.
                activity.emptyBinding.llAdd.setOnClickListener(
                    TreatmentListClickListener(
                        activity, 1
                    )
                )
                val adView = activity.emptyBinding.rootView
                // Runs the native ad task once, just before the empty view's next draw.
                OneShotPreDrawListener.add(adView, TreatmentNativeAdTask(adView, activity))
            }

            else -> {
                activity.emptyIcon.visibility = View.VISIBLE
                activity.emptyBinding.root.visibility = View.GONE
                activity.mViewBind.llData.visibility = View.VISIBLE

                list.forEach {
                    // Keeps only the times whose isOn is true, stored on each item before the
                    // adapter receives the list.
                    it.medicationTimeOnList = it.medicationTimeList.filter {
                        it.isOn
                    }
                }
                activity.adapter.setList(list)
                activity.viewModel.loadingState.value = false
                // 滚动到指定ID的治疗项，然后重置该ID
                if (ref.element >= 0) {
                    activity.adapter.data
                        .firstOrNull {
                            it.treatment.id == ref.element
                        }
                        ?.let { addEntity ->
                            val indexOf = activity.adapter.data.indexOf(addEntity)
                            if (indexOf >= 0) {
                                activity.mViewBind.rvTreatments.scrollToPosition(indexOf)
                            }
                        }
                    // Reset to -1 even when no item matched, so a later emission does not scroll
                    // again. For example, id 42 found at index 3 scrolls to position 3, and then
                    // the id becomes -1.
                    ref.element = -1
                }

                // Notifications are refreshed only while the activity is resumed; emissions in any
                // other state skip this step.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    activity.refreshNotification()
                }
            }
        }
    }
}
