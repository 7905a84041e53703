package com.health.luna.repository

/**
 * 始终返回 false 的回调
 */
internal val DoAskToAiDoctorFalse: () -> Boolean = { false }
