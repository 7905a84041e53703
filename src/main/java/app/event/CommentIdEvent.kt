/*
 * Event object that exposes a comment id and is compared by reference.
 */
package app.event

import com.health.luna.business.posts.model.CommentLevel

class CommentIdEvent(commentLevel: CommentLevel,commentId : Long){
    val commentId : Long = commentId
}
