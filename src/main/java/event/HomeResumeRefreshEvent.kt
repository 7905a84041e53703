package event

/** Asks home to refresh its record card when it resumes. */
class HomeResumeRefreshEvent
