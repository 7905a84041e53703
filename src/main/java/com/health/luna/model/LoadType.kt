/*
 * Source-only IntDef of load states 0 to 4. Per its comment, LOADING_SEVERE shows a blank
 * placeholder on first load and the loading animation afterwards.
 */
package com.health.luna.model

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [LoadType.SUCCESS,
            LoadType.LOADING,
            LoadType.LOADING_SEVERE,
            LoadType.ERROR,
            LoadType.EMPTY]
)
annotation class LoadType {
    companion object {
        const val SUCCESS = 0 //加载完成
        const val LOADING = 1 // 正在加载
        const val LOADING_SEVERE = 2 // 正在加载 初始化时使用显示空白占位图  非初始化时显示加载动画
        const val ERROR = 3 // 加载错误
        const val EMPTY = 4 // 加载内容为空
    }
}
