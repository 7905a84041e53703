/*
 * Shows a no-network message, an error icon and a retry button inflated into this constraint
 * layout. The message text, the icon and whether the button shows are read from styled XML
 * attributes once, at construction. Public setters change the text, the button label and the
 * button visibility at runtime.
 */
package com.health.luna.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.appsky.calendar.periodtracker.R.styleable
import com.health.luna.databinding.LayoutNoNetBinding

class NetErrorView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated views become children of this view. This initializer
     * runs before init because Kotlin runs initializers in declaration order, so binding is ready
     * there.
     */
    val binding =
        LayoutNoNetBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(
            attributeSet,
            styleable.CustomNetErrorView,
            defStyleAttr,
            0
        )

        // Attribute indices: 0 = content text, 1 = error drawable, 2 = show retry button
        binding.tvNoNetTips.text =
            typedArray.getString(0)
                ?: resources.getString(R.string.App_NoNetWork)
        // When the attribute is absent, the retry button defaults to visible.
        binding.tvRefresh.visibility = if (typedArray.getBoolean(
                2,
                true
            )
        ) View.VISIBLE else View.GONE
        // Without this attribute, the icon set in the inflated layout stays.
        typedArray.getDrawable(1)?.let {
            binding.ivErrorIc.setImageDrawable(it)
        }
        // The TypedArray must not be read after recycle, so all attribute reads come before this.
        typedArray.recycle()
    }

    fun setOnRefreshListener(onRefresh: (() -> Unit)?) {
        // Registering a listener always shows the button, even if the XML attribute hid it.
        binding.tvRefresh.visibility = View.VISIBLE
        binding.tvRefresh.bindClick {
            // With a null callback, the button still shows and accepts clicks but does nothing.
            onRefresh?.invoke()
        }
    }

    fun setButtonText(text: String) {
        binding.tvRefresh.text = text
    }

    fun setContent(text: String) {
        binding.tvNoNetTips.text = text
    }

    fun setRefreshShow(show: Boolean) {
        binding.tvRefresh.visibility = if (show) View.VISIBLE else View.GONE
    }
}
