/*
 * Shows an empty or error state for sleep screens: an icon, a message, a refresh action and, in
 * the no-network case, a link to the system wireless settings. The constructor gives the message a
 * sleep_white color and tints the icon white. Each method that sets a new icon clears that tint,
 * so the drawable keeps its own colors. Callers either set each part on its own or use the
 * combined methods, which also show the refresh label and message and attach the click handler.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat

import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.health.luna.databinding.SleepLayoutEmptyBinding

import click.bindClick

class SleepEmptyView : ConstraintLayout {

    /**
     * Created before either constructor body runs, so the tinting in the three-argument
     * constructor can use it; public so callers can reach the views directly.
     */
    val binding = SleepLayoutEmptyBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * Delegates with a default style of zero, so both construction paths apply the same tinting.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Colors are resolved from the application context rather than the view's own context.
        binding.tvContent.setTextColor(ContextCompat.getColor(Utils.getApp().applicationContext, R.color.sleep_white))
        ImageViewCompat.setImageTintList(
            binding.ivIcon,
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    sg.bigo.ads.R.color.white
                )
            )
        )
    }

    fun setIcon(@DrawableRes icon: Int) = binding.ivIcon.run {
        setImageResource(icon)
        imageTintList = null
    }

    fun setContent(text: String) {
        binding.tvContent.text = text
    }

    fun setContentVisible(visible: Boolean) {
        binding.tvContent.isVisible = visible
    }

    fun setRefreshText(text: String) {
        binding.tvRefresh.text = text
    }

    fun setRefreshVisible(visible: Boolean) {
        binding.tvRefresh.isVisible = visible
    }

    /**
     * Sets icon, message and refresh label in one call and shows both text views, clearing the
     * tint as setIcon does. A null onClick still binds a handler that does nothing.
     */
    fun updateIconAndText(@DrawableRes icon: Int, text: String, refreshText: String, onClick: (() -> Unit)?) {
        binding.ivIcon.setImageResource(icon)
        binding.tvContent.text = text
        binding.tvRefresh.isVisible = true
        binding.tvContent.isVisible = true
        binding.ivIcon.imageTintList = null
        binding.tvRefresh.text = refreshText

        binding.tvRefresh.bindClick {
            onClick?.invoke()
        }
    }

    /**
     * Only shows the message and refresh label and sets the handler; icon and texts stay as
     * already set.
     */
    fun refresh(onClick: (() -> Unit)?) {
        binding.tvRefresh.isVisible = true
        binding.tvContent.isVisible = true

        binding.tvRefresh.bindClick {
            onClick?.invoke()
        }
    }

    /**
     * No-network variant: switches to the no-network icon, also shows the settings link, and keeps
     * the current message text.
     */
    fun updateIconAndTextAndGoOpen(refresh: (() -> Unit)?) {
        binding.ivIcon.setImageResource(R.drawable.svg_no_network)
        binding.tvRefresh.isVisible = true
        binding.tvContent.isVisible = true
        binding.tvSetting.isVisible = true
        binding.ivIcon.imageTintList = null

        binding.tvRefresh.bindClick {
            refresh?.invoke()
        }
        // Opens the system wireless settings
        binding.tvSetting.bindClick {
            // The activity is started from the application context rather than an activity, so
            // FLAG_ACTIVITY_NEW_TASK is needed.
            Utils.getApp().startActivity(
                Intent("android.settings.WIRELESS_SETTINGS").setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

}
