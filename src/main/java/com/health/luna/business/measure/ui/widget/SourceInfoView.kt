/*
 * A widget that shows a source link and opens it in another app when tapped. The layout is
 * inflated and bound once at construction. It shows no link text and has no click handling until
 * setup is called with a URL.
 */
package com.health.luna.business.measure.ui.widget

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.LayoutSourceInfoBinding
import click.bindClick as onClick
class SourceInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding: LayoutSourceInfoBinding

    init {
        // With this view as the parent and attachToRoot true, the inflated children are added
        // directly to this view.
        LayoutInflater.from(context).inflate(R.layout.layout_source_info, this)
        binding = LayoutSourceInfoBinding.bind(this)
    }

    fun setup(sourceUrl: String) {
        // binding.root is this view, so an empty URL hides the whole widget.
        binding.root.visibility = if (TextUtils.isEmpty(sourceUrl)) View.GONE else View.VISIBLE
        binding.sourceText.text = sourceUrl
        binding.sourceText.onClick {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(sourceUrl)
            context.startActivity(intent)
        }
    }
}
