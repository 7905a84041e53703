/*
 * Shows a list of menu rows, each built from a title string resource and an icon resource, and
 * passes row taps to an optional listener. onCreateViewHolder inflates one row layout, and the
 * holder looks up its views once. onBindViewHolder fills those views from itemList, shows the hint
 * and red dot only on the update row, and hides the divider under the last row. Listeners get the
 * tapped row's string resource id, so callers compare it against R.string constants.
 */
package com.health.luna.ui.main.me.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import click.bindClick as clicks
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.main.me.model.MineItem

class MineAdapter(var itemList: ArrayList<MineItem>) :
    RecyclerView.Adapter<MineAdapter.ItemViewHolder>() {
    var itemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_mine_item, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]
        // item.name is a string resource id, not text, and is resolved here against the row's
        // context.
        holder.titleView.text = holder.itemView.context.getString(item.name)
        val res = item.resId
        holder.iconView.setImageResource(res)
        // The click handler is set again on every bind, so a recycled holder reports the item now
        // at its position.
        holder.itemView.clicks {
            itemClickListener?.onItemClick(item.name)
        }
        holder.hintView.run {
            if (item.name == R.string.App_update) {
                visibility = View.VISIBLE
                text = "2.11.2"
                holder.redDot.visibility = if (item.isShowRed) View.VISIBLE else View.GONE
            } else {
                visibility = View.GONE
                holder.redDot.visibility = View.GONE
            }
        }
        // Example: with 5 items, position 4 gives 5 == itemCount, so only the last row hides its
        // divider.
        val showDivider = position + 1 != itemCount
        holder.dividerView.visibility = if (showDivider) View.VISIBLE else View.GONE
    }


    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_item)
        val hintView: TextView = itemView.findViewById(R.id.tv_hint)
        val iconView: AppCompatImageView = itemView.findViewById(R.id.iv_img)
        val redDot: AppCompatImageView = itemView.findViewById(R.id.iv_red)
        val dividerView: View = itemView.findViewById(R.id.view_line)
    }

    interface OnItemClickListener {
        fun onItemClick(name: Int)
    }


}
