package proxy

/** The sleep report screen as its day, week and month pages see it. */
interface ReportUiProxy {
    /** Shows the page of the tab: 0 day, 1 week, 2 month. */
    fun switchTab(index: Int)

    fun setHasData(hasData: Boolean)

    /** True when the page shows a day, week or month other than the current one. */
    fun setNotToday(notToday: Boolean)
}
