/*
 * Lists nutritional compositions as rows with a localized name and a value plus its unit,
 * separated by dividers. Each name comes from a string resource id, and each value is formatted to
 * two decimals.
 */
package com.health.luna.business.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.NutritionalComposition
import app.ui.widget.UnitConverter

class NutritionAdapter(val compositions: ArrayList<NutritionalComposition>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return compositions.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        with(compositions[position]) {
            // nameId is used as a string resource id and resolved through the row view's context.
            holder.nameView.text = holder.nameView.context.getString(nameId)
            holder.kcalView.text = UnitConverter.formatDecimal(value, 2) + unit
            // The divider is hidden under the last row
            holder.lineView.visibility = if (position == compositions.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recipe_nutrition, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(com.tradplus.crosspro.R.id.tv_name)
        val kcalView = itemView.findViewById<TextView>(R.id.tv_kcal)
        val lineView = itemView.findViewById<View>(R.id.view_line)
    }
}
