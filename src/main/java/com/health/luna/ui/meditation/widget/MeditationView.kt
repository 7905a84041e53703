/*
 * Shows a category's meditation entries in a two-column grid, with native ad slots mixed in.
 * setData must run first: it stores the type, category and sleep mode, loads the entries on an IO
 * coroutine and inserts ad items according to the page's ad config. Back on the main thread it
 * sets up the grid once and hands the list to the inner adapter. The adapter binds covers, titles
 * and lock badges, and it uses meditationType for ad place ids and for the ad check. The callback
 * and the view's visibility report whether anything was loaded.
 */
package com.health.luna.ui.meditation.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.SleepAlarms
import com.health.luna.ad.AdControl
import com.health.luna.databinding.LayoutMeditationBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.getBackgroundRes
import com.health.luna.model.getIconSleep
import com.health.luna.model.getSleepBackgroundRes
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MeditationRepository
import com.health.luna.repository.MeditationRepository.MeditationItem
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.ADType
import ui.pager.DensityUtils.dpToPx as dp
class MeditationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent and attachToParent true puts the layout's views directly
     * inside this ConstraintLayout.
     */
    private val binding =
        LayoutMeditationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The adapter is built on first access, and its init chooses item layouts from sleepMode at
     * that moment. If hasItems or refreshData runs before setData, the layouts are fixed as if
     * sleepMode were false.
     */
    private val meditationAdapter: MeditationAdapter by lazy {
        MeditationAdapter().apply {
            setOnItemClickListener(MeditationItemClickListener(this, this@MeditationView, context))
            registerCheckADShow(binding.dataList)
        }
    }

    /**
     * This is lateinit and is set only by setData. Reading it earlier, for example from an unlock
     * action, throws UninitializedPropertyAccessException.
     */
    lateinit var meditationCategory: MeditationRepository.MeditationCategory
    /**
     * A value of 0 selects the guide category in isAdEnabled, and any other value selects the
     * sleep category. The value is also part of each ad place id.
     */
    private var meditationType: Int = 0
    var sleepMode = false
    /**
     * When no callback is set, isAdEnabled returns false.
     */
    var iMainChildCallback: CategoryFilter? = null

    /**
     * The count includes ad items as well as meditation entries, because the adapter holds the
     * list after ads are mixed in.
     */
    fun hasItems(): Boolean = meditationAdapter.data.isNotEmpty()

    fun refreshData() {
        meditationAdapter.postScrollCheck()
    }

    fun getBinding() = binding

    /**
     * The fields are assigned before the coroutine starts, so the adapter and the decoration read
     * the new values. The callback receives true when the list is non-empty and false otherwise,
     * and it runs on the main thread.
     */
    fun setData(
        meditationType: Int = 0,
        lifecycleScope: LifecycleCoroutineScope,
        meditationCategory: MeditationRepository.MeditationCategory,
        sleepMode: Boolean = false,
        callback: ((Boolean) -> Unit)?
    ) {
        this.meditationType = meditationType
        this.meditationCategory = meditationCategory
        this.sleepMode = sleepMode

        binding.apply {
            titleText.visibility = View.GONE
            moreText.visibility = View.GONE
        }

        lifecycleScope.launch(Dispatchers.IO) {
            LogUtil.debugWithTag("getMeditationList============MeditationView", "FloLog")

            val list = MeditationRepository.getMeditationList(meditationCategory)
            val excludeShowed = false

            // With excludeShowed false, list2 is simply a mutable copy of list. When true, this
            // branch drops ids found in showedList and resets showedList once it holds as many ids
            // as the list has entries.
            val list2 = if (excludeShowed) {
                val showedList = MeditationRepository.showedList
                if (showedList.size == list.size) {
                    MeditationRepository.showedList = arrayListOf()
                }
                list.filter { !showedList.contains(it.id.toString()) }.toMutableList()
            } else {
                list.toMutableList()
            }

            // A maxCount of 0 skips the fill-up loop and the trim below, so trimmed is list2
            // unchanged.
            val maxCount = 0
            if (excludeShowed && list2.size < maxCount) {
                for (i in list) {
                    if (!list2.any { it.id == i.id }) {
                        list2.add(i)
                        if (list2.size >= maxCount) {
                            break
                        }
                    }
                }
            }

            val trimmed = if (maxCount > 0) {
                list2.take(maxCount)
            } else {
                list2
            }

            val fakeList = mutableListOf<MeditationItem>()
            var nativeCount = 0

            // The config is read by position: element 0 is the ad config passed to canShowAd,
            // element 1 is a Boolean for an ad right after the first item, and element 2 is the
            // spacing between ads.
            val AidsAdDisplayConfig = SleepAlarms.getAidTypes(MainActivity.PageLocation.Aids_Meditation)

            trimmed.forEachIndexed { index, entity ->
                fakeList.add(MeditationItem(DataType.Data, entity))
                // Example: with config [id, true, 3] and 7 entries, ads follow indices 0, 3 and 6.
                // With [id, false, 3], position is index + 1, so ads follow indices 2 and 5.
                // nativeCount numbers the ads 1, 2, 3 in order.
                if (AdControl.canShowAd(ADType.NATIVE, AidsAdDisplayConfig.first().toString())) {
                    if (index == 0 && AidsAdDisplayConfig[1] as Boolean) {
                        nativeCount += 1
                        fakeList.add(
                            MeditationItem(
                                if (this@MeditationView.sleepMode) DataType.AD5_1 else DataType.AD5,
                                index = nativeCount
                            )
                        )
                    } else {
                        // Without a leading ad the count starts at the next item
                        val position = if (AidsAdDisplayConfig[1] as Boolean) index else index + 1
                        if (position % (AidsAdDisplayConfig[2].toString()).toInt() == 0) {
                            nativeCount += 1
                            fakeList.add(
                                MeditationItem(
                                    if (this@MeditationView.sleepMode) DataType.AD5_1 else DataType.AD5,
                                    index = nativeCount
                                )
                            )
                        }
                    }
                }
            }

            val showHeader = true
            // The UI work switches to the main thread because views can only be touched there.
            withContext(Dispatchers.Main) {
                if (fakeList.isNotEmpty()) {
                    visibility = View.VISIBLE
                    // This block runs only while the grid has no layout manager, so the
                    // decoration, header and adapter are attached once; later setData calls only
                    // replace the data.
                    if (binding.dataList.layoutManager == null) {
                        binding.dataList.layoutManager =
                            GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                        binding.apply {
                            if (dataList.itemDecorationCount <= 0) {
                                val horizontal = dp(16f)
                                val vertical = dp(12f)
                                // Spacing in dp: the outer edges get 16 and the gap between
                                // columns is 6 + 6. The top of the first row and the bottom of the
                                // last row get 12, and other row gaps are 6 + 6.
                                val space = vertical / 2
                                dataList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                                    override fun getItemOffsets(
                                        outRect: Rect,
                                        view: View,
                                        parent: RecyclerView,
                                        state: RecyclerView.State
                                    ) {
                                        // Each offset starts at zero, so any side not set below
                                        // stays at zero.
                                        outRect.setEmpty()
                                        val headerCount = meditationAdapter.headerLayoutCount
                                        // The header gets itemPosition -1. Kotlin's % then gives
                                        // -1, so the header matches neither column case and gets
                                        // only the 6dp top and bottom offsets.
                                        val itemPosition = parent.getChildAdapterPosition(view) - headerCount
                                        val itemCount = (parent.adapter?.itemCount ?: 0) - headerCount
                                        // The column is taken from the position after the header,
                                        // so the first data item counts as position 0 here.
                                        val columnIndex = itemPosition % 2

                                        when (columnIndex) {
                                            0 -> {
                                                outRect.left = horizontal
                                                outRect.right = space
                                            }

                                            1 -> {
                                                outRect.left = space
                                                outRect.right = horizontal
                                            }
                                        }

                                        // Example with 6 grid items: positions 0 and 1 form the
                                        // first row, and positions 4 (column 0, itemCount - 2) and
                                        // 5 (itemCount - 1) form the last row. With 5 items,
                                        // position 3 is in column 1, so only position 4 gets the
                                        // last-row offsets.
                                        val isFirstRow = itemPosition in 0..1
                                        if (isFirstRow) {
                                            outRect.top = vertical
                                            outRect.bottom = space
                                        } else {
                                            val isLastRow = (itemPosition == itemCount - 2 &&
                                                columnIndex == 0) ||
                                                itemPosition == itemCount - 1

                                            if (isLastRow) {
                                                outRect.top = space
                                                outRect.bottom = vertical
                                            } else {
                                                outRect.top = space
                                                outRect.bottom = space
                                            }
                                        }
                                    }
                                })
                            }
                            // showHeader is always true, so an empty 150dp-tall view sits above
                            // the first row.
                            if (showHeader) {
                                val topSpace = View(context)
                                topSpace.layoutParams =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT,
                                        dp(150f)
                                    )
                                meditationAdapter.addHeaderView(topSpace, -1, LinearLayout.VERTICAL)
                            }
                            dataList.adapter = meditationAdapter
                        }
                    }
                    // setNewData replaces the adapter's list on every call, including calls that
                    // skip the one-time setup above.
                    meditationAdapter.setNewData(fakeList)
                    callback?.invoke(true)
                } else {
                    // When the list is empty, the whole view is hidden.
                    callback?.invoke(false)
                    visibility = View.GONE
                }
            }
        }
    }

    inner class MeditationAdapter : BaseDataAdapter<MeditationItem>() {

        init {
            addChildClickViewIds(R.id.iv_cover)
            // sleepMode is read once, when the adapter is built, so each instance registers only
            // one of the two pairs of layouts.
            if (sleepMode) {
                addItemType(
                    DataType.Native5_1.ordinal,
                    R.layout.layout_native_5_1_placeholder
                )
                addItemType(DataType.Data.ordinal, R.layout.item_mediation_sleep)
            } else {
                addItemType(
                    DataType.Native5.ordinal,
                    R.layout.layout_native_5_placeholder
                )
                addItemType(DataType.Data.ordinal, R.layout.item_mediation)
            }
        }

        /**
         * inc() makes the 0-based meditationType 1-based in the id. item.index is the nativeCount
         * given to that ad in setData.
         */
        override fun getPlaceId(item: MeditationItem): String {
            // Example: meditationType 0 and index 2 give "Aids_Meditation__1_2".
            return "Aids_Meditation__${(meditationType).inc()}_${item.index}"
        }

        override fun isAdEnabled(): Boolean {
            val i =
                if (meditationType == 0) MeditationRepository.MeditationCategory.GUIDE_MEDITATION.strId else MeditationRepository.MeditationCategory.SLEEP_MEDITATION.strId
            return iMainChildCallback?.canShow(i) ?: false
        }

        /**
         * super.convert runs first for every item. Only Data items then bind a cover, title and
         * lock badge, and a Data item with a null entity returns with nothing more bound.
         */
        override fun convert(holder: BaseViewHolder, item: MeditationItem) {
            super.convert(holder, item)
            if (item.type == DataType.Data) {
                val i = item.entity ?: return
                val cover = holder.getView<ShapeableImageView>(R.id.iv_cover)
                Glide.with(cover)
                    .load(ConfigRepository.withBaseUrl(i.iconUrl))
                    .placeholder(R.drawable.svg_music_default_list)
                    .into(cover)
                holder.setText(R.id.tv_title, i.name)
                // SKIP hides the badge. Any other lock shows it, with a background only when the
                // lock supplies a non-null background resource.
                if (i.lock() == LockType.SKIP) {
                    holder.setVisible(R.id.iv_pay_status, false)
                } else {
                    holder.setVisible(R.id.iv_pay_status, true)
                    // Unlike the layout choice, this reads sleepMode at bind time, so it follows
                    // the current value.
                    if (sleepMode) {
                        i.lock().getSleepBackgroundRes()
                            ?.let { holder.setBackgroundResource(R.id.iv_pay_status, it) }
                        holder.setImageDrawable(
                            R.id.iv_pay_status,
                            i.lock().getIconSleep()
                        )
                    } else {
                        i.lock().getBackgroundRes()
                            ?.let { holder.setBackgroundResource(R.id.iv_pay_status, it) }
                        holder.setImageResource(R.id.iv_pay_status, i.lock().resId)
                    }
                }
            }
        }

    }
}
