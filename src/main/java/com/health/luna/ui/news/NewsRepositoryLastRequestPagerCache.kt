/*
 * Each invocation returns a new empty ArrayList; callers never share one.
 */
package com.health.luna.ui.news

object NewsRepositoryLastRequestPagerCache : () -> ArrayList<Any> {
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }

}
