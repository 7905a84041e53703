/*
 * Forces five stars and whole-star steps in init, which runs after the superclass has read any XML
 * attributes.
 */
package com.health.luna.ui.widget.rating

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRatingBar

/** Five stars, rated in whole stars. */
class NiceRatingBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRatingBar(context, attrs) {
    init {
        numStars = 5
        stepSize = 1f
    }
}
