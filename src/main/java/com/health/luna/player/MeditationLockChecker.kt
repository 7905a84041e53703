/*
 * Reports a lock only when the current track's source is a MeditationBarEntity whose lock() is
 * anything other than LockType.SKIP; the runnable is never run here.
 */
package com.health.luna.player

import com.health.luna.model.LockType
import com.health.luna.network.entity.resp.MeditationBarEntity
import lock.ILockCallback

/**
 * 点击锁检查实现。
 * 判断当前播放的冥想是否被锁定，使用PlayerManager.getCurrentMusic()和MeditationBarEntity.lock()来判断。
 */
class MeditationLockChecker : ILockCallback {
    override fun checkLock(runnable: Runnable): Boolean {
        val music = PlayerManager.getCurrentMusic()
        val data = music?.source as? MeditationBarEntity
        return data != null && data.lock() != LockType.SKIP
    }
}
