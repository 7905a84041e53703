package app.event

/** Posted after the feature recommendations are reloaded. */
class FunRecommendRefreshEvent
