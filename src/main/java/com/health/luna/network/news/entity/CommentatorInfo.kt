package com.health.luna.network.news.entity

/**
 * 评论人信息
 */
data class CommentatorInfo (
    val name:String, // 评论人名字
    val photo:String // 评论人头像 url
)
