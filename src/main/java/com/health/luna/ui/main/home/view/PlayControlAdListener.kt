/*
 * Ad callback for the home play control. The completion action runs when the ad starts and again
 * 300 ms after a mute change, so it can run more than once. A click adds the title plus music name
 * to the ad control's place-id set.
 */
package com.health.luna.ui.main.home.view

import ads.NoOpAdCallback
import com.health.luna.ad.AdControl
import com.health.luna.player.MusicAlbumItem
import kotlin.jvm.internal.Ref
import poly.ad.model.Platform

class PlayControlAdListener(
    private val playControlView: HomePlayControlView,

    private val completion: () -> Unit,

    private val titleRef: Ref.ObjectRef<String>,
    private val music: MusicAlbumItem.Music?,
) : NoOpAdCallback() {
    override fun onStart() {
        completion()
    }

    override fun setMuted(muted: Boolean) {
        playControlView.postDelayed({
            completion()
        }, 300)
    }

    override fun onAdClicked(platform: Platform, adId: String, value: Double) {
        super.onAdClicked(platform, adId, value)
        AdControl.loadingPlaceIds.add("" + titleRef.element + music?.name)
    }
}
