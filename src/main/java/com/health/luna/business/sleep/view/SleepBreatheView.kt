/*
 * Shows a horizontal row of breathing exercises. The constructor inflates the layout, sets up the
 * list and its click handlers, and attach starts loading items on the IO dispatcher inside the
 * owner's lifecycle scope. A tap on an item with a non-null type opens BreatheReadyActivity for
 * that type. An item without a type gets only the base adapter's binding and does nothing when
 * tapped.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.breath.ui.BreatheReadyActivity
import com.health.luna.business.sleep.record.BreatheFragment
import com.health.luna.databinding.LayoutBreatheSleepBinding
import com.health.luna.model.DataType
import com.health.luna.ui.adapter.BaseDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Row of breathing exercises on the wake-up landing page; a tap starts the exercise.
 */
class SleepBreatheView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    class BreatheAdapter : BaseDataAdapter<BreatheFragment.MultiItem>() {
        init {
            // Only the DataType.Data view type is mapped to a layout, so items must report that
            // type to get the breathe card.
            addItemType(DataType.Data.ordinal, R.layout.item_breathe_introduction_sleep)
        }

        override fun getPlaceId(adData: BreatheFragment.MultiItem) = adData.placeId

        override fun convert(holder: BaseViewHolder, item: BreatheFragment.MultiItem) {
            // The base binding runs first. A null type then stops before the image and name are
            // set.
            super.convert(holder, item)
            val type = item.type ?: return
            holder.getView<ImageView>(R.id.iv_breathe_bg).setImageResource(type.bgResId)
            holder.setText(R.id.tv_breathe_name, context.getString(type.nameResId))
        }
    }

    /**
     * Because the layout is inflated with attachToParent true, its views become children of this
     * ConstraintLayout.
     */
    val binding = LayoutBreatheSleepBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter: BreatheAdapter? = BreatheAdapter()

    init {
        binding.rvData.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvData.adapter = adapter
        // The item comes from the adapter that was clicked and is cast to MultiItem, so it must
        // hold MultiItem entries.
        adapter?.setOnItemClickListener { clicked, _, position ->
            (clicked.getItem(position) as BreatheFragment.MultiItem).type?.let {
                BreatheReadyActivity.Launcher.start(context, it)
            }
        }
        binding.tvMore.setOnClickListener(MoreClickAction(this))
    }

    fun attach(owner: LifecycleOwner) {
        // The load is tied to the owner's lifecycleScope and is cancelled when the owner is
        // destroyed. Calling attach twice starts two loads.
        owner.lifecycleScope.launch(Dispatchers.IO) { loadBreatheItems() }
    }
}
