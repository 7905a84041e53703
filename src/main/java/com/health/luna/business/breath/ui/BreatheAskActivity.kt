/*
 * Shows a static breathing prompt screen with four bulleted strings and reports back to the
 * launching activity how it was closed. The start button finishes with RESULT_OK and an extra. The
 * back icon finishes without setting a result, so the caller gets the default cancelled result.
 */
package com.health.luna.business.breath.ui

import android.view.WindowManager
import util.WindowInsetsHelper
import android.content.Intent
import android.os.Bundle
import android.view.View
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ActivityBreatheAskBinding
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import util.WindowInsetsHelper.applyStatusBarMargin

class BreatheAskActivity() : BaseActivity<BaseViewModel>() {
    private lateinit var binding: ActivityBreatheAskBinding
    override fun isAnswerPage(): Boolean {
        return true
    }

    /**
     * Uses binding, which getLayoutView assigns, so the layout must be inflated before this runs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        WindowInsetsHelper.setFullScreen(this)
        applyStatusBarMargin(0, binding.ivBack)
        binding.ivBack.bindClick {
            finish()
        }
        binding.tvStart.bindClick {
            val intent = Intent().apply {
                // The caller can read "KEY_FINISH" = 1001 from the result intent to tell a start
                // tap apart from other exits.
                putExtra("KEY_FINISH", 1001)
            }
            setResult(RESULT_OK, intent)
            finish()
        }
        // Each line gets a "· " prefix and a trailing newline, so the text ends with an empty line
        // after the fourth item.
        val goodBuilder = buildString {
            append("· ${getString(R.string.App_Meditation_38)}\n")
            append("· ${getString(R.string.App_Meditation_39)}\n")
            append("· ${getString(R.string.App_Meditation_40)}\n")
            append("· ${getString(R.string.App_Meditation_41)}\n")
        }
        binding.tvGood.text = goodBuilder
    }

    override fun getLayoutView(): View {
        binding = ActivityBreatheAskBinding.inflate(layoutInflater)
        return binding.root
    }
}
