/*
 * Maps each music category id from the server to a string resource for its label. The ids are not
 * contiguous (1–5, 14, 15), so the enum order, not the id, gives a category's index.
 */
package com.health.luna.network.entity.resp

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils

enum class MusicCategory(val id: Int, val strId: Int) {

    PRENATAL(1, R.string.App_Music),

    SOOTHING(2, R.string.App_Sleep_Content55),

    ASMR(3, R.string.App_Sleep_Content54),

    CLASSICAL(4, R.string.App_Classical),

    NOISE(5, R.string.App_Sleep_Content56),

    STORY(14, R.string.App_Home_Aids_Story),

    MEDITATION(15, R.string.App_Home_Aids_Story),;

    fun findIndex(): Int {
        // Finds the constant with this id and returns its position. For example, STORY (id 14)
        // gives 5.
        return MusicCategory.values().indexOf(values().find { it.id == id })
    }

    val title: String
        get() {
            // The label is resolved through the application context on every access.
            return Utils.getApp().resources.getString(strId)
        }
}
