package com.health.luna.business.sleep.report

import app.audio.AudioPlayer
import app.callback3.SleepRecordPlayBean
import app.observer.ReportCache
import com.health.luna.ui.widget.PlayVoiceButton
import com.health.luna.ui.widget.WaveformSeekBar

/** Waveform cache and seeking of one recording's play button on the sound feedback page. */
class ReportVoiceListener(private val bean: SleepRecordPlayBean) : PlayVoiceButton.PlayListener {
    override fun getWaveform2(): WaveformSeekBar.SeekInfo? {
        return ReportCache.cache[bean.uri.toString()] as WaveformSeekBar.SeekInfo?
    }

    override fun onWaveformChanged(waveform: WaveformSeekBar.WaveformSelection) {
        ReportCache.cache[bean.uri.toString()] = waveform
    }

    // progress is a fraction of the recording's length; the player seeks only while it plays.
    override fun onSeekProgress(progress: Float) {
        val playTimeMs = ((bean.endTime - bean.startTime) * progress).toInt()
        bean.currentPlayMsec = playTimeMs
        if (bean.isPlaying) {
            val player = AudioPlayer.SingletonHolder.instance
            player.cancelTimer()
            player.seekTo(playTimeMs)
            player.startProgressTimer()
        }
    }
}
