/*
 * This is a no-argument callback bound to a MeFragment. It counts unsynced records on the IO
 * dispatcher, then either exits or shows a dialog whose two callbacks exit or start a sync.
 */
package com.health.luna.ui.main.me

import androidx.lifecycle.lifecycleScope
import com.health.luna.db.SQLDatabase
import com.health.luna.ui.dialog.ExitSyncHintDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Exits right away when nothing is left unsynced; otherwise asks whether to exit or sync first.
 */
class ExitSyncAction(
    private val fragment: MeFragment
) : () -> Unit {
    override fun invoke() {
        // Tying the coroutine to the fragment's lifecycle cancels the check if that lifecycle is
        // destroyed first.
        fragment.lifecycleScope.launch {
            // The count runs off the main thread, and the coroutine then resumes on the lifecycle
            // scope's dispatcher before touching any UI.
            val unSyncedCount = withContext(Dispatchers.IO) {
                SQLDatabase.getInstance().getSysarioDao().countUnSynced()
            }
            if (unSyncedCount > 0) {
                ExitSyncHintDialog(
                    { fragment.doExit() },
                    { fragment.startSync(false) }
                ).show(fragment.parentFragmentManager, "ExitSyncHintDialog")
            } else {
                fragment.doExit()
            }
        }
    }
}
