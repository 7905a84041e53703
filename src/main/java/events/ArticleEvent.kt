package events

/** Posted when an article opened from the article list closes. */
class ArticleEvent
