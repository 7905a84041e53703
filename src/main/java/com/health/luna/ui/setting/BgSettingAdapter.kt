/*
 * Supplies the gallery pages for BgSettingActivity. Each page shows one drawable from items and is
 * tagged with its position. A page shows the selection highlight only when its position equals the
 * one given at construction. The activity fills items after creating this adapter, calls
 * notifyDataSetChanged, and later moves the highlight itself by finding pages through these tags.
 */
package com.health.luna.ui.setting

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.appsky.calendar.periodtracker.R
import com.health.luna.ui.widget.gallery.GalleryPagerAdapter

class BgSettingAdapter(val context: Context, val selectedPosition: Int) : GalleryPagerAdapter() {
    val items = ArrayList<Int>()

    override fun createItemView(position: Int, convertView: View?): View {
        // A recycled convertView may carry old state, so every visibility below is set in both
        // branches.
        val itemView = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_bg_setting, null)

        itemView.tag = position
        // Positions outside the list fall back to the first drawable.
        val item = items.getOrElse(position) { items[0] }
        val cover = itemView.findViewById<ImageView>(R.id.iv_cover)
        cover.setImageResource(item)
        if (selectedPosition == position) {
            itemView.findViewById<ImageView>(R.id.iv_bg).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_right).visibility = View.VISIBLE
        } else {
            itemView.findViewById<ImageView>(R.id.iv_bg).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.iv_right).visibility = View.GONE
        }
        // The VIP badge is hidden only at position 0, matching the activity's rule that only
        // position 0 can be saved without VIP.
        if (position == 0) {
            itemView.findViewById<TextView>(R.id.tv_vip).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tv_vip).visibility = View.VISIBLE
        }
        return itemView
    }

    override fun getCount(): Int {
        return items.size
    }
}
