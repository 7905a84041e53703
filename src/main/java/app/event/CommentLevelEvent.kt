/*
 * Event that exposes a comment id and an integer comment type, compared by reference.
 */
package app.event

import com.health.luna.business.posts.model.CommentLevel

class CommentLevelEvent(commentLevel: CommentLevel,commentId : Long,commentType : Int){
    val commentId : Long = commentId
    val commentType = commentType
}
