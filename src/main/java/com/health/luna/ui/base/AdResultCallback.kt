/*
 * Wraps a plain function as an ad callback and runs it when the ad starts or reports a mute
 * change.
 */
package com.health.luna.ui.base

import ads.NoOpAdCallback

class AdResultCallback constructor(
    private val onResult:()->Unit
): NoOpAdCallback() {

    override fun onStart() {
        onResult()
    }



    override fun setMuted(muted: Boolean) {
        onResult()
    }
}
