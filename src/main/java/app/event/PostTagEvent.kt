/*
 * Event carrying a single PostTag; instances are compared by reference.
 */
package app.event

import com.health.luna.network.entity.resp.PostTag

class PostTagEvent (val tag:PostTag)
