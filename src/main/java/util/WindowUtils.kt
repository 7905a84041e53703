package util

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

object WindowUtils {

    /**
     * Dark status-bar icons for a light page when [isLightTheme], light icons otherwise.
     */
    fun setLightStatusBar(window: Window, isLightTheme: Boolean) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars =
            isLightTheme
    }

    /**
     * Lets the page draw under a transparent status bar; callers keep their header clear of it
     * with WindowInsetsHelper.applyStatusBarMargin.
     */
    fun setupWindow(window: Window) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
