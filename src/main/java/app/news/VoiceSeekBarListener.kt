/*
 * When the user releases the voice seek bar, its final progress is posted as a VoiceEvent on the
 * application-scope event bus, keyed by the event's class name. Dragging sends nothing, and a null
 * seek bar sends 0.
 */
package app.news

import android.widget.SeekBar
import app.event.VoiceEvent
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.model.VoiceBean

class VoiceSeekBarListener : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar?) {}
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val voiceEvent = VoiceEvent(VoiceBean(seekBar?.progress ?: 0))
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(voiceEvent, VoiceEvent::class.java.name)
    }
}
