/*
 * Mutable model of one reader page: lines, title, chapter and position data, with pageType
 * defaulting to typeContent.
 */
package com.health.luna.business.book.read.model

class TxtPage {
    var scrollHeight = 0 // 在滚动模式下，本页面的高度

    var chapterId = 0L

    var title: String? = null
    var isShowError: Boolean = false

    var titleLineNum: Int = 0

    /** 内容 */
    var lines: MutableList<String>? = null

    /** 段落编号 */
    var pageParaNum: Int = 0

    var pageType = 0

    /** 页面的初始位置 */
    var position: Int = 0

    /** 章节的初始位置 */
    var chapterPos: Int = 0
    var isNextAd: Boolean = false

    /**
     * The type codes 0 to 6 are per-instance vals, so a TxtPage instance is needed to read them.
     */
    val typeContent = 0
    val typePayMoney = 1
    val typePayAd = 2
    val typeAd = 3
    val typeLoadPre = 4
    val typeLoadNext = 5
    val typeBookInfo = 6
    var errorCode: Int = -1
}
