/*
 * Callback that replaces the fragment's screen with a newly started aids activity opened from the
 * music list.
 */
package com.health.luna.business.sleep.mymusic

import app.activity.ActivityStackManager
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.OpenFrom

class ShowEmptyViewAction(
    val fragment: MyMusicCollectFragment,
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            ActivityStackManager.finishActivity(AidsActivity::class.java)
            AidsActivity.AidsLauncher.start(requireContext(), OpenFrom.MusicList)
            // The host activity is finished last because the start call above still needs its
            // context.
            requireActivity().finish()
        }
    }
}
