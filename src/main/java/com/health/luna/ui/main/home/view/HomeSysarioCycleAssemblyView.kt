/*
 * Fills the home cycle section from sysario records. setup launches a coroutine in the given
 * lifecycle scope, loads the list, and picks how to fill the history and recent child views by
 * record count. History is shown only when the list is non-empty and the pregnancy check on the
 * last record's date passes.
 */
package com.health.luna.ui.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.health.luna.business.pregnancy.PregnancyRepository
import com.health.luna.databinding.LayoutHomeSysarioCycleBinding
import com.health.luna.repository.SysarioRepository
import kotlinx.coroutines.launch

class HomeSysarioCycleAssemblyView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    val binding = LayoutHomeSysarioCycleBinding.inflate(LayoutInflater.from(context), this, true)

    fun setup(lifecycleScope: LifecycleCoroutineScope) {
        // Launched in the caller's lifecycle scope, so the load is cancelled with its owner, and
        // each call starts a new load.
        lifecycleScope.launch {
            val sysario = SysarioRepository.getSysarioList(true)
            // The empty check short-circuits, so sysario.last() only runs on a non-empty list; with
            // no records, or when the pregnancy check fails, history is hidden and the recent view
            // is set up for zero.
            if (sysario.isNullOrEmpty() || !PregnancyRepository.isPregnantSince(sysario.last().date)) {
                binding.viewSysarioHistory.visibility = GONE
                binding.viewSysarioRecent.setup(0)
            } else if (sysario.size == 1) {
                binding.viewSysarioHistory.visibility = VISIBLE
                binding.viewSysarioHistory.setSysario(sysario)

                binding.viewSysarioRecent.setup(1)
            } else {
                binding.viewSysarioHistory.visibility = VISIBLE
                binding.viewSysarioHistory.setSysario(sysario)

                binding.viewSysarioRecent.setup(sysario.size)
                binding.viewSysarioRecent.setData(sysario)
            }
        }
    }

    fun setEditSysarioPageAction(goEditSysarioPage: (Int) -> Unit) {
    }
}
