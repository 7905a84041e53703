/*
 * Declares an annotation for types that is kept only in source, whose companion object holds four
 * Int codes for ovulation test paper results.
 */
package com.health.luna.db.table

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/*
* 排卵试纸类型
* **/
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class OvulationTestPaperType{
    companion object{
        const val OVULATION_TEST_PAPER_NOT = 0//无排卵记录
        const val OVULATION_TEST_PAPER_POSITIVE = 1//阳性
        const val OVULATION_TEST_PAPER_FAINT_LINE = 2//阳性-弱和下降期
        const val OVULATION_TEST_PAPER_NEGATIVE = 3//阴性
    }
}
