/*
 * Casts its two arguments to Int and Boolean and does nothing else.
 */
package com.health.luna.business.posts.ui

object AdShowCallback : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        p1 as Int
        p2 as Boolean
    }

}
