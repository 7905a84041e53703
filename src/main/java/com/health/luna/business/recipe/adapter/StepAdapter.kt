/*
 * Shows each recipe Step as a single text row from item_step, filled with the step's describe
 * text.
 */
package com.health.luna.business.recipe.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.health.luna.network.entity.resp.Step

class StepAdapter(val steps: ArrayList<Step>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return steps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates ItemViewHolder.
        holder as ItemViewHolder
        with(steps[position]) {
            holder.stepView.text = describe
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_step, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once when the row is created, so binding only sets text on this
         * cached view.
         */
        val stepView = itemView.findViewById<TextView>(R.id.tv_step)
    }
}
