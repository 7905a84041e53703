package com.health.luna.repository

import android.content.Context
import com.health.luna.CustomApp

/** Which of the app's functions the user has used: the time of the last use of each. */
object FunctionUseRepository {

    enum class FunctionType { Record, Temperature, Water, Breathe, Recipe, Article, Train, Answer, Noise }

    private val prefs
        get() = CustomApp.getContextWrapper().getSharedPreferences("function_use", Context.MODE_PRIVATE)

    fun recordUse(type: FunctionType) {
        prefs.edit().putLong(type.name, System.currentTimeMillis()).apply()
    }
}
