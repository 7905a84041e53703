/*
 * A no-argument action that finishes the given TrainDetailActivity when invoked.
 */
package com.health.luna.business.train.ui

class FinishActivityAction(private val activity : TrainDetailActivity) : () -> Unit{
    override fun invoke() {
        activity.finish()
    }
}
