/*
 * Shows a toast for selection-limit types 4, 5 and 12 and returns true for them. Any other type
 * returns false and shows nothing.
 */
package app.picker

import android.content.Context
import pickerconfig.MediaLoaderConfig
import pickerlistener.SelectLimitInterceptor
import pickerutil.ToastHelper

class SelectionLimitToaster : SelectLimitInterceptor {
    override fun showLimitMessage(context: Context, config: MediaLoaderConfig, type: Int): Boolean {
        // 4: 超过最大数量 5: 低于最小数量 12: 音频低于最小数量
        when (type) {
            4 -> {
                // The count comes from config.maxSelectNum. For example, a limit of 9 puts 9 into
                // the message.
                ToastHelper.show(context, "图片最多选择" + config.maxSelectNum + "张")
                return true
            }

            5 -> {
                ToastHelper.show(context, "图片最少不能低于${config.minSelectNum}张")
                return true
            }

            12 -> {
                ToastHelper.show(context, "音频最少不能低于0个")
                return true
            }

            else -> return false
        }
    }
}
