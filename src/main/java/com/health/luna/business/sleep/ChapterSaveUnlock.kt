/*
 * No-argument callback that records the unlock time on the chapter it was built with.
 */
package com.health.luna.business.sleep

import com.health.luna.network.entity.resp.ChapterEntity
import kotlin.jvm.functions.Function0

internal class ChapterSaveUnlock(private val data: ChapterEntity) : Function0<Unit> {
    override operator fun invoke() {
        data.saveUnlockTime()
    }
}
