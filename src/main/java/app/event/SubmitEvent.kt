/*
 * Event describing a submit action: its submit event type, its operation type and the Long id of
 * the target it acted on. Instances are compared by reference.
 */
package app.event

import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.model.OPType
import com.health.luna.business.posts.model.SubmitEventType

class SubmitEvent(contentType: ContentType,submitEventType: SubmitEventType,opType: OPType,targetId: Long) {

    val submitEventType : SubmitEventType = submitEventType
    val opType  : OPType = opType
    val targetId : Long = targetId
}
