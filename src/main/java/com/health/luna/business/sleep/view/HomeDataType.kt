package com.health.luna.business.sleep.view

/** Which kind of content a home block shows. */
enum class HomeDataType { Music }
