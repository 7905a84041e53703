/*
 * Declares a ConstraintLayout built with a null Context through a protected no-argument
 * constructor. Its repository getter and setup, which takes a lifecycle coroutine scope, each
 * throw NullPointerException when called.
 */
package com.health.luna.business.weather.widget

import android.annotation.SuppressLint
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.health.luna.business.weather.repository.WeatherRepository

@SuppressLint("ViewConstructor")
class WeatherView protected constructor() :
    ConstraintLayout(null) {
    private val repository: WeatherRepository
        get() { throw NullPointerException() }

    fun setup(lifecycleScope: LifecycleCoroutineScope) {
        throw NullPointerException()
    }
}
