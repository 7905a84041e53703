/*
 * Shows meditations in a horizontal row. MeditationAdapter binds each item's cover, name and lock
 * badge. Item clicks go to MeditationClickListener and the "more" text to MeditationMoreClick, and
 * both receive this view. attach records the source and category, then runs
 * MeditationHorViewDataLoader on the IO dispatcher with the requested category, random flag,
 * source and count. CustomLayoutManager sizes each card and SpaceItemDecoration spaces them.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.databinding.LayoutMeditationHorBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.getIconSleep
import com.health.luna.model.getSleepBackgroundRes
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.repository.MeditationRepository.MeditationItem
import com.health.luna.ui.adapter.BaseDataAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.pager.DensityUtils

/**
 * Row of meditations (under the player and on the wake-up landing page); a tap opens the
 * meditation, after an ad or the subscription when it is locked.
 */
class MeditationHorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Source { Player, WakeUpLanding }

    class CustomLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
            // Each card takes 40% of the row, so the next one peeks in.
            lp?.width = ((width - DensityUtils.dpToPx(38)) * 0.4).toInt()
            // Every layout params object is accepted once its width has been set.
            return true
        }
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // The first card gets 16dp on the left and the others 6dp, so neighbours are 12dp
            // apart. The last card gets 16dp on the right, and a single card gets 16dp on both
            // sides.
            outRect.left = if (position == 0) DensityUtils.dpToPx(16) else DensityUtils.dpToPx(6)
            outRect.right = if (position == (parent.adapter?.itemCount ?: 0) - 1) DensityUtils.dpToPx(16) else DensityUtils.dpToPx(6)
        }
    }

    inner class MeditationAdapter : BaseDataAdapter<MeditationItem>() {
        init {
            addItemType(DataType.Data.ordinal, R.layout.item_mediation_sleep)
        }

        // The row holds meditations only, no ad slots.
        override fun getPlaceId(adData: MeditationItem) = ""

        override fun convert(holder: BaseViewHolder, item: MeditationItem) {
            super.convert(holder, item)
            // Items without an entity get only the base adapter's binding.
            val entity = item.entity ?: return
            val cover = holder.getView<ShapeableImageView>(R.id.iv_cover)
            Glide.with(cover).load(ConfigRepository.withBaseUrl(entity.iconUrl)).into(cover)
            holder.setText(R.id.tv_title, entity.name)
            // The "new" badge is always hidden in this row.
            holder.setVisible(R.id.iv_new, false)
            // Cards with lock type SKIP show no badge. Otherwise the lock type supplies the
            // badge's icon and, when it has one, its background.
            if (entity.lock() == LockType.SKIP) {
                holder.setVisible(R.id.iv_pay_status, false)
            } else {
                holder.setVisible(R.id.iv_pay_status, true)
                entity.lock().getSleepBackgroundRes()?.let { holder.setBackgroundResource(R.id.iv_pay_status, it) }
                holder.setImageDrawable(R.id.iv_pay_status, entity.lock().getIconSleep())
            }
        }
    }

    val binding = LayoutMeditationHorBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Created once per view, and its click listener is set in init.
     */
    val meditationAdapter = MeditationAdapter()
    var source = Source.Player
    var meditationCategory: MeditationRepository.MeditationCategory? = null

    init {
        meditationAdapter.setOnItemClickListener(MeditationClickListener(meditationAdapter, context, this))
    }

    /** Loads count meditations of the category (all when null), unseen ones first when isRandom. */
    fun attach(
        owner: LifecycleOwner,
        source: Source,
        category: MeditationRepository.MeditationCategory?,
        isRandom: Boolean,
        count: Int
    ) {
        this.source = source
        meditationCategory = category
        // Rebound on every attach, so the latest source is the one used.
        binding.moreText.setOnClickListener(MeditationMoreClick(this, source))
        owner.lifecycleScope.launch(Dispatchers.IO) {
            // this@MeditationHorView passes the view itself to the loader, not the coroutine
            // scope.
            MeditationHorViewDataLoader.load(category, isRandom, source, count, this@MeditationHorView)
        }
    }
}
