/*
 * No-argument callback that saves the unlock time on the meditation bar entity it holds.
 */
package com.health.luna.business.sleep

import com.health.luna.network.entity.resp.MeditationBarEntity
import kotlin.jvm.functions.Function0

internal class MeditationBarSaveUnlock(private val data: MeditationBarEntity) : Function0<Unit> {
    override operator fun invoke() {
        data.saveUnlockTime()
    }
}
