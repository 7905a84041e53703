package app.track.model

/** The permission_status report: notifications, exact alarms and full-screen intents, each 1 (allowed) or 0. */
data class PermissionStatusRequest(
    val push: Int,
    val alarm: Int,
    val fullScreen: Int
)
