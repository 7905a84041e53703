/*
 * Shows each Food of a recipe as a row with its description, an optional amount in a matching
 * unit, and its energy. Both numbers are scaled by the food's own value, rounded to two places
 * through UnitConverter and joined with their unit text.
 */
package com.health.luna.business.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.Food
import app.ui.widget.UnitConverter

class MaterialAdapter(val foods: ArrayList<Food>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return foods.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ItemViewHolder
        with(foods[position]) {
            holder.nameView.text = foodItems.description
            // Keeps the units whose index equals unitIndex. Only the first match is used, and if
            // nothing matches, the amount line is hidden.
            val units = foodItems.units.filter { unit -> unit.index == unitIndex }
            if (units.isNotEmpty()) {
                // Visibility is set in both branches because holders are reused, and a row hidden
                // for one food would otherwise stay hidden for the next.
                holder.amountView.visibility = View.VISIBLE
                // For example, a unit value of 30 and a food value of 2 give 60 before rounding.
                val amount = UnitConverter.roundTo(units.first().value * value, 2)
                holder.amountView.text = UnitConverter.formatDecimal(amount, 2) + units.first().unit
            } else {
                holder.amountView.visibility = View.GONE
            }
            // Energy is scaled the same way: 52 times a value of 1.5 gives 78. It is shown even
            // when no unit matched.
            val kcal = foodItems.nutritionalContents.energy.value
            val kcalValue = UnitConverter.roundTo(value * kcal, 2)
            val format = UnitConverter.formatDecimal(kcalValue, 2) + foodItems.nutritionalContents.energy.unit
            holder.kcalView.text = format
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recipe_material, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView = itemView.findViewById<TextView>(com.tradplus.crosspro.R.id.tv_name)
        val kcalView = itemView.findViewById<TextView>(R.id.tv_kcal)
        val amountView = itemView.findViewById<TextView>(R.id.tv_amount)
    }
}
