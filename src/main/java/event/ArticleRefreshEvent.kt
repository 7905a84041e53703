package event

/** Asks the home article lists to reload from the first page. */
class ArticleRefreshEvent
