/*
 * Describes one voice event by its action; equals, hashCode and copy see only action, not progress
 * or max.
 */
package com.health.luna.model

data class VoiceBean(
    val action: VoiceAction
) {
    /**
     * Always sets action to PROGRESS; max stays 0.
     */
    constructor(progress: Int) : this(VoiceAction.PROGRESS) {
        this.progress = progress
    }

    var progress = 0

    /**
     * 播放的max 时间
     */
    constructor(max: Int, action: VoiceAction) : this(action) {
        this.max = max
    }

    var max = 0
}
