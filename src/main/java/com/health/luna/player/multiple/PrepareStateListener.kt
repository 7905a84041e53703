/*
 * Reacts only to the helper's PREPARE state, asking the controller to take audio focus and play;
 * other states are ignored.
 */
package com.health.luna.player.multiple

class PrepareStateListener(private val mOuter: MultiplePlayerController) :
    MultipleMediaPlayersHelper.StateCallback {
    override fun onStateChanged(
        state: MultipleMediaPlayersHelper.CallBackState?,
        vararg extras: Any
    ) {
        if (state == MultipleMediaPlayersHelper.CallBackState.PREPARE) {
            mOuter.requestAudioFocusAndPlay()
        }
    }
}
