/*
 * Runs the click on one meditation entry: ad-locked entries first show an unlock dialog,
 * VIP-locked entries do nothing, and all others open the details screen. The category is passed as
 * a shared reference that is still empty when the action is built. The fragment fills it and only
 * then invokes the action, so the category is read at click time.
 */
package com.health.luna.ui.main.home.fragment

import androidx.appcompat.app.AppCompatActivity
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.repository.MeditationRepository
import com.health.luna.ui.dialog.CommonAdUnlockDialog
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.MeditationDetailsActivity
import app.event.PageLocationHolder
import kotlin.jvm.internal.Ref

class DataAdapterClickAction(
    val entity: MeditationEntity?,
    val adapter: HomeMeditationFragment.DataAdapter,
    val category: Ref.ObjectRef<MeditationRepository.MeditationCategory?>,
    val position: Int
) : () -> Unit {

    override fun invoke() {
        if (entity == null) return
        if (entity.lock() == LockType.AD) {
            // On unlock the steps run in order: save the unlock time, redraw this row so its lock
            // badge can update, post the page location event, then open the details screen. The
            // dialog needs the adapter's context to be an AppCompatActivity for its fragment
            // manager.
            CommonAdUnlockDialog.Factory.create(
                "Meditation",
                onUnlocked = {
                    entity.saveUnlockTime()
                    adapter.notifyItemChanged(position)
                    val event = PageLocationHolder(MainActivity.PageLocation.Aids_Meditation)
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, PageLocationHolder::class.java.name)
                    MeditationDetailsActivity.start(
                        adapter.context,
                        category.element,
                        entity.id,
                        true
                    )
                },
                openFrom = OpenFrom.Meditation
            ).showIfNotAdded((adapter.context as AppCompatActivity).supportFragmentManager)
        } else if (entity.lock() == LockType.VIP) {
            // VIP items are not opened from here.
        } else {
            // Entries whose lock is neither AD nor VIP open straight away, with the same arguments
            // as the unlocked path.
            MeditationDetailsActivity.start(adapter.context, category.element, entity.id, true)
        }
    }
}
