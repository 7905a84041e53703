/*
 * Hosts CalendarFragment in a full-screen activity with a transparent status bar. initData removes
 * any fragment left under the CALENDAR_FRAGMENT tag, then replaces R.id.content with a new
 * instance. The network-state and view-ready hooks do nothing.
 */
package com.health.luna.ui.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.commit
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityCalendarBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.calendar.CalendarFragment

class CalendarActivity : BaseActivity<BaseViewModel>()  {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /* -------------------------------- override start  -------------------------------- */
    override fun getLayoutView(): View {
        return ActivityCalendarBinding.inflate(layoutInflater).root
    }

    override fun observeNetworkState() {
    }

    override fun onViewReady() {
    }

    override fun initData(bundle: Bundle?) {
        // 1. 安全查找并移除旧 Fragment（关键！）
        supportFragmentManager.findFragmentByTag("CALENDAR_FRAGMENT")?.let { oldFragment ->
            supportFragmentManager.beginTransaction()
                .remove(oldFragment)
                .commitNow()  // 立即执行移除，避免冲突
        }

        // 2. 添加新 Fragment（replace 会自动处理移除，更安全）
        supportFragmentManager.commit {
            // Uses the same tag that is searched for above, so a later initData call finds and
            // removes this instance.
            replace(R.id.content, CalendarFragment(), "CALENDAR_FRAGMENT")
            setReorderingAllowed(true)  // 确保动画/生命周期顺序正确
        }
    }

    /* -------------------------------- override end  -------------------------------- */
    override fun onCreate(bundle: Bundle?) {
        // These flags let content lay out behind the status bar, which is then cleared to
        // transparent. They are applied before super.onCreate runs.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(bundle)
    }

    override fun onResume() {
        super.onResume()
    }
}
