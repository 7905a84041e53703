/*
 * Enum of screen sources whose source string always equals the constant's own name.
 */
package com.health.luna.model

enum class CommonSource(val source: String) {
    TopicPage("TopicPage"),//主题页
    HomePage("HomePage"),//首页
    ArticleDetailPage("ArticleDetailPage"),//文章详情
    DayRecordGuide("DayRecordGuide"),//新手引导
    StudySysarioCycle("StudySysarioCycle"),//周期Tips
}
