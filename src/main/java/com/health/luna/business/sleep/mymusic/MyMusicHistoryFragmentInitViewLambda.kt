package com.health.luna.business.sleep.mymusic

/**
 * Item click callback that only reads the clicked position.
 */
object MyMusicHistoryFragmentInitViewLambda : (Number) -> Unit {
    /**
     * Accepts any Number; toInt truncates fractional values.
     */
    override fun invoke(position: Number) {
        position.toInt()
    }
}
