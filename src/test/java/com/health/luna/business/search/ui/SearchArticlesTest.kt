/*
 * Types a keyword, fires the keyboard's search action and waits on the view model's searchResults
 * LiveData. The first test checks that the result list and the empty view swap visibility for a
 * hit and for a miss. The second test checks which keywords end up in SearchRepository's history,
 * and in what order.
 */
package com.health.luna.business.search.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.ContentBackend
import com.health.luna.business.search.SearchRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchArticlesTest {
    @Before
    fun setUp() { ContentBackend.start() }

    @Test
    fun searchShowsMatchesAndAnEmptySearchSaysSo() {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_search)!!
        val list = activity.findViewById<RecyclerView>(R.id.rv_data)!!
        val empty = activity.findViewById<View>(R.id.view_empty)!!

        input.setText("cycle")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The first wait is for any value, because searchResults holds null until the first
        // answer.
        ContentBackend.idleUntil { activity.viewModel.searchResults.value != null }
        val found = activity.viewModel.searchResults.value!!.mapNotNull { it.articleInfo?.title }
        assertTrue(found.contains("Understanding your cycle"))
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, empty.visibility)

        input.setText("zebra")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // By now searchResults already holds the first answer, so the !! cannot fail; the wait is
        // for the new empty list.
        ContentBackend.idleUntil { activity.viewModel.searchResults.value!!.isEmpty() }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)
    }

    @Test
    fun searchHistoryKeepsFoundKeywordsNewestFirst() {
        // Starts from an empty history so earlier tests' keywords can't appear.
        SearchRepository.searchTexts = mutableListOf()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val input = activity.findViewById<EditText>(R.id.et_search)!!
        var answers = 0
        // The observer counts every answer, empty ones too. answers > i then waits for the i-th
        // search (counting from 0) before the next word is typed. For example, after "zebra" (i =
        // 2) the loop waits until answers reaches 3.
        activity.viewModel.searchResults.observeForever { answers++ }
        for ((i, word) in listOf("cramps", "sleep", "zebra", "cramps").withIndex()) {
            input.setText(word)
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            ContentBackend.idleUntil { answers > i }
        }
        // a repeated keyword moves to the front; a search that found nothing is not kept
        assertEquals(listOf("cramps", "sleep"), SearchRepository.searchTexts)
    }
}
