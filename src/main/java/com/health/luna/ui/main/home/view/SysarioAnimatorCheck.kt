/*
 * Sets needAnimator to true when the repository reports sysario data; otherwise leaves it
 * unchanged.
 */
package com.health.luna.ui.main.home.view

import com.health.luna.repository.SysarioRepository

suspend fun HomeTopSysarioAssemblyView.checkSysarioAnimator() {
    val shouldAnimate = SysarioRepository.hasSysarioData()
    if (shouldAnimate) {
        needAnimator = shouldAnimate
    }
}
