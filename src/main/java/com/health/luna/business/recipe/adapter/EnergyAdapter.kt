/*
 * Binds a list of EnergyInfo entries to rows inflated from item_recipe_energy, each with a colored
 * dot, a name, a proportion and a weight. RecyclerView calls onCreateViewHolder to build a row and
 * onBindViewHolder to fill it, and the list is only read here.
 */
package com.health.luna.business.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.recipe.model.EnergyInfo

class EnergyAdapter(val energyItems: ArrayList<EnergyInfo>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return energyItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always returns an ItemViewHolder.
        holder as ItemViewHolder
        with(energyItems[position]) {
            // colorId is passed straight to setBackgroundColor, so it is used as a color value,
            // not looked up as a resource.
            holder.dotView.setBackgroundColor(colorId)
            holder.nameView.text = name
            holder.proportionView.text = proportion
            holder.weightView.text = weight
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recipe_energy, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dotView = itemView.findViewById<AppCompatImageView>(R.id.iv_dot)
        val nameView = itemView.findViewById<TextView>(com.tradplus.crosspro.R.id.tv_name)
        val proportionView = itemView.findViewById<TextView>(R.id.tv_proportion)
        val weightView = itemView.findViewById<TextView>(R.id.tv_weight)
    }
}
