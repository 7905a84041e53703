/*
 * Starts each registered player whose holder is not active, leaving active ones running.
 */
package com.health.luna.player.multiple

/** 启动所有未在播放的播放器 */
internal fun MultipleMediaPlayersHelper.startAllPlayers() {
    players.values.forEach { holder ->
        if (!holder.isActive()) {
            holder.player.start()
        }
    }
}
