/*
 * Shows a time-sorted list of one kind of record, received as JSON, and can hand that list back to
 * the caller on exit. HistoryLauncher puts the kind code and the JSON list into the Intent.
 * initData reads both, decodes the matching entity list into one of three fields, maps each entry
 * to a HistoryItem, and then either fills the adapter or shows the empty view. The back callback
 * serialises that same field again and sets it as the result only when dataChanged is true; the
 * system back, the back icon and the empty view all reach it. The kind code 0, 4 or 5 selects both
 * the decoded type and the icon lookup.
 */
package com.health.luna.ui.record

import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import json.GsonProvider
import click.bindClick as tap
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.reflect.TypeToken
import com.health.luna.business.water.viewmodel.WaterModel
import com.health.luna.databinding.ActivityRecordHistoryBinding
import com.health.luna.databinding.LayoutEventRecordHistoryHeaderBinding
import com.health.luna.db.table.OvulationTestPaperInfo
import com.health.luna.db.table.PregnancyTestInfo
import com.health.luna.db.table.RecordEntity
import com.health.luna.db.table.SexualInfo
import com.health.luna.ui.base.BaseActivity
import ui.pager.DensityUtils
import util.WindowUtils
import util.DateUtils
import util.WindowInsetsHelper

class RecordHistoryActivity : BaseActivity<WaterModel>() {
    /**
     * Read once from the launching Intent; a missing extra falls back to 0, the sexual-record
     * list.
     */
    val adapterType by lazy {
        intent.getIntExtra(DEFAULT_TYPE_KEY, DEFAULT_TYPE)
    }

    lateinit var binding: ActivityRecordHistoryBinding

    /**
     * Only the field matching adapterType is filled, and that field, not the adapter's list, is
     * what the back callback serialises into the result.
     */
    var sexualList: MutableList<SexualInfo>? = null
    var pregnancyTestList: MutableList<PregnancyTestInfo>? = null
    var ovulationTestList: MutableList<OvulationTestPaperInfo>? = null

    /**
     * Kept in a field so the back icon, the empty view and BackCallbackAction can take the same
     * exit path as the system back press.
     */
    var backCallback: OnBackPressedCallback? = null

    /**
     * Decides whether exiting sets RESULT_OK with the list; while it is false no result is set and
     * the caller receives the default cancelled result.
     */
    var dataChanged = false

    companion object {
        const val DEFAULT_TYPE_KEY = "keyAdapterType"
        const val DEFAULT_TYPE = 0
    }

    /**
     * One row: type is the record's own value passed to the icon lookup, and time is the
     * millisecond timestamp used for sorting and the HH:mm label.
     */
    class HistoryItem(val type: Int, val time: Long)

    /**
     * Lazy, so the RecyclerView is only wired up the first time the adapter is touched, which
     * initData does only when the list is non-empty.
     */
    private val historyAdapter by lazy {
        val historyAdapter = HistoryAdapter()
        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.adapter = historyAdapter
        binding.rvData.addItemDecoration(CustomItemDecoration())
        historyAdapter.addHeaderView(headerBinding.root)
        // 增加一个空白
        val fillView = View(this)
        fillView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(60f))
        historyAdapter.addFooterView(fillView, -1, 1)
        /**
         * Child clicks can only come from R.id.ivDel, which the adapter registers in its init
         * block.
         */
        historyAdapter.setOnItemChildClickListener(RecordHistoryItemClickListener(historyAdapter, this))
        historyAdapter
    }

    private val headerBinding by lazy {
        LayoutEventRecordHistoryHeaderBinding.inflate(layoutInflater)
    }


    override fun isScreenShotEnabled(): Boolean {
        return true
    }

    override fun getLayoutView(): View {
        binding = ActivityRecordHistoryBinding.inflate(layoutInflater)
        return binding.root
    }


    inner class HistoryAdapter :
        BaseQuickAdapter<HistoryItem, BaseViewHolder>(R.layout.item_event_record_history) {
        init {
            addChildClickViewIds(R.id.ivDel)
        }



        /**
         * Fills one row; the icon lookup depends on the activity's adapterType, and any other type
         * leaves the layout's own icon in place.
         */
        override fun convert(
            holder: BaseViewHolder, item: HistoryItem
        ) {
            // adapterPosition counts the header as 0, so the first record shows 1, the second 2,
            // and so on.
            holder.setText(
                R.id.tvTimes,
                this@RecordHistoryActivity.resources.getString(
                    R.string.App_times_text, holder.adapterPosition.toString()
                )
            )
            holder.setText(R.id.tvTime, DateUtils.formatDateWithPattern(item.time, "HH:mm"))

            val adapterType = this@RecordHistoryActivity.adapterType
            val data = item.type
            when (adapterType) {
                DEFAULT_TYPE -> {
                    holder.setImageResource(
                        R.id.ivIcon, RecordEntity.getSexualBehaviorIcon(data)
                    )
                }

                4 -> {
                    holder.setImageResource(
                        R.id.ivIcon, RecordEntity.getPregnancyTestIcon(data)
                    )
                }

                5 -> {
                    holder.setImageResource(
                        R.id.ivIcon, RecordEntity.getOvulationTestPaperIcon(data)
                    )
                }
            }
        }
    }

    /**
     * Sorts in ascending order of time, so the oldest record comes first; entries with equal times
     * keep their order because sortWith is stable.
     */
    class DateComparator : Comparator<HistoryItem> {
        override fun compare(
            o1: HistoryItem, o2: HistoryItem
        ): Int {
            return compareValues(o1.time, o2.time)
        }
    }

    /**
     * Must run after getLayoutView has set binding, because it reads binding.ivBack straight away.
     */
    override fun initData(bundle: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)
        val list = mutableListOf<HistoryItem>()
        // A missing keyData extra or an unknown adapterType leaves list empty, which leads to the
        // empty view.
        intent.getStringExtra("keyData")?.let { event ->
            when (adapterType) {
                4 -> {
                    // The anonymous TypeToken keeps the generic element type, so Gson builds
                    // PregnancyTestInfo objects rather than plain maps.
                    val type = object : TypeToken<ArrayList<PregnancyTestInfo>>() {}.type
                    pregnancyTestList = GsonProvider.getGson().fromJson(
                        event, type
                    )
                    pregnancyTestList?.forEach {
                        list.add(HistoryItem(it.pregnancyTest, it.time))
                    }
                }

                5 -> {
                    val type = object : TypeToken<ArrayList<OvulationTestPaperInfo>>() {}.type
                    ovulationTestList = GsonProvider.getGson().fromJson(
                        event, type
                    )
                    ovulationTestList?.forEach {
                        list.add(HistoryItem(it.ovulationTestPaper, it.time))
                    }
                }

                DEFAULT_TYPE -> {
                    val type = object : TypeToken<ArrayList<SexualInfo>>() {}.type
                    sexualList = GsonProvider.getGson().fromJson(
                        event, type
                    )
                    sexualList?.forEach {
                        list.add(HistoryItem(it.sexualBehavior, it.time))
                    }
                }

                else -> {}
            }
        }

        // The returned callback is enabled, so it replaces the default back handling; the result
        // is rebuilt from the decoded field, not from the adapter.
        backCallback = onBackPressedDispatcher.addCallback {
            val data = Intent()
            if (dataChanged) {
                // Echoes the kind code back so the caller can tell which entity list keyData
                // holds.
                data.putExtra(DEFAULT_TYPE_KEY, adapterType)

                when (adapterType) {
                    4 -> {
                        pregnancyTestList?.let {
                            data.putExtra("keyData", GsonProvider.toJson(it))
                        }
                    }

                    5 -> {
                        ovulationTestList?.let {
                            data.putExtra("keyData", GsonProvider.toJson(it))
                        }
                    }

                    DEFAULT_TYPE -> {
                        sexualList?.let {
                            data.putExtra("keyData", GsonProvider.toJson(it))
                        }
                    }
                }
                setResult(RESULT_OK, data)
            }
            // Finishes whether or not a result was set.
            finish()
        }
        binding.ivBack.tap {
            backCallback?.handleOnBackPressed()
        }

        if (list.isNotEmpty()) {
            binding.rvData.visibility = View.VISIBLE
            binding.viewEmpty.visibility = View.GONE
            // Sorting runs before setList, so the rows and their 1-based numbers follow time
            // order.
            if (list.size > 1) {
                list.sortWith(DateComparator())
            }
            historyAdapter.setList(list)
        } else {
            binding.rvData.visibility = View.GONE
            binding.viewEmpty.visibility = View.VISIBLE

            val add = "+ ${getString(R.string.App_PrenatalCheck_text7)}"
            binding.viewEmpty.setRefreshText(add)

            // With nothing to show, the add button simply leaves through the back path and returns
            // to the caller.
            binding.viewEmpty.setOnRefreshListener {
                backCallback?.handleOnBackPressed()
            }
        }
    }


    object HistoryLauncher {
        /**
         * Only a RecordHomeActivity can start this screen; the list is serialised with the same
         * Gson wrapper that initData decodes with, and a null list leaves keyData out so the
         * screen opens empty.
         */
        fun start(
            context: RecordHomeActivity,
            adapterType: Int,
            list: List<*>?,
            resultLauncher: ActivityResultLauncher<Intent>
        ) {
            resultLauncher.launch(
                Intent(context, RecordHistoryActivity::class.java).apply {
                    putExtra(DEFAULT_TYPE_KEY, adapterType)
                    list?.let {
                        putExtra("keyData", GsonProvider.toJson(it))
                    }
                }
            )
        }
    }

    /**
     * Adds spacing around each child: 20dp above position 0, 12dp above every other position, and
     * 16dp on both sides.
     */
    class CustomItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Position 0 is the header view, so the larger gap sits above the header, while the
            // footer gets 12dp like the rows.
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                // Converts using the system display metrics rather than the activity's, so 20dp at
                // a density of 3 gives 60px.
                outRect.top = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics
                ).toInt() // 顶部间距稍大
            } else {
                outRect.top = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 12f, Resources.getSystem().displayMetrics
                ).toInt()
            }
            outRect.left = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
            ).toInt()
            outRect.right = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

    /**
     * Calls the view model's load with true; nothing in this screen reads its result.
     */
    override fun onViewReady() {
        viewModel.loadWaterHistory(true)
    }
}
