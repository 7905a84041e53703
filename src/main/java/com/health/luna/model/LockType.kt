/*
 * Describes how content is locked and resolves each lock's icon and background drawables. Each
 * LockType carries an icon resource id and an optional background. The extension functions choose
 * backgrounds by lock kind and by the default locale's layout direction, using the _rtl variants
 * for right-to-left locales. Icons are loaded through the application context.
 */
package com.health.luna.model

import com.appsky.calendar.periodtracker.R
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

/**
 * 内容的类型
 * [SKIP] == 跳过
 * [AD] == 需要激励广告
 * [VIP] == 需要会员
 */

enum class LockType(val resId: Int, val background: Int? = null) {
    /**
     * No constant passes a background, so background is null everywhere and the background
     * functions return null for SKIP.
     */
    SKIP(0),
    VIP(R.drawable.vip),
    AD(R.drawable.svg_icon_lock)
}

/**
 * Direction is read from the default locale on every call. For example, an Arabic locale picks
 * bg_lock for AD in its _rtl form.
 */
fun LockType.getBackgroundRes(): Int? {
    return when (this) {
        LockType.VIP -> {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
                R.drawable.bg_vip_lock
            } else {
                R.drawable.bg_vip_lock_rtl
            }
        }
        LockType.AD -> {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
                R.drawable.bg_lock
            } else {
                R.drawable.bg_lock_rtl
            }
        }
        else -> background
    }
}

/**
 * VIP returns its drawable unchanged. AD mutates its drawable before tinting it white, so other
 * users of the same resource are not recolored. SKIP returns null without loading id 0.
 */
fun LockType.getIconSleep(): Drawable? {
    return when {
        this == LockType.VIP -> {
            Utils.getApp().getDrawable(resId)
        }
        this == LockType.AD -> {
            Utils.getApp().getDrawable(resId)?.mutate()?.also {
                it.setColorFilter(Utils.getApp().getColor(R.color.white), PorterDuff.Mode.SRC_IN)
            }
        }
        else -> null
    }
}

/**
 * Works like getBackgroundRes, except AD uses the _sleep background variants. The VIP backgrounds
 * are identical in both functions.
 */
fun LockType.getSleepBackgroundRes(): Int? {
    return when (this) {
        LockType.VIP -> {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
                R.drawable.bg_vip_lock
            } else {
                R.drawable.bg_vip_lock_rtl
            }
        }
        LockType.AD -> {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != View.LAYOUT_DIRECTION_RTL) {
                R.drawable.bg_lock_sleep
            } else {
                R.drawable.bg_lock_rtl_sleep
            }
        }
        else -> background
    }
}
