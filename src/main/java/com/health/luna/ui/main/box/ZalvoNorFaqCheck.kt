/*
 * Starts a ZalvoNor FAQ load on a new repository and ignores its callback.
 */
package com.health.luna.ui.main.box

import com.health.luna.business.sleep.zalvonor.ZalvoNorRepository

suspend fun checkZalvoNorFaqData() {
    ZalvoNorRepository().loadFaqData {}
}
