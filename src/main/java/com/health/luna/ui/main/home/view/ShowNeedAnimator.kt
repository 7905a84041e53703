package com.health.luna.ui.main.home.view

import com.health.luna.repository.SysarioRepository

/**
 * Requests the animation only when saved sysario data exists; otherwise the flag is left as it was.
 */
suspend fun showNeedAnimator(view: HomeTopPrePregnancyAssemblyView) {
    if (SysarioRepository.hasSysarioData()) view.needAnimator = true
}
