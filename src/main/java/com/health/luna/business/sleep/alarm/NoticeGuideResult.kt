/*
 * Runs the callback only when the notice guide dialog reports a grant.
 */
package com.health.luna.business.sleep.alarm

internal class NoticeGuideResult(private val callback: () -> Unit) : ((Boolean) -> Unit){
    override fun invoke(granted: Boolean) {
        if (granted){
            callback()
        }
    }
}
