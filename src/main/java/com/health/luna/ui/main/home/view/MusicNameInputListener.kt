/*
 * Records a playback under the entered name using the shared flag's current value, then updates
 * the collect icon from that same flag.
 */
package com.health.luna.ui.main.home.view

import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.dialog.MyMusicInputNameDialog
import kotlin.jvm.internal.Ref

class MusicNameInputListener(
    private val flagRef: Ref.BooleanRef,
    private val playControlView: HomePlayControlView
) : MyMusicInputNameDialog.NameListener {
    override fun onNameEntered(name: String) {
        MyMusicRepository.recordNamedPlayback(name, flagRef.element)
        playControlView.updateCollectIcon(flagRef.element)
    }
}
