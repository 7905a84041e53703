/*
 * Lists the voice actions a VoiceBean carries, PROGRESS among them.
 */
package com.health.luna.model

enum class VoiceAction {
    INIT, PAUSE, PROGRESS, PLAY
}
