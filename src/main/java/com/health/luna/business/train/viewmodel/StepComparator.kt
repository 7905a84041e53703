/*
 * Orders TrainDetail entries by ascending step; equal steps compare as zero.
 */
package com.health.luna.business.train.viewmodel

import com.health.luna.network.entity.resp.TrainDetail

class StepComparator : Comparator<TrainDetail> {
    override fun compare(a: TrainDetail, b: TrainDetail) = compareValues(a.step, b.step)
}
