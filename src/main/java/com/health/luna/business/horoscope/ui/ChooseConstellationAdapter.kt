/*
 * Shows constellation cards in a RecyclerView and keeps a single selection. Each card is styled
 * from its bean's isSelect flag. Tapping a card that is not selected clears every flag, marks that
 * bean, redraws the list and reports the bean to the listener. Tapping the card that is already
 * selected does nothing. Callers fill items directly and must notify the adapter themselves.
 */
package com.health.luna.business.horoscope.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.horoscope.model.ConstellationBean
import click.bindClick as click
class ChooseConstellationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers change this list directly, and the adapter does not notify itself when it changes.
     */
    val items = ArrayList<ConstellationBean>()
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_constellation, parent, false)
        return ChooseConstellationViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        (holder as ChooseConstellationViewHolder).run {
            titleView.text = data.getConstellationName()
            dateView.text = data.getConstellationDate()
            iconView.setImageResource(data.getConstellationIcon())
            // Both branches set the background and both text colors because holders are recycled.
            // A branch that left one unset would keep the previous card's style.
            if (data.isSelect) {
                containerView.setBackgroundResource(R.drawable.bg_dialog_choose_constellation_item_bg_select)
                titleView.setTextColor(itemView.context.getColor(R.color.c5))
                dateView.setTextColor(itemView.context.getColor(R.color.c5))
            } else {
                containerView.setBackgroundResource(R.drawable.bg_dialog_choose_constellation_item_bg_normal)
                titleView.setTextColor(itemView.context.getColor(R.color.t1))
                dateView.setTextColor(itemView.context.getColor(R.color.t2))
            }
            // The click handler is set again on every bind, so it always captures the bean now
            // bound to this holder.
            itemView.click {
                if (!data.isSelect) {
                    items.forEach { it.isSelect = false }
                    data.isSelect = true
                    // A full refresh is used so that both the card losing the selection and the
                    // card gaining it are redrawn.
                    notifyDataSetChanged()
                    listener?.onItemClick(data)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ChooseConstellationViewHolder(item: View) : RecyclerView.ViewHolder(item) {
        val titleView = item.findViewById<TextView>(R.id.tvConstellationName)
        val dateView = item.findViewById<TextView>(R.id.tvDate)
        val iconView = item.findViewById<ImageView>(R.id.ivConstellation)
        val containerView = item.findViewById<LinearLayoutCompat>(R.id.llyConstellation)
    }

    interface OnItemClickListener {
        fun onItemClick(bean: ConstellationBean)
    }
}
