/*
 * Delete callback that does nothing when invoked.
 */
package com.health.luna.business.posts.ui.comment

object DealDelCommentNoOp : () -> Unit {
    override fun invoke() {}
}
