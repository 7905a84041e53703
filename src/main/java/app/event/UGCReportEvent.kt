/*
 * Event carrying a report id together with its UGC report type.
 */
package app.event

import com.health.luna.business.posts.model.UGCReportType

class UGCReportEvent(reportId : Long, ugcReportType: UGCReportType) {

    val reportId : Long = reportId

    val ugcReportType : UGCReportType = ugcReportType
}
