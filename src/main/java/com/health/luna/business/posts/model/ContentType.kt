/*
 * Content kinds with integer codes: Post is 1 and Comment is 2.
 */
package com.health.luna.business.posts.model

enum class ContentType(var type: Int) {
    Post(1),    // post
    Comment(2),    // comment
}
