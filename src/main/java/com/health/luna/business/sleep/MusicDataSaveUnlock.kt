/*
 * No-argument callback that records the unlock time on the music data it was given.
 */
package com.health.luna.business.sleep

import com.health.luna.network.entity.resp.MusicData
import kotlin.jvm.functions.Function0

internal class MusicDataSaveUnlock(private val data: MusicData) : Function0<Unit> {
    override operator fun invoke() {
        data.saveUnlockTime()
    }
}
