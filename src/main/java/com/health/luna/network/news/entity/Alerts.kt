/*
 * Alert headline text paired with an MD5 digest of its content.
 */
package com.health.luna.network.news.entity

data class Alerts(
    val headline_text:String,
    val text_md5:String // 内容摘要
)
