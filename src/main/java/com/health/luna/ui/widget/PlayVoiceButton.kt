/*
 * Wraps a WaveformSeekBar, inflated from a layout binding, into a voice playback control that
 * counts progress in integer units out of maxProgress. The host pushes playback position in with
 * setProgress, which converts it to a fraction for the seek bar. User drags come back through the
 * seek bar callback, are scaled to units and forwarded to PlayListener. Colors come from styled
 * attributes at construction, and waveform data flows both ways between the listener and the bar.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.appsky.calendar.periodtracker.R
import com.appsky.calendar.periodtracker.R.styleable
import com.health.luna.databinding.LayoutPlayVoiceButtonBinding
import com.health.luna.ui.widget.WaveformSeekBar.SeekInfo
import com.health.luna.ui.widget.WaveformSeekBar.WaveformSelection

class PlayVoiceButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val binding = LayoutPlayVoiceButtonBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Changing the scale redraws the bar at the current progress, e.g. progress 50 with a new
     * maximum of 200 shows 25%.
     */
    var maxProgress = 100
        set(value) {
            field = value
            setProgress(currentPlayProgress)
        }
    /**
     * Last position in units applied through setProgress; the seek callback compares against it.
     */
    var currentPlayProgress = 0
    private var playListener: PlayListener? = null
    val audioTotalTimeMill
        get() = 0

    var waveform: SeekInfo
        get() = binding.seekBar.waveform
        set(waveform) {
            binding.seekBar.setWaveform(waveform)
        }

    fun setPlayListener(listener: PlayListener?) {
        playListener = listener
    }

    fun setProgressBgColor(color: Int) {
        binding.seekBar.setWaveBackgroundColor(color)
    }

    fun setProgressColor(color: Int) {
        binding.seekBar.setWaveProgressColor(color)
    }

    fun setProgress(progress: Int) {
        // Updates are dropped while the user is dragging, so playback ticks do not move the thumb
        // under the finger; currentPlayProgress also keeps its old value.
        if (binding.seekBar.isSeeking) return
        currentPlayProgress = progress
        // Example: progress 30 with maxProgress 120 sets 0.25.
        binding.seekBar.setProgressInPercentage(progress.toFloat() / maxProgress)
    }

    init {
        context.theme.obtainStyledAttributes(attrs, styleable.PlayVoiceButton, 0, 0).apply {
            // Attribute index 1 is the progress color and index 0 the background; both fall back
            // to red, and the array is recycled once both are read.
            val progressColor = getColor(1, Color.RED)
            val progressBgColor = getColor(0, Color.RED)
            recycle()

            binding.seekBar.apply {
                setWaveProgressColor(progressColor)
                setWaveBackgroundColor(progressBgColor)
                val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.icon_voice_round)
                setThumbBitmap(thumb)
                // The same bitmap serves as idle and tracking thumb, so the thumb looks the same
                // while dragging.
                setThumbBitmapTracking(thumb)

                setCallback(object : WaveformSeekBar.CallBack() {
                    override fun onWaveformChanged(waveform: WaveformSelection?) {
                        super.onWaveformChanged(waveform)
                        // A null selection is not forwarded.
                        playListener?.onWaveformChanged(waveform ?: return)
                    }

                    override fun onProgressChanged(progress: Float) {
                        // The fraction from the bar is scaled to units and truncated: 0.456 with
                        // maxProgress 100 gives 45.
                        val progress = (maxProgress * progress).toInt()
                        super.onProgressChanged(progress.toFloat())
                        // A value equal to the current progress is not reported, so a callback
                        // that only echoes the set position does not start a seek.
                        if (progress == currentPlayProgress) {
                            return
                        }
                        playListener?.onSeekProgress(progress.toFloat())
                    }

                    override fun onWaveSelectionChanged(requireReset: Boolean) {
                        super.onWaveSelectionChanged(requireReset)
                        // When the bar reports a selection change, fresh SeekInfo is pulled from
                        // the listener and pushed back into the bar; a null result leaves the
                        // waveform as it is.
                        playListener?.getWaveform2()?.let { this@PlayVoiceButton.waveform = it }
                    }
                })
            }
        }

    }

    /**
     * Implemented by the owner to receive seeks in progress units and waveform selections, and to
     * supply waveform data on demand.
     */
    interface PlayListener {
        fun onSeekProgress(progress: Float)

        fun onWaveformChanged(waveform: WaveformSelection)

        fun getWaveform2(): SeekInfo?
    }


}
