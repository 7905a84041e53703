package listener

/** Told of the sound level (dB) while recording. */
interface RecordVolumeListener {
    fun onVolumeChange(pointVolume: Int, time: Long?)

    fun onSoundSize(pointVolume: Int)
}
