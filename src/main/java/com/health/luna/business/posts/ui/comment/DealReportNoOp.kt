/*
 * Report callback that does nothing when invoked.
 */
package com.health.luna.business.posts.ui.comment

object DealReportNoOp : () -> Unit {
    override fun invoke() {}
}
