/*
 * Names the screens or entry points something can be opened from. Each agentStr is spelled the
 * same as its constant, but renaming a constant leaves its agentStr unchanged.
 */
package com.health.luna.model

enum class OpenFrom(val agentStr: String) {
    Home("Home"),
    Meditation("Meditation"),
    WhiteNoise("WhiteNoise"),
    Home_Bar("Home_Bar"),
    PlayPage("PlayPage"),

    HomeList("HomeList"),
    MusicList("MusicList"),
    TabSleep("TabSleep"),
    Sleep("Sleep"),
    StoryDetails("StoryDetails"),
    SleepReport("SleepReport"),
    DreamAnalysis("DreamAnalysis"),
    MyMusic("MyMusic"),
    MusicDownload("MusicDownload"),
    HealingMusic("HealingMusic"),
    Push("Push"),
    Aids("Aids"),
    Novel("Novel"),
    Breathe("Breathe"),
    RecordingExport("RecordingExport"),
    RecordingShare("RecordingShare"),
    MeditationDetail("MeditationDetail"),
    Widget("Widget"),
    SleepLanding("SleepLanding")
}
