/*
 * Carries a preloaded video list, selected index, paging flag and token.
 */
package com.health.luna.business.video.model

data class VideoPageDefaultData(val videoInfoList: List<VideoInfo>, var selectPos:Int,val hasMore:Boolean,val token:String?)
