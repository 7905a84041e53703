/*
 * Shows and hides a shared LoadingDialog for a dialog fragment or an activity, using the caller's
 * class name as the key. dialogCache keeps one weakly referenced dialog per key and creates a new
 * one when the entry is missing or has been collected. visibilityFlags lets a dismiss cancel a
 * delayed show that is still waiting in its coroutine. dismissLoading clears the flag and removes
 * the cache entry, so the next show builds a fresh dialog.
 */
@file:JvmName("LoadingDialogManager")

package com.ui.basers.ext

import androidx.appcompat.app.AppCompatActivity
import com.health.luna.ui.base.BaseDialogFragment
import com.ui.basers.dialog.LoadingDialog
import scope.ApplicationScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Weak references let a dialog be garbage collected once nothing else holds it; a null get() is
 * treated like a missing entry.
 */
internal val dialogCache = HashMap<String, WeakReference<LoadingDialog>>()
internal val visibilityFlags = HashMap<String, Boolean>()

fun BaseDialogFragment.showLoading() {
    if (activity != null && !activity!!.isFinishing) {
        // 使用类名作为 key
        val tag = javaClass.name

        // 获取或创建 Dialog
        var dialogReference = dialogCache[tag]

        if (dialogReference == null || dialogReference.get() == null) {
            val dialog = LoadingDialog("")
            dialogReference = WeakReference(dialog)
            dialogCache[tag] = dialogReference
        }

        // 确保 Dialog 有效
        val dialog = dialogReference.get()
        if (dialog != null) {
            // 安全显示 Dialog
            dialog.showSafely(parentFragmentManager)
        }
    }
}

/**
 * 显示加载对话框
 *
 * @receiver 需要显示对话框的Activity
 * @param message 对话框显示的消息内容
 * @param delayMillis 延迟显示的时间(毫秒)，默认为0(立即显示)
 */
@JvmOverloads
fun AppCompatActivity.showLoadingExt(message: String = "", delayMillis: Long = 0) {
    // 如果Activity已结束，不显示对话框
    if (isFinishing) {
        return
    }

    // 使用Activity类名作为缓存key
    val tag = javaClass.name

    // 从缓存中获取Dialog或创建新的
    var dialogReference = dialogCache[tag]
    if (dialogReference == null || dialogReference.get() == null) {
        // The message takes effect only when a dialog is created here; a cached dialog keeps the
        // message it was built with.
        val dialog = LoadingDialog(message)
        dialogReference = WeakReference(dialog)
        dialogCache[tag] = dialogReference
    }

    // 处理延迟显示逻辑
    if (delayMillis > 0) {
        // 设置为可见状态
        visibilityFlags[tag] = true

        // 使用协程延迟执行
        val pendingDialog = dialogReference.get()
        // pendingDialog is captured strongly, so the dialog stays reachable for the whole delay.
        // Example: with delayMillis 300 the flag is set to true, and after 300 ms on the main
        // thread the dialog is shown unless the flag became false or the activity finished or was
        // destroyed.
        ApplicationScope.launch {
            delay(delayMillis)

            // 确保在主线程中显示Dialog
            withContext(Dispatchers.Main) {
                // 检查可见性标志
                if (visibilityFlags[tag] == false) {
                    return@withContext
                }

                // 确保Activity仍然有效
                if (!this@showLoadingExt.isFinishing && !this@showLoadingExt.isDestroyed) {
                    pendingDialog?.showSafely(this@showLoadingExt.supportFragmentManager)
                }
            }
        }
    } else {
        // 直接显示Dialog
        dialogReference.get()?.showSafely(supportFragmentManager)
    }
}

/**
 * 隐藏加载对话框
 */
fun BaseDialogFragment.dismissLoading() {
    try {
        // 设置不可见标志
        visibilityFlags[javaClass.name] = false

        // 获取Dialog
        val dialogReference = dialogCache[javaClass.name]
        val dialog = dialogReference?.get()

        // 仅在Dialog可见时使用安全方法隐藏
        if (dialog != null && dialog.isVisible) {
            dialog.dismissSafely()
        }

        // 从缓存中移除
        dialogCache.remove(javaClass.name)
    } catch (e: Exception) {
        // 忽略隐藏过程中的异常
    }
}
