/*
 * Reacts to the bottom sheet of the meditation details screen. When the sheet is hidden, it clears
 * the remembered album and category, stops and resets the shared media player, and gives up audio
 * focus. It then posts the controller's stop value and asks the activity to refresh its lists.
 * Sliding is ignored.
 */
package com.health.luna.ui.meditation

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.health.luna.player.PlayerManager
import com.kunminx.player.helper.MediaPlayerHelper

class MeditationSheetCallback(val activity: MeditationDetailsActivity): BottomSheetBehavior.BottomSheetCallback() {
  override fun onStateChanged(bottomSheet: View, newState: Int) {
    // 隐藏时停止播放并重置播放状态
    if (newState === BottomSheetBehavior.STATE_HIDDEN) {
      PlayerManager.lastAlbumId=null
      PlayerManager.meditationCategory=null
      val controller = PlayerManager.player
      controller.c = true
      MediaPlayerHelper.c().v.a.stop()
      MediaPlayerHelper.c().v.a.reset()
      controller.p.abandonAudioFocus(controller.q)
      val playingInfoManager = controller.a
      if (playingInfoManager.b == null) {
        controller.d()
      }
      val stopMusic = controller.o
      controller.g.postValue(stopMusic)
      controller.d = true
      controller.l(-1, true)
      MediaPlayerHelper.c().x = 1000
      MediaPlayerHelper.B.w = null
      controller.k?.a(false)
      // Runs last, so the lists are redrawn only after the player state is cleared.
      activity.refreshLists()
    }
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
