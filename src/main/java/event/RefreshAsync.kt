package event

/** Asks the user's comment list to reload from its first page. */
class RefreshAsync
