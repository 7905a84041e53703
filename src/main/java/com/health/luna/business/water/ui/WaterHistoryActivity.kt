/*
 * Shows a paged list of water-drinking records in a RecyclerView, with a header, a footer and a
 * divider decoration, and lets the user add new records. onViewReady loads the first page.
 * createObserver takes each page from pageLiveData and either replaces or appends adapter data,
 * then sets whether the list or the empty view is shown. Scrolling to the bottom asks for the next
 * page while hasMore is true. Adding a record saves it through WaterRepository, shows a dialog on
 * the main thread, and that dialog's callback reloads from the first page. On back, the activity
 * returns RESULT_OK and adds "extraIsDel" when dataChanged was set.
 */
package com.health.luna.business.water.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.water.WaterRepository
import com.health.luna.business.water.dialog.WaterAddNewDialog
import com.health.luna.business.water.dialog.WaterDrinkingDialog
import com.health.luna.business.water.viewmodel.WaterModel
import com.health.luna.databinding.ActivityWaterHistoryBinding
import com.health.luna.databinding.LayoutWaterHistoryFooterBinding
import com.health.luna.databinding.LayoutWaterHistoryHeaderBinding
import com.health.luna.ui.base.BaseActivity
import util.WindowUtils
import scope.ApplicationScope
import click.bindClick as bind
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DateUtils
import util.WindowInsetsHelper

class WaterHistoryActivity : BaseActivity<WaterModel>() {

    /**
     * Assigned in getLayoutView; initView, the lazy adapter and updateEmptyState all read it, so
     * they must run after that call.
     */
    lateinit var binding: ActivityWaterHistoryBinding

    /**
     * Set to true by WaterHistoryDeleteAction after it deletes a record; the back callback reads
     * it to decide whether to add "extraIsDel".
     */
    var dataChanged = false

    /**
     * Replaced by every page response; it starts true so the first scroll to the end can request
     * more.
     */
    private var hasMore = true

    override fun isAnswerPage(): Boolean = true

    override fun initView(saveBundle: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        // Registered on the dispatcher so system back and ivBack share one path: the result is
        // RESULT_OK in both cases, and the extra is added only if a deletion happened.
        val backCallBack = onBackPressedDispatcher.addCallback {
            setResult(
                Activity.RESULT_OK,
                Intent().apply {
                    if (dataChanged) {
                        putExtra("extraIsDel", 1)
                    }
                },
            )
            finish()
        }
        com.health.luna.track.EventReport.reportEventSimple("Water_History_Show")
        binding.ivBack.bind {
            backCallBack.handleOnBackPressed()
        }
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Idle state plus canScrollVertically(1) being false means the user stopped at the
                // very bottom.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1,
                    )
                ) {
                    // Reached end of list
                    if (hasMore) {
                        // Passes false, unlike the true used for the first load and after an add,
                        // so the observer receives it as a follow-on page.
                        viewModel.loadWaterHistory(false)
                    }
                }
            }
        }
        binding.rvData.addOnScrollListener(onScrollListener)
        // Reading waterAdapter builds the lazy adapter, which also sets the layout manager and
        // adds the header and footer.
        binding.rvData.adapter = waterAdapter
        // The !! throws if the drawable resource can't be loaded.
        binding.rvData.addItemDecoration(
            CustomItemDecoration(ContextCompat.getDrawable(this, com.appsky.calendar.periodtracker.R.drawable.shape_bg_c3_line)!!),
        )

        // 设置空视图刷新按钮文本
        binding.viewEmpty.setRefreshText(getString(com.appsky.calendar.periodtracker.R.string.App_add_water))
        binding.viewEmpty.setOnRefreshListener {
            WaterAddNewDialog { newWaterEntity ->
                ApplicationScope.launch {
                    WaterRepository.saveWater(newWaterEntity)
                    withContext(Dispatchers.Main) {
                        WaterDrinkingDialog {
                            // Reloads with true so the list is replaced from the first page and
                            // includes the new record.
                            viewModel.loadWaterHistory(true)
                        }.apply {
                            // A non-cancelable DialogFragment can't be dismissed with back or an
                            // outside touch.
                            isCancelable = false
                        }.showIfNotAdded(supportFragmentManager)
                    }
                }
            }.showIfNotAdded(supportFragmentManager)
        }
        // Same add flow as the empty view's refresh action, reached from the save button when the
        // list has data.
        binding.tvSave.bind {
            WaterAddNewDialog { newWaterEntity ->
                ApplicationScope.launch {
                    WaterRepository.saveWater(newWaterEntity)
                    withContext(Dispatchers.Main) {
                        WaterDrinkingDialog {
                            viewModel.loadWaterHistory(true)
                        }.apply {
                            isCancelable = false
                        }.showIfNotAdded(supportFragmentManager)
                    }
                }
            }.showIfNotAdded(supportFragmentManager)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewReady() {
        viewModel.loadWaterHistory(true)
    }

    override fun createObserver() {
        viewModel.pageLiveData.observe(this) { pageResp ->
            hasMore = pageResp.hasMore
            // Refresh with items replaces the list and recomputes visibility; an append only adds
            // items and leaves visibility unchanged.
            if (pageResp.items.isNotEmpty()) {
                if (pageResp.isRefresh) {
                    waterAdapter.setList(pageResp.items)
                    updateEmptyState(this)
                } else {
                    waterAdapter.addData(pageResp.items)
                }
            } else {
                if (pageResp.isRefresh) {
                    // Clearing data directly bypasses the adapter's notifications, so a full
                    // notifyDataSetChanged follows.
                    waterAdapter.data.clear()
                    waterAdapter.notifyDataSetChanged()
                }
                // An empty refresh shows the empty view; an empty append keeps the list, because
                // earlier pages are still in data.
                updateEmptyState(this)
            }
        }
    }

    /**
     * Built on first access of waterAdapter, which also attaches a LinearLayoutManager to rvData.
     */
    private val waterHistoryAdapter by lazy {
        WaterHistoryAdapter().apply {
            val linearLayoutManager = LinearLayoutManager(this@WaterHistoryActivity)
            binding.rvData.layoutManager = linearLayoutManager

            addHeaderView(layoutWaterHistoryHeader.root)
            // Index -1 appends the footer after any existing footers, in a vertical orientation.
            addFooterView(layoutWaterHistoryFooter.root, -1, androidx.recyclerview.widget.StaggeredGridLayoutManager.VERTICAL)

            // Receives clicks on iv_del, which the adapter registers in its init block, along with
            // this activity and this adapter.
            setOnItemChildClickListener(WaterHistoryDeleteListener(this@WaterHistoryActivity, this))
        }
    }

    // 头部
    private val layoutWaterHistoryHeader by lazy {
        LayoutWaterHistoryHeaderBinding.inflate(layoutInflater).apply {
            // The unit text is read once, when the header is first built, so it is not refreshed
            // while the activity stays open.
            tvCapacityUnit.text =
                getString(com.appsky.calendar.periodtracker.R.string.App_drink_capacity) +
                "  " +
                WaterRepository.capacityUnit
        }
    }

    // 尾部
    private val layoutWaterHistoryFooter by lazy {
        LayoutWaterHistoryFooterBinding.inflate(layoutInflater)
    }

    /**
     * Non-private accessor, so the companion object and WaterHistoryDeleteAction can reach the
     * private lazy adapter.
     */
    val waterAdapter get() = waterHistoryAdapter

    override fun getLayoutView(): View {
        binding = ActivityWaterHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        /**
         * Checks the adapter's data list, which excludes the header and footer, so header-only
         * content still counts as empty.
         */
        fun updateEmptyState(activity: WaterHistoryActivity) {
            // 有数据：显示列表和添加按钮，隐藏空视图
            // 无数据：显示空视图，隐藏列表和添加按钮
            if (activity.waterAdapter.data.isNotEmpty()) {
                activity.binding.rvData.visibility = View.VISIBLE
                activity.binding.viewEmpty.visibility = View.GONE
                activity.binding.tvSave.visibility = View.VISIBLE
            } else {
                activity.binding.rvData.visibility = View.GONE
                activity.binding.viewEmpty.visibility = View.VISIBLE
                activity.binding.tvSave.visibility = View.GONE
            }
        }
    }

    // =======================
    // RecyclerView.Adapter
    // =======================

    inner class WaterHistoryAdapter : BaseQuickAdapter<WaterModel.WaterHistoryData, BaseViewHolder>(0, null) {
        init {
            // Without this, taps on iv_del would not reach the OnItemChildClickListener.
            addChildClickViewIds(R.id.iv_del)
        }
        override fun getDefItemViewType(i: Int): Int {
            // The view type is the item's WaterHistoryType value; convert fills only the DATA
            // type.
            return data[i].type.value
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // Every view type inflates item_water_history.
            return when (viewType) {
                else -> createBaseViewHolder(parent, R.layout.item_water_history)
            }
        }

        override fun convert(holder: BaseViewHolder, item: WaterModel.WaterHistoryData) {
            val viewType = holder.itemViewType
            when (viewType) {

                WaterModel.WaterHistoryType.DATA.value -> {
                    // 显示饮用时间
                    holder.setText(
                        R.id.tv_date,
                        item.entity?.let {
                            // Formats drinkTime as, for example, "2020-01-05 08:30"; an item with
                            // no entity gets null date text.
                            DateUtils.formatDateWithPattern(
                                it.drinkTime,
                                "yyyy-MM-dd HH:mm",
                            )
                        },
                    )
                    // 显示容量
                    holder.setText(R.id.tv_capacity, WaterRepository.formatAmount(item.entity?.capacity ?: 0f).toString())
                }

                else -> {}
            }
        }
    }


    class CustomItemDecoration(
        private val divider: Drawable,
    ) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // The header sits at position 0 and the footer at itemCount-1. With 3 records,
            // itemCount is 5, so positions 2..3 get a divider above them; the first record at
            // position 1 gets none. A view with no adapter position returns -1, which falls
            // outside the range.
            val pos = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter?.itemCount ?: 0

            // 仅位置 2 到 itemCount-2 的项显示分割线
            if (pos in 2..(itemCount - 2)) {
                // 为数据项添加分割线
                outRect.set(0, divider.intrinsicHeight, 0, 0)
            } else {
                // 其余项不显示分割线
                outRect.set(0, 0, 0, 0)
            }
        }

        override fun onDraw(
            canvas: Canvas,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // childCount counts only the views currently laid out, so only visible rows are drawn.
            val childCount = parent.childCount
            val itemCount = parent.adapter?.itemCount ?: 0

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val adapterPosition = parent.getChildAdapterPosition(child)

                // 仅位置 2 到 itemCount-2 的项绘制分割线
                if (adapterPosition in 2..(itemCount - 2)) {
                    // 在数据项上方绘制分割线
                    val left = parent.paddingLeft
                    val right = parent.width - parent.paddingRight
                    // Adds the top margin so the divider fills exactly the gap that getItemOffsets
                    // reserved above the child.
                    val top = child.top + (child.layoutParams as RecyclerView.LayoutParams).topMargin

                    // The divider spans from the inset above the child down to the child's top,
                    // across the padded width.
                    divider.setBounds(left, top - divider.intrinsicHeight, right, top)

                    divider.draw(canvas)
                }
            }
        }
    }
}
