/*
 * Shows a horizontal carousel of guide and sleep meditations in a box on the main screen, and
 * routes taps either to the aids screen or to a single meditation. Nothing is loaded until
 * attachLifecycle receives a lifecycle owner. Both categories are then fetched on the IO
 * dispatcher, and the adapter, spacing decoration, list and click listener are installed on the
 * main thread. The adapter draws each item's cover, name and lock badge. The companion's
 * onItemClick picks, by lock type, between the ad unlock dialog, the subscription screen and the
 * details screen.
 */
package com.health.luna.ui.main.box.view

import app.activity.ActivityStackManager
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lifecycle.ViewLifecycleCallbacks
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.pay.ui.SubscribeActivity
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.databinding.LayoutBoxMeditationBinding
import com.health.luna.model.LockType
import com.health.luna.model.OpenFrom
import com.health.luna.network.entity.resp.MeditationEntity
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.dialog.CommonAdUnlockDialog
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.meditation.MeditationDetailsActivity
import com.health.luna.utils.LogUtil
import ui.pager.DensityUtils
import app.event.PageLocationHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The view shows no items until a host calls attachLifecycle, because that call is the only place
 * the list is fetched.
 */
class BoxMeditationView : ConstraintLayout, ViewLifecycleCallbacks {
    private var initialized = false
    val binding: LayoutBoxMeditationBinding
    /**
     * The owner passed to attachLifecycle; its lifecycleScope runs the fetch, so the load is
     * cancelled along with that owner.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Passes defStyleAttr 0 so that inflation from XML reaches the constructor that builds the
     * binding.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val from = LayoutInflater.from(context)
        binding = LayoutBoxMeditationBinding.inflate(from, this, true)
        binding.viewPager.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The event is reported on every tap, but the aids screen opens only when the current
        // activity is an AppCompatActivity.
        binding.root.bindClick {
            EventReport.reportEventSimple("Box_Meditation_More_Click")
            ActivityStackManager.currentActivity?.let {
                if (it is AppCompatActivity) {
                    AidsActivity.AidsLauncher.start(it, OpenFrom.Meditation)
                }
            }
        }
    }

    override fun attachLifecycle(lifecycleScope: LifecycleOwner) {
        this.lifecycleOwner = lifecycleScope
        // Once the adapter is set, later calls only replace the stored owner and do not fetch
        // again.
        if (binding.viewPager.adapter == null) {
            lifecycleOwner?.let { lifecycleOwner ->
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    // Guide items are added before sleep items, so positions follow that order;
                    // onItemClick maps each item back to a category by its type.
                    val list = mutableListOf<MeditationEntity>()
                    list.addAll(MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.GUIDE_MEDITATION))
                    list.addAll(MeditationRepository.getMeditationList(MeditationRepository.MeditationCategory.SLEEP_MEDITATION))
                    // Setting the adapter and the decoration touches views, so this part switches
                    // to the main thread.
                    withContext(Dispatchers.Main) {
                        val meditationAdapter = MeditationAdapter()
                        binding.viewPager.adapter = meditationAdapter

                        LogUtil.debugWithTag("=addItemDecoration=", "FloLog")
                        // Both spacings are converted to pixels once here and captured by the
                        // decoration below.
                        val itemSpacing = DensityUtils.dpToPx(6f)
                        val edgeSpacing = DensityUtils.dpToPx(16f)
                        // Wider spacing before the first and after the last item.
                        if (binding.viewPager.itemDecorationCount == 0) binding.viewPager.addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                val position = parent.getChildAdapterPosition(view)
                                // A view that is being removed has no adapter position (-1), so it
                                // gets no offsets.
                                if (position < 0) return

                                if (position == 0) {
                                    outRect.left = edgeSpacing
                                } else {
                                    outRect.left = itemSpacing
                                }

                                // With three items, position 0 gets 16dp on the left and 6dp on
                                // the right, position 1 gets 6dp on both sides, and position 2
                                // gets 6dp on the left and 16dp on the right. A single item gets
                                // 16dp on both sides.
                                if (position == parent.adapter!!.itemCount - 1) {
                                    outRect.right = edgeSpacing
                                } else {
                                    outRect.right = itemSpacing
                                }
                            }
                        })
                        meditationAdapter.setList(list)
                        // The listener passes this adapter to onItemClick, which needs it to read
                        // the tapped item and to refresh the row after an unlock.
                        meditationAdapter.setOnItemClickListener { adapter, view, position ->
                            onItemClick(meditationAdapter, adapter, view, position)
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {

    }

    override fun onPause() {

    }

    /**
     * Only sets the flag, and only the first time it is called.
     */
    override fun markShown() {
        if (!initialized) {
            initialized = true
        }
    }

    class MeditationAdapter : BaseQuickAdapter<MeditationEntity, BaseViewHolder>(R.layout.item_meditation_box) {
        override fun convert(holder: BaseViewHolder, item: MeditationEntity) {
            // The icon URL goes through ConfigRepository.withBaseUrl before Glide loads it into
            // the cover view.
            Glide.with(holder.getView<View>(R.id.iv_cover).context).load(ConfigRepository.withBaseUrl(item.iconUrl)).into(holder.getView<ImageView>(R.id.iv_cover))
            holder.setText(com.tradplus.crosspro.R.id.tv_name, item.name)
            // SKIP hides the badge; any other lock type shows the image given by that lock's
            // resId.
            if (item.lock() == LockType.SKIP) {
                holder.setVisible(R.id.iv_pay_status, false)
            } else {
                holder.setVisible(R.id.iv_pay_status, true)
                holder.setImageResource(R.id.iv_pay_status, item.lock().resId)
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Does nothing unless the current activity is an AppCompatActivity; the item at index i is
         * read from meditationAdapter's data.
         */
        fun onItemClick(meditationAdapter: MeditationAdapter, adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            if (ActivityStackManager.currentActivity is AppCompatActivity) {
                val item = meditationAdapter.data[i]
                // Type 2 maps to guide and type 3 to sleep; any other type passes a null category
                // to the details screen.
                val category: MeditationRepository.MeditationCategory? =
                        if (item?.type == 2) MeditationRepository.MeditationCategory.GUIDE_MEDITATION
                        else if (item?.type == 3) MeditationRepository.MeditationCategory.SLEEP_MEDITATION
                        else null
                item?.let {
                    // An AD lock shows the unlock dialog. Only its callback saves the unlock time,
                    // refreshes the row so the badge updates, and opens the details under the item's
                    // category.
                    if (it.lock() == LockType.AD) {
                        CommonAdUnlockDialog.Factory.create(
                                "Meditation",
                                onUnlocked = {
                                    it.saveUnlockTime()
                                    meditationAdapter.notifyItemChanged(i)
                                    val event = PageLocationHolder(MainActivity.PageLocation.Aids_Meditation)
                                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(event, PageLocationHolder::class.java.name)
                                    MeditationDetailsActivity.start(meditationAdapter.context, category, item.id, false)
                                },
                                openFrom = OpenFrom.Meditation
                        ).showIfNotAdded((meditationAdapter.context as AppCompatActivity).supportFragmentManager)
                    } else if (it.lock() == LockType.VIP) {
                        // VIP-locked items open the subscription screen only; they do not open the
                        // details screen.
                        SubscribeActivity.start(meditationAdapter.context)
                    } else {
                        MeditationDetailsActivity.start(meditationAdapter.context, category, item.id, false)
                    }
                    // Reported for every lock type as soon as the item is found, so for AD items
                    // it fires before the unlock has finished.
                    EventReport.reportEventSimple("Box_Meditation_Click")
                }
            }
        }
    }
}
