/*
 * Sets the panel's inputText value to the given text when run, so the update can be posted to run
 * later.
 */
package app.zalvonor.ui

import com.health.luna.business.sleep.zalvonor.view.ZalvoNorInputPanel

/**
 * 把文本设置到输入面板的任务。
 */
class ZalvoNorTextRunnable(
    private val panel: ZalvoNorInputPanel,
    private val text: String
) : Runnable {
    override fun run() {
        panel.ui.inputText.value = text
    }
}
