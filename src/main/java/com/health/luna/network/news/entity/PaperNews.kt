package com.health.luna.network.news.entity

data class PaperNews(val type:Int) //type 新闻源类型
