/*
 * Event wrapping a VoiceBean, which subscribers read through the voice property.
 */
package app.event

import com.health.luna.model.VoiceBean

class VoiceEvent(action:VoiceBean) {
    val voice :VoiceBean= action
}
