package com.health.luna.business.article.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import androidx.core.content.ContextCompat
import com.appsky.calendar.periodtracker.R

object BitmapUtil {
    /**
     * The pregnancy-day page's header background, as wide as the screen and as high as it is wide:
     * the pregnancy colour fading to white downwards (res/ holds no picture for it).
     */
    fun getPregnantDayBackgroundBitmap(context: Context): Bitmap {
        val size = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint().apply {
            shader = LinearGradient(
                0f, 0f, 0f, size.toFloat(),
                ContextCompat.getColor(context, R.color.color_pr_easy_pregnancy), Color.WHITE, Shader.TileMode.CLAMP
            )
        }
        Canvas(bitmap).drawRect(0f, 0f, size.toFloat(), size.toFloat(), paint)
        return bitmap
    }
}
