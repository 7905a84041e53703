/*
 * Shows one music category from the fragment arguments as a two-column grid, with native ad rows
 * placed between the tracks. refresh loads the sorted tracks on the IO dispatcher and builds the
 * rows with their ad slots. It then hands them to the adapter on the main thread, or shows an
 * empty view with a retry. checkRefresh reloads only while the adapter is empty. A music-page
 * location event rebinds the rows, and a VIP change reloads them.
 */
package com.health.luna.business.sleep.aids

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.SleepAlarms
import com.health.luna.ad.AdControl
import com.health.luna.databinding.FragmentSleepMusicListBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.getIconSleep
import com.health.luna.model.getSleepBackgroundRes
import com.health.luna.network.entity.resp.MusicCategory
import com.health.luna.network.entity.resp.MusicData
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MusicRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity.PageLocation
import app.event.PageLocationHolder
import app.event.VipStateEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import ui.pager.DensityUtils
class SleepMusicListFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * This is null when the arguments have no "category" entry. refresh then stops without
     * loading, and getPlaceId uses index 0.
     */
    internal val category: MusicCategory? by lazy {
        arguments?.getSerializable("category") as MusicCategory?
    }

    /**
     * Assigned in createContentView. initView, refresh, checkRefresh and the observers all read
     * it, so they need the view to exist first.
     */
    lateinit var mViewBind: FragmentSleepMusicListBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentSleepMusicListBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onAfterInit() {
        refresh()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding exposes recyclerView as nullable. Without one, setup is skipped, and
        // checkRefresh and the VIP observer do nothing.
        val recyclerView = mViewBind.recyclerView ?: return
        recyclerView.layoutManager = GridLayoutManager(requireAppActivity(), 2)
        val adapter = MusicListAdapter()
        // Added only when none is present, so a repeated initView does not stack the spacing.
        if (recyclerView.itemDecorationCount <= 0) {
            recyclerView.addItemDecoration(SpaceItemDecoration())
        }
        val clickListener =
            DetailItemClickListener(
                2,
                adapter,
                this
            )
        adapter.setOnItemClickListener(clickListener)
        mViewBind.recyclerView?.let {
            adapter.registerCheckADShow(recyclerView)
        }
        this.adapter = adapter
        recyclerView.adapter = adapter
    }

    private var adapter: MusicListAdapter? = null

    /**
     * The adapter's isAdEnabled asks this filter using the category's strId. While the filter is
     * null, ads stay enabled.
     */
    var filter: CategoryFilter? = null

    private fun refresh() {
        lifecycleScope.launch(Dispatchers.IO) {
            val category = category ?: return@launch
            val musicList = MusicRepository.getSort(category)

            // Ad slots are numbered from 1 in the order they are added. getPlaceId puts this
            // number into the ad key.
            var position: Int = 1
            val positionList = mutableListOf<SleepMusicItem>()
            val aidTypes = SleepAlarms.getAidTypes(PageLocation.Aids_Music)
            musicList?.forEachIndexed { index, music ->
                music.item = music
                positionList.add(SleepMusicItem(DataType.Music_List, music))
                // Native ad slots: optionally after the first item, then every aidTypes[2] items
                if (AdControl.canShowAd(ADType.NATIVE, aidTypes[0].toString())) {
                    if (index == 0 && aidTypes[1] as Boolean) {
                        positionList.add(SleepMusicItem(DataType.AD5_1, position = position))
                        position++
                    } else if ((if (aidTypes[1] as Boolean) index else index + 1) % aidTypes[2].toString().toInt() == 0) {
                        positionList.add(SleepMusicItem(DataType.AD5_1, position = position))
                        position++
                    }
                }
            }
            // An empty result, including a null musicList, shows the empty view. Its action calls
            // refresh again.
            withContext(Dispatchers.Main) {
                adapter?.setList(positionList)
                mViewBind.apply {
                    emptyView.isVisible = positionList.isNullOrEmpty()
                    if (positionList.isNullOrEmpty()) {
                        emptyView.updateIconAndTextAndGoOpen {
                            this@SleepMusicListFragment.refresh()
                        }
                    }
                }
            }
        }
    }

    override fun checkRefresh() {
        if (mViewBind.recyclerView == null) return
        // A missing adapter or missing data counts as 0, so that case also reloads.
        val size = if (adapter != null && adapter?.data != null) adapter?.data?.size ?: 0 else 0
        if (size == 0) {
            refresh()
        } else {
            adapter?.postScrollCheck()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Answers true for every strId.
     */
    override fun canShow(strId: Int): Boolean {
        return true
    }

    /**
     * Both observers are registered for RESUMED on the main dispatcher. A music-page location
     * event, such as the one UnlockMusicAction posts, rebinds the rows so their lock badges
     * update. A VIP change rebuilds the list, including the ad slots.
     */
    override fun createObserver() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent(
                this,
                PageLocationHolder::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) { locationHolder: PageLocationHolder ->
                if (locationHolder.location == PageLocation.Aids_Music) {
                    mViewBind.recyclerView?.adapter?.notifyDataSetChanged()
                }
            }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
            .observeEvent(
                this,
                VipStateEvent::class.java.name,
                Lifecycle.State.RESUMED,
                Dispatchers.Main.immediate,
                false
            ) { _: VipStateEvent ->
                if (mViewBind.recyclerView != null) {
                    refresh()
                }
            }
    }

    inner class MusicListAdapter : BaseDataAdapter<MultiItemEntity>() {
        /**
         * These are the same SleepAlarms values that refresh uses. keys[0] begins every ad
         * placement id.
         */
        private val keys = SleepAlarms.getAidTypes(PageLocation.Aids_Music)

        init {
            addItemType(DataType.Music_List.ordinal, R.layout.item_sleep_music_list_sleep)
        }

        /**
         * The id is keys[0], then the category index plus one, an underscore and the slot number.
         * With findIndex() 2 and slot 3, the id ends in "3_3".
         */
        override fun getPlaceId(item: MultiItemEntity): String {
            item as SleepMusicItem
            return "${keys[0]}${(category?.findIndex() ?: 0) + 1}_${item.position}"
        }

        override fun isAdEnabled(): Boolean {
            // With no filter, ads are on. A null category passes strId 0.
            return filter?.canShow(category?.strId ?: 0) ?: true
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            (item as SleepMusicItem)
            super.convert(holder, item)
            when (item.type) {
                DataType.Music_List -> {
                    item.data ?: return
                    val iv_cover = holder.getView<ShapeableImageView>(R.id.iv_cover)
                    Glide.with(iv_cover)
                        .load(ConfigRepository.withBaseUrl(item.data.iconUrl))
                        .placeholder(R.color.transparent)
                        .into(iv_cover)

                    holder.setText(R.id.tv_title, item.data.name)
                    // Duration in minutes, rounded up
                    val min = (item.data.duration / 60).run { if ((item.data.duration % 60) > 0) this + 1 else this }
                    holder.setText(R.id.tv_duration, getString(R.string.App_Sleep_Content58, min.toString()))
                    holder.setVisible(R.id.iv_new, item.data.isShowNew())

                    // SKIP hides the badge. Any other lock type shows its icon, plus a background
                    // where one is defined.
                    if (item.data.lock() == LockType.SKIP) {
                        holder.setVisible(R.id.iv_pay_status, false)
                    } else {
                        holder.setVisible(R.id.iv_pay_status, true)
                        holder.setImageDrawable(R.id.iv_pay_status, item.data.lock().getIconSleep())
                        item.data.lock().getSleepBackgroundRes()?.let {
                            holder.setBackgroundResource(R.id.iv_pay_status, it)
                        }
                    }
                }

                else -> {
                }
            }
        }
    }

    /**
     * position holds the ad slot number that getPlaceId reads, and it stays -1 on track rows.
     * itemType is the DataType ordinal, which addItemType maps to the Music_List layout.
     */
    inner class SleepMusicItem(val type: DataType, val data: MusicData? = null, val position: Int = -1) : MultiItemEntity {
        override val itemType: Int
            get() = type.ordinal
    }

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        private var position = -1

        private val halfDivider = DensityUtils.dpToPx(16f) / 2

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A view with no adapter position yields -1 and falls into the 8dp branch.
            position = parent.getChildAdapterPosition(view)

            // 橫向間隔
            outRect.left = DensityUtils.dpToPx(5f)
            outRect.right = DensityUtils.dpToPx(5f)

            // Positions 0 and 1 form the first row of the two-column grid and get 8dp above them.
            // Later rows get 20dp.
            if (position >= 2) {
                outRect.top = DensityUtils.dpToPx(20f)
            } else {
                outRect.top = DensityUtils.dpToPx(8f)
            }
        }
    }
}
