/*
 * Ten plain constants naming UGC actions such as blocking, reporting and deleting; none has a
 * code.
 */
package com.health.luna.business.posts.model

enum class UGCFun {
    Black,
    RBlack,
    Report,
    ReportNick,
    ReportHeader,
    ReportContent,
    Other,
    DeleteComment,
    DeletePost,
    PostBlack
}
