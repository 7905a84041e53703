/*
 * Shows a list of strings as tags in a flow layout and passes the tapped tag's text to itemClick.
 */
package com.health.luna.business.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.appsky.calendar.periodtracker.R
import com.health.luna.databinding.ItemSearchRecordBinding
import com.health.luna.databinding.LayoutSearchRecordBinding
import click.bindClick
import com.zhy.view.flowlayout.TagAdapter

class SearchRecordView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0) {

    /**
     * Must run before the binding initialiser below, which binds the inflated children.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_search_record, this)
    }

    val binding = LayoutSearchRecordBinding.bind(this)

    var itemClick: ((String) -> Unit)? = null

    /**
     * Each call makes the view visible and replaces the adapter, even when the list is empty.
     */
    fun setData(textList: List<String>) {
        this.visibility = VISIBLE
        binding.flowLayout.setAdapter(SearchRecordAdapter(textList, this))
    }

    class SearchRecordAdapter(list: List<String>, private val view: SearchRecordView) : TagAdapter<String>(list) {
        override fun createItemView(data: String): View {
            // Inflates without attaching; the flow layout is passed only for layout parameters.
            val inflate = ItemSearchRecordBinding.inflate(LayoutInflater.from(view.context), view.binding.flowLayout, false)
            inflate.tvLabel.text = data
            // itemClick is read at tap time, so it may be set after setData.
            inflate.tvLabel.bindClick { view.itemClick?.invoke(data) }
            return inflate.root
        }
    }

    /**
     * Wraps an optional callback as a view click function; a null callback does nothing.
     */
    class DeleteClick(private val callback: (() -> Unit)?) : (View) -> Unit {
        override fun invoke(v: View) {
            callback?.invoke()
        }
    }

}
