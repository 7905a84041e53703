package app.track.model

/**
 * 埋点用户信息：名称、状态与更新时间。
 */
data class EventUserInfo(
    val name: String,
    var status: String,
    var updateTime: Long
)
