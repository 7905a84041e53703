/*
 * Invoked as a callback, it closes any AidsActivity on the stack, starts a new one opened from the
 * music list, then finishes the fragment's host activity; the fragment must be attached, since
 * requireContext and requireActivity throw otherwise.
 */
package com.health.luna.business.sleep.mymusic

import app.activity.ActivityStackManager

import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.model.OpenFrom

class MyMusicHistoryEmptyAction(private val subscribe: MyMusicHistoryFragment) : () -> Unit {
    override fun invoke() {
        ActivityStackManager.finishActivity(AidsActivity::class.java)
        AidsActivity.AidsLauncher.start(
            subscribe.requireContext(),
            openFrom = OpenFrom.MusicList
        )
        subscribe.requireActivity().finish()
    }
}
