package app.event

import com.health.luna.business.posts.model.ReportData

/** Posted after a post is deleted from its comment page. */
class PostDeleteEvent(val reportData: ReportData?)
