/*
 * Names the places news is shown, each with a numeric source id.
 */
package com.health.luna.model

enum class NewsShowSource(val id: Int) {
    Health(0),
    Newest(3),
    Push(1),
    PushWakeUp(11),
    PushSleep(12),
    Recommend(3),
    Result(6),
    Home(8),
    Read(7),
    ScienceDetail(9),
    Sleep(10)
}
