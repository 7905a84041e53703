/*
 * Event carrying a submitted post entity together with the type of submit event it belongs to.
 */
package app.event

import com.health.luna.business.posts.model.SubmitEventType
import com.health.luna.network.entity.resp.PostEntity

class PostSubmitEvent(data : PostEntity,type : SubmitEventType){
    val postEntity : PostEntity = data

    val submitType : SubmitEventType = type


}
