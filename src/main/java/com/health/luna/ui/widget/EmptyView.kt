/*
 * Builds a centred vertical column in code from an icon, a title and a refresh label. The
 * constructor sets their defaults, and the setters change them afterwards. Subclasses choose other
 * defaults by passing their own icon and title resources to this constructor. The refresh label
 * starts hidden until setRefreshVisible or setOnRefreshListener shows it.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.appsky.calendar.periodtracker.R
import com.ui.basers.widget.BoldTextView
import com.ui.basers.widget.ThinTextView

/** A page state with an icon, a title and a refresh button. */
open class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    icon: Int = R.drawable.svg_aianalysic_no_null,
    title: Int = R.string.App_NoData1,
) : LinearLayout(context, attrs) {
    private val ivIcon = ImageView(context).apply { setImageResource(icon) }
    private val tvTitle = ThinTextView(context).apply { setText(title) }
    private val tvRefresh = BoldTextView(context).apply {
        setText(R.string.App_Refresh)
        // Hidden by default, so a page with no refresh action shows no button.
        isVisible = false
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(ivIcon)
        addView(tvTitle)
        addView(tvRefresh)
    }

    /**
     * Keeps any tint and size set by the four-argument overload.
     */
    fun setIcon(res: Int) = ivIcon.setImageResource(res)

    /** Shows res tinted with tint (untinted when null), width x height pixels large. */
    fun setIcon(res: Int, tint: Int?, width: Int, height: Int) {
        ivIcon.setImageResource(res)
        ivIcon.imageTintList = tint?.let { ColorStateList.valueOf(it) }
        // Reuses the params that addView gave the icon in init, so they are not null here;
        // assigning them back makes the view lay out again.
        ivIcon.layoutParams = ivIcon.layoutParams.apply {
            this.width = width
            this.height = height
        }
    }

    fun setTitle(title: CharSequence) {
        tvTitle.text = title
    }

    fun setTitleVisible(visible: Boolean) {
        tvTitle.isVisible = visible
    }

    fun setRefreshText(text: CharSequence) {
        tvRefresh.text = text
    }

    fun setRefreshVisible(visible: Boolean) {
        tvRefresh.isVisible = visible
    }

    /** Shows the refresh button and calls [listener] when it is tapped. */
    fun setOnRefreshListener(listener: () -> Unit) {
        tvRefresh.isVisible = true
        // The listener runs on each tap, and a later call replaces it.
        tvRefresh.setOnClickListener { listener() }
    }
}
