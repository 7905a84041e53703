/*
 * Shows a music list screen: the toolbar gets a fixed title, a fixed color and no elevation, and a
 * SleepMusicListFragment given the PRENATAL category is placed into flyContainer. Pressing Back
 * finishes the screen. Before that, a CalendarEvent is posted through the application-scope view
 * model when the launching intent marked the screen as opened from home.
 */
package com.health.luna.ui.music

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.event.CalendarEvent
import com.appsky.calendar.periodtracker.R
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.databinding.ActivityMusicListBinding
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.base.ToolbarActivity
import com.health.luna.ui.calendar.widget.CalendarHelper
import com.health.luna.business.sleep.aids.SleepMusicListFragment

/**
 * Screen with a toolbar that hosts one SleepMusicListFragment, always for the PRENATAL category.
 */
class MusicListActivity : ToolbarActivity<BaseViewModel>() {

    /**
     * Read once from the launching intent on first access, and false when the extra is absent.
     */
    private val isFromHome :Boolean by lazy {
        intent.getBooleanExtra(EXTRA_KEY_FROM_HOME, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val categoryTitle = getString(R.string.App_Music)

        setToolbarTitle(categoryTitle)
        setToolbarColor(ContextCompat.getColor(this, R.color.c1_1))
        setToolbarElevation(0f)

        // Replace rather than add, so a repeated initView swaps out whatever is already in
        // flyContainer instead of stacking a second list fragment. commitAllowingStateLoss lets
        // the commit go through even after state has been saved.
        supportFragmentManager.beginTransaction().apply {
            val category = MusicCategory.PRENATAL
            val fragment = SleepMusicListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("category", category)
                }
            }
            replace(R.id.flyContainer, fragment)
            commitAllowingStateLoss()
        }
    }

    override fun getContentView(): View = binding.root
    override fun getToolbarColor(): Int = R.color.c1_1
    /**
     * The event is posted only for launches from home, and finish() runs after the default back
     * handling in either case.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (isFromHome) {
            CalendarHelper.postEvent(
                CalendarEvent::class.java,
                "T::class.java.name",
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel(),
                CalendarEvent(7)
            )
        }
        finish()
    }

    private lateinit var binding: ActivityMusicListBinding

    /**
     * The binding is created here, and getContentView returns binding.root, so nothing may read
     * the lateinit field before this has run.
     */
    override fun getLayoutView(): View {
        binding = ActivityMusicListBinding.inflate(layoutInflater)
        return super.getLayoutView()
    }
    companion object{
        private const val EXTRA_KEY_FROM_HOME = "extra_key_from_home"
    }
}
