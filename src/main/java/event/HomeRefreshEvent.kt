package event

/** Asks home to refresh; needRefresh also reloads the scroll business. */
class HomeRefreshEvent(val needRefresh: Boolean = true)
