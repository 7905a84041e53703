/*
 * Provides a base for multi-type list adapters that mix data rows with native ad rows. Ad view
 * types are DataType ordinals, which dataTypeLayouts maps to placeholder layouts and getNativeType
 * maps to a NativeType. A non-null NativeType is how convert, the detach listener and
 * AdItemVisibilityListener recognise an ad row. registerCheckADShow wires a
 * ScrollVisibilityTracker and an AdItemVisibilityListener to a RecyclerView, after which
 * postScrollCheck can force a pass that skips the usual ad gates.
 */
package com.health.luna.ui.adapter

import android.content.Context
import android.support.v4.media.b_2
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.time.TimeUtils
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.model.DataType
import com.health.luna.utils.LogUtil
import poly.ad.core.NativeType
import util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.LinkedBlockingDeque

abstract class BaseDataAdapter<T : MultiItemEntity> : BaseMultiItemQuickAdapter<T, BaseViewHolder>(null) {

    /**
     * Null until registerCheckADShow runs, so postScrollCheck does nothing before then; each later
     * registration replaces it.
     */
    private var scrollTracker: ScrollVisibilityTracker? = null

    // 使用懒加载初始化颜色列表
    private val colors by lazy {
        LinkedBlockingDeque<String>().apply {
            addAll(listOf("#5597FB", "#46B4C5", "#BD68FF", "#66B5FF", "#7B78F4", "#FFAE63"))
        }
    }

    // 颜色列表的副本
    private val temporaryColors by lazy {
        LinkedBlockingDeque(colors)
    }

    /**
     * Each key needs a matching branch in getNativeType, since the rest of the code uses
     * getNativeType, not this map, to treat a row as an ad.
     */
    private val dataTypeLayouts = mapOf(
            DataType.AD1.ordinal to R.layout.layout_native_1_placeholder,
            DataType.AD8.ordinal to R.layout.layout_native_8_placeholder,
            DataType.AD9.ordinal to R.layout.layout_native_9_placeholder,
            DataType.AD10.ordinal to R.layout.layout_native_10_placeholder,
            DataType.AD4_1.ordinal to R.layout.layout_native_4_1_placeholder,
            DataType.AD4_1_Night.ordinal to R.layout.layout_native_4_1_placeholder_night,
            DataType.AD16.ordinal to R.layout.layout_native_16_placeholder,
            DataType.AD16_1.ordinal to R.layout.layout_native_16_1_placeholder,
            DataType.AD17.ordinal to R.layout.layout_native_17_placeholder,
            DataType.AD17_1.ordinal to R.layout.layout_native_17_1_placeholder,
            DataType.AD3_LeftLine.ordinal to R.layout.layout_native_left_line_placeholder,
            DataType.AD33.ordinal to R.layout.layout_native_33_placeholder,

            DataType.AD5_1.ordinal to R.layout.layout_native_5_1_placeholder,
            DataType.AD5.ordinal to R.layout.layout_native_5_placeholder,

            //大图 放在最后面
            DataType.AD16_BIG.ordinal to R.layout.layout_native_16_big_placeholder,

    )

    /**
     * Registers every ad placeholder layout, then the non-ad row types, with the multi-item base
     * so rows can be inflated by view type.
     */
    init {
        // 初始化数据项类型
        dataTypeLayouts.forEach { (type, layout) ->
            addItemType(type, layout)
        }

        addItemType(DataType.More.ordinal, R.layout.item_more)
        addItemType(DataType.Data_Line_4.ordinal, R.layout.item_news_details_line_4)
        addItemType(DataType.Data_Line_12.ordinal, R.layout.item_news_details_line_12)
        addItemType(DataType.Data_Line_80.ordinal, R.layout.item_news_details_line_80)
        addItemType(DataType.More_RADIUS0.ordinal, R.layout.item_more_radius0)

    }

    /**
     * Delegates unchanged to the base, which inflates the layout registered for viewType.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewHolder = super.onCreateDefViewHolder(parent, viewType)
        // 可以在这里添加viewHolder的一些默认配置

        return viewHolder
    }

    /**
     * 获取 newsId
     * **/
    open fun getNewsId(parent: Int): Long {
        // With this default, every visible row is recorded as news id 0 by
        // AdItemVisibilityListener.
        return 0
    }

    //根据广告位的ID 来获取 广告就ID
    abstract fun getPlaceId(adData: T): String

    /** Runs when a row's native ad is shown, with the row's place id. */
    var onAdShown: ((String) -> Unit)? = null

    /**
     * The map's keys hold the same 15 ad types that getNativeType recognises.
     */
    fun isAdItemType(itemType: Int): Boolean {
        return itemType in dataTypeLayouts.keys
    }


    /**
     * For ad rows, the placeholder is shown and its tag cleared on every bind, and the ad itself
     * is left to AdItemVisibilityListener; for other rows this base convert does nothing.
     */
    override fun convert(holder: BaseViewHolder, item: T) {

        if(getNativeType(item.itemType)!=null){
            LogUtil.debug("Adapter show placeholderAd:${getItemPosition(item)}")
            holder.getView<View>(R.id.placeholderAd).visibility = View.VISIBLE
            holder.getView<View>(R.id.placeholderAd).tag = null

            return
        }


    }

    /**
     * Returning false stops AdItemVisibilityListener from showing any ad, while news exposure
     * recording continues.
     */
    open fun isAdEnabled(): Boolean {
        return true
    }

    /**
     * Passes true, so the listener skips its visibility, tag and readiness checks and requests an
     * ad for every visible ad row.
     */
    fun postScrollCheck() {
        scrollTracker?.checkVisibleItems(true)
        LogUtil.debugWithTag("postScrollCheck", "FloLog")
    }


    /**
     * Each call builds a new tracker and listener, stores the tracker for postScrollCheck, and
     * adds a scroll listener and a detach listener to recyclerView without removing earlier ones.
     */
    fun registerCheckADShow(
        recyclerView: RecyclerView,
        scrollCallback: ((dx: Int, offset: Int) -> Unit)? = null,
        visibleItemsCallback: ((List<Int>) -> Unit)? = null
    ) {
        // 初始化 ScrollVisibilityTracker
        @Suppress("UNCHECKED_CAST")
        val tracker = ScrollVisibilityTracker(
            recyclerView = recyclerView,
            visibleItemsListener = AdItemVisibilityListener(
                visibleItemsCallback,
                this as BaseDataAdapter<MultiItemEntity>,
                recyclerView,
                scrollCallback
            )
        )
        this.scrollTracker = tracker

        // 注册滚动监听器
        recyclerView.addOnScrollListener(tracker.createScrollListener())

        // 注册附加监听器
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }
            override fun onChildViewDetachedFromWindow(view: View) {
                // getChildAdapterPosition gives -1 for a view no longer tied to an item, which the
                // check skips. Clearing the rl_ad tag on an ad row lets the next non-forced pass
                // request an ad again when the row returns.
                val recyclerViewItemPosition = recyclerView.getChildAdapterPosition(view)
                if(recyclerViewItemPosition>=0){
                    //如果是广告类型
                    if (getNativeType(this@BaseDataAdapter.getItemViewType(recyclerViewItemPosition))!=null) {
                        LogUtil.debug("outScreen -> ${recyclerViewItemPosition}")
                        view?.findViewById<View?>(R.id.rl_ad)?.tag = null
                    }
                }
            }
        })
    }

    companion object{
        /**
         * Reads the gap from now to timestamp in hour and minute units through
         * DateUtils.diffByUnit. For example, 0 hours and 5 minutes gives App_hoursago with "5Min
         * ", 3 hours gives it with "3H ", and 30 hours gives a date: MM/dd in the current year,
         * else yyyy/MM/dd.
         */
        fun formatTimeAgo(context: Context, timestamp: Long): String {
            val simpleDateFormat = DateUtils.dateTimeFormat
            val diffByUnitHour = DateUtils.diffByUnit(TimeUtils.currentTimeMillis(), timestamp, 3600000)
            val diffByUnitMinute = DateUtils.diffByUnit(TimeUtils.currentTimeMillis(), timestamp, 60000)
            LogUtil.debug("getHowLongAgo $diffByUnitHour")
            return when{
                diffByUnitHour<1 -> {
                    if(diffByUnitMinute<1){
                        context.getString(R.string.App_Date_Now)
                    }else{
                        context.getString(R.string.App_hoursago,"${diffByUnitMinute}Min ")
                    }
                }
                diffByUnitHour<24->{
                    context.getString(R.string.App_hoursago,"${diffByUnitHour}H ")
                }
                else -> {
                    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                    // The year is compared as text: the timestamp formatted with a yyyy pattern
                    // against the current year as a string.
                    val nowYear = b_2.formatMillis(timestamp,SimpleDateFormat("yyyy"))
                    val date = Date(timestamp)
                    // Uses the device's default locale and time zone, since this SimpleDateFormat
                    // is created without either.
                    SimpleDateFormat(if(nowYear== currentYear.toString()) "MM/dd" else "yyyy/MM/dd").format(date)
                }
            }
        }

        /**
         * 广告类型
         * **/
        public fun getNativeType(itemType: Int): NativeType? {
            // Returns null for every type without a branch, including More, More_RADIUS0 and the
            // Data_Line rows, and callers read null as not an ad row.
            var nativeType: NativeType? = null
            if(itemType==DataType.AD1.ordinal){
                nativeType =  NativeType.Native1
            }else if(itemType==DataType.AD8.ordinal){
                nativeType =  NativeType.Native8
            }else if(itemType==DataType.AD9.ordinal){
                nativeType =  NativeType.Native9
            }else if(itemType==DataType.AD10.ordinal){
                nativeType =  NativeType.Native10
            }else if(itemType==DataType.AD4_1.ordinal){
                nativeType =  NativeType.Native4_1
            }else if(itemType==DataType.AD4_1_Night.ordinal){
                nativeType =  NativeType.Native4_1_Night
            }else if(itemType==DataType.AD3_LeftLine.ordinal){
                nativeType =  NativeType.Native3
            }else if(itemType==DataType.AD16.ordinal){
                nativeType =  NativeType.Native16
            }else if(itemType==DataType.AD16_1.ordinal){
                nativeType =  NativeType.Native16_1
            }else if(itemType==DataType.AD17.ordinal){
                nativeType =  NativeType.Native17
            }else if(itemType==DataType.AD17_1.ordinal){
                nativeType =  NativeType.Native17_1
            }else if(itemType==DataType.AD33.ordinal){
                nativeType =  NativeType.Native33
            }else if(itemType==DataType.AD5.ordinal){
                nativeType =  NativeType.Native5
            }else if(itemType==DataType.AD5_1.ordinal){
                nativeType =  NativeType.Native5_1
            }else if(itemType==DataType.AD16_BIG.ordinal){
                nativeType =  NativeType.Native16_BIG
            }
            return nativeType
        }




    }


}
