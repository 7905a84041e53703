/*
 * Registers itself with the given KeyboardStateHelper during construction, so the helper holds a
 * reference to it from then on. Its onKeyboardChanged does nothing, whatever height or visibility
 * arrives.
 */
package app.zalvonor.ui

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText
import com.health.luna.ui.aidoctor.view.KeyboardStateHelper

/**
 * Ai 分析师键盘状态监听器：构造时注册到 KeyboardStateHelper，状态变化时不做处理。
 */
class KeyboardHeightListener(
    val context: Context,
    keyboardStateHelper: KeyboardStateHelper,
    editText: AppCompatEditText
) : KeyboardStateHelper.KeyboardListener {

    init {
        keyboardStateHelper.addListener(this)
    }

    override fun onKeyboardChanged(
        keyboardHeight: Int,
        isVisible: Boolean
    ) {
    }
}
