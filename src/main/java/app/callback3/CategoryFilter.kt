package app.callback3

/**
 * A page of the sleep aids tabs (and the pages inside it). canShow tells whether the page of the
 * string id strId is the one showing, asked up through the parent pages; checkRefresh reloads the
 * page showing when its tab is selected.
 */
interface CategoryFilter {
    fun canShow(strId: Int): Boolean

    fun checkRefresh() {}
}
