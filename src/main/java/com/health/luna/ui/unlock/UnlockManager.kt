/*
 * Holds the process-wide unlocked flag and reads the stored "KEY_PIN_CODE_INFO" PinCode, returning
 * an empty PinCode when none is saved.
 */
package com.health.luna.ui.unlock

import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.model.PinCode
import util.MmkvStore

object UnlockManager {

    /**
     * 用于标识是否解锁
     */
    var unlocked = false


    fun getPinInfo() : PinCode {
        return MmkvStore.getObject("KEY_PIN_CODE_INFO", object : TypeToken<PinCode>() {}, true) { PinCode("", "") }
    }

}
