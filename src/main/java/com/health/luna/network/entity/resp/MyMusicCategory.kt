/*
 * Lists the tabs of the user's own music area, each with an id and a label resource.
 */
package com.health.luna.network.entity.resp

import com.appsky.calendar.periodtracker.R

enum class MyMusicCategory(val id: Int, val strId: Int) {

    MYCOLLECT(0, R.string.App_Aids_MyMusic_MyCollect),

    BOOK_SHELF(1, R.string.App_Book_Text1),

    PLAYHISTORY(2, R.string.App_Video_text29);
}
