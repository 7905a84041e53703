package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale

object DeviceUtils {

fun getBrand(): String {
    // A null BRAND becomes "". Trimming with <= ' ' also drops control characters.
    var brand = Build.BRAND?.trim { it <= ' ' } ?: ""// 获取原始品牌名并去除首尾空格
    // The regex \s* removes all whitespace, including inner spaces.
    brand = brand.replace("\\s*".toRegex(), "") // 彻底删除所有空格（包括中间的空格）
    brand = brand.trim { it <= ' ' } // 再次去除可能残留的首尾空格（防御性处理）
    return brand.lowercase(Locale.getDefault()) // 转为小写（可选，方便后续比较）
}

fun getOppoRomVersion(): Int {
    var ret: String? = null
    var reader: BufferedReader? = null
    var p: Process? = null
    try {
        p = Runtime.getRuntime().exec("getprop ro.build.version.opporom")
        reader = BufferedReader(InputStreamReader(p.inputStream), 1024)
        ret = reader.readLine()
    } catch (ex: IOException) {
    } finally {
        if (reader != null) {
            try {
                reader.close()
            } catch (ex: IOException) {
            }
        }
        p?.destroy()
    }
    if (ret != null) {
        try {
            // The number after the leading letter, up to the first dot, so "V7.1" gives 7 and
            // "V11.1" gives 11. Empty, short or non-digit values return -1.
            return ret.substring(1).substringBefore('.').toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return -1
}

var cachedFlag: Boolean? = null

/**
 * 打开应用商店的方法
 *
 * @param context 上下文
 */
fun openAppStore(context: Context?) {
    if (context == null) return

    try {
        // 尝试打开应用商店
        val packageName = context.packageName
        val url = "market://details?id=$packageName"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        // NEW_TASK is needed when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    } catch (e: Exception) {
        try {
            // 如果无法打开应用商店，尝试用浏览器打开
            val packageName = context.packageName
            val url = "https://play.google.com/store/apps/details?id=$packageName"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // This targets one browser component. If it is absent, any app that handles the URL is used.
            intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e3: ActivityNotFoundException) {
                intent.component = null
                context.startActivity(intent)
            }
        } catch (e2: Exception) {
            // 静默处理异常，不抛出
        }
    }
}
}
