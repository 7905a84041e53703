/*
 * Runs a supplied suspend check over a snore label list and calls the optional fallback only when
 * that check returns false.
 */
package com.health.luna.business.sleep.report

import com.health.luna.db.table.SnoreLabelEntity

/**
 * description：打鼾分类
 */
class LoadLabelListAction(private val check:suspend (MutableList<SnoreLabelEntity>) -> Boolean,private val onFalse :(suspend() -> Unit)?) {

    suspend operator fun invoke(list :MutableList<SnoreLabelEntity>){
        if(check(list).not()){
            onFalse?.invoke()
        }
    }
}
