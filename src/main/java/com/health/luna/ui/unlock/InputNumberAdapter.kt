/*
 * Feeds a RecyclerView keypad: each InputNumberBean in items becomes one cell showing either a
 * digit or an icon, and tapping a cell passes its bean to listener. Callers fill items and assign
 * listener, and the adapter itself never tells RecyclerView that items changed.
 */
package com.health.luna.ui.unlock

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R

class InputNumberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declared as Any, but every entry must be an InputNumberBean, because onBindViewHolder casts
     * each one and would throw otherwise.
     */
    val items: ArrayList<Any> = arrayListOf()

    var listener: OnItemClickListener? = null

    class NumberViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvContent: TextView = itemView.findViewById(R.id.tv_content)
        val ivContent: ImageView = itemView.findViewById(R.id.iv_content)
        val rlContainer: RelativeLayout = itemView.findViewById(R.id.rl_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_input_number, parent, false)
        return NumberViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as NumberViewHolder
        val item = items[position] as InputNumberBean
        when(item.type) {
            0 -> {
                viewHolder.ivContent.visibility = View.GONE
                viewHolder.tvContent.visibility = View.VISIBLE
                // toString is needed because passing the Int straight to setText would be read as
                // a string resource id, so content 7 must become "7".
                viewHolder.tvContent.text = item.content.toString()
            }
            1 -> {
                viewHolder.ivContent.visibility = View.VISIBLE
                viewHolder.tvContent.visibility = View.GONE
                item.resId?.let { viewHolder.ivContent.setImageResource(it) }
            }
            else -> {
                // Any other type yields a blank but still clickable cell; every branch sets both
                // visibilities because a recycled holder keeps its earlier state.
                viewHolder.ivContent.visibility = View.GONE
                viewHolder.tvContent.visibility = View.GONE
            }
        }

        // The listener is replaced on every bind, so a recycled holder reports the bean now at its
        // position rather than the one bound before.
        viewHolder.rlContainer.setOnClickListener {
            listener?.onItemClick(item)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    data class InputNumberBean(
        val type: Int,  // 0-类型number  1-类型delete
        val content: Int,
        val resId: Int?
    )

    interface OnItemClickListener{
        fun onItemClick(bean: InputNumberBean)
    }
}
