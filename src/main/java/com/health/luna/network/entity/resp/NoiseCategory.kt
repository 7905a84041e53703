/*
 * Enum that pairs each noise category id with a string resource.
 */
package com.health.luna.network.entity.resp

import androidx.annotation.StringRes
import com.appsky.calendar.periodtracker.R

enum class NoiseCategory(val id: Int, @StringRes val strId: Int) {
  ALL(1, R.string.App_All), MIXES(2, R.string.App_Music2);
}
