/*
 * A singleton (Int) -> Unit callback that ignores its argument and does nothing.
 */
package com.health.luna.business.sleep.mymusic

private object IntValueIgnorer : (Int) -> Unit {
    override fun invoke(p1: Int) {
    }
}
