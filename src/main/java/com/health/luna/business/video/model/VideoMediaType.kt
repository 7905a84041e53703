/*
 * Two constants; their ordinals follow declaration order, FOLLOW 0 and BLACK 1.
 */
package com.health.luna.business.video.model

enum class VideoMediaType {
    FOLLOW,
    BLACK
}
