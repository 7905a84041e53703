/*
 * Shows either a 3-column grid of twelve constellation choices or the horoscope card for the
 * chosen sign. Which one appears depends on HoroscopeRepository.constellationSelectIndex, where -1
 * means no sign has been chosen. refreshView rebuilds the view from that index, and it runs on
 * attachLifecycle, on every onResume, and once after coming back from HoroscopeActivity. Horoscope
 * data loads on the IO dispatcher through the attached lifecycleOwner, and the views are then
 * written on Main. Picking a grid item stores its index and opens HoroscopeActivity.
 */
package com.health.luna.ui.main.box.view

import app.activity.ActivityStackManager
import android.content.Context
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.bindClick
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.horoscope.HoroscopeRepository
import com.health.luna.business.horoscope.model.ConstellationBean
import com.health.luna.business.horoscope.ui.HoroscopeActivity
import com.health.luna.databinding.LayoutBoxConstellationBinding
import com.health.luna.track.EventReport
import com.health.luna.utils.LogUtil
import ui.pager.dpToPx
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lifecycle.ViewLifecycleCallbacks

class BoxConstellationView : ConstraintLayout, ViewLifecycleCallbacks {

    val binding: LayoutBoxConstellationBinding
    /**
     * Set by attachLifecycle; until then the safe calls skip both the horoscope load and the
     * refresh after the click.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var initialized = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = LayoutBoxConstellationBinding.inflate(LayoutInflater.from(context), this, true)
        // Only a starting layout manager: the no-selection branch of refreshView swaps in a
        // 3-column grid, and the selected branch keeps this one.
        binding.viewPager.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )

        // The root starts enabled only when a sign is already stored, but each refreshView then
        // enables it in both branches.
        val selectIndex = HoroscopeRepository.constellationSelectIndex
        val enable = selectIndex != -1
        binding.root.isEnabled = enable
        // The index is read again here because it may have changed since construction; with -1 the
        // tap does nothing, so the grid items handle the choice instead.
        binding.root.bindClick { _ ->
            val currentActivity = ActivityStackManager.getCurrentActivity()
            if (currentActivity is AppCompatActivity) {
                val index = HoroscopeRepository.constellationSelectIndex
                if (index == -1) {
                    return@bindClick
                }
                HoroscopeActivity.HoroscopeLauncher.start(currentActivity)
                // Refresh once when coming back to this screen, then stop
                lifecycleOwner?.lifecycleScope?.launchWhenResumed {
                    refreshView()
                    // This cancels only the coroutine's own scope, not lifecycleScope, so
                    // refreshView runs once per click and is not repeated on later resumes.
                    cancel()
                }
            }
        }
    }

    override fun attachLifecycle(lifecycleScope: LifecycleOwner) {
        lifecycleOwner = lifecycleScope
        // An adapter is set only in the no-selection branch, so a repeated attach does not rebuild
        // an existing grid, while the selected state reloads on each attach.
        if (binding.viewPager.adapter == null) {
            refreshView()
        }
    }

    override fun markShown() {
        if (!initialized) {
            initialized = true
        }
    }

    private fun refreshView() {
        val selectIndex = HoroscopeRepository.constellationSelectIndex
        val binding: LayoutBoxConstellationBinding = binding
        if (selectIndex == -1) {
            binding.root.isEnabled = true
            binding.llContent.visibility = GONE
            binding.groupUnselect.visibility = VISIBLE
            // 用户未选择星座
            val adapter = RvAdapter()
            val listener = ItemClickListener()
            adapter.setOnItemClickListener(listener)
            val dataList: ArrayList<ConstellationBean> = ArrayList<ConstellationBean>()
            // Here the index is always -1, so no bean among 1..12 starts marked as selected.
            val constellationTimeIndex = selectIndex
            for (index in 1..12) {
                dataList.add(ConstellationBean(index, constellationTimeIndex == index))
            }
            // With twelve items in 3 columns, the grid shows 4 rows.
            val gridLayoutManager = GridLayoutManager(context, 3)
            binding.viewPager.layoutManager = gridLayoutManager
            binding.viewPager.adapter = adapter
            LogUtil.debugWithTag("=addItemDecoration=", "FloLog")
            val decoration = 5f.dpToPx()
            // Removing the previous decoration first keeps repeated refreshes from stacking
            // padding. With 5dp on every side, neighbouring cells are 10dp apart and the outer
            // edges get 5dp.
            if (binding.viewPager.itemDecorationCount > 0) binding.viewPager.removeItemDecorationAt(0)
            binding.viewPager.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // A negative position (NO_POSITION) means the view no longer maps to an
                    // adapter item, so no offsets are applied.
                    if (parent.getChildAdapterPosition(view) < 0) {
                        return
                    }
                    outRect.left = decoration
                    outRect.right = decoration
                    outRect.top = decoration
                    outRect.bottom = decoration
                }
            })
            // setData replaces the adapter's list; the adapter was attached just above.
            adapter.setData(dataList)
        } else {
            binding.root.isEnabled = true
            binding.groupUnselect.visibility = GONE
            binding.llContent.visibility = VISIBLE

            // 用户已经选择星座
            lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                // A null result ends the coroutine before any view is touched, so the card keeps
                // its previous contents.
                val constellationData = HoroscopeRepository.getHoroscopeInfo() ?: return@launch
                val contentBean = ConstellationBean(
                    constellationData.constellation
                )
                // Views may only be written on the main thread, so every binding update happens
                // inside this block.
                withContext(Dispatchers.Main) {
                    // 星座图片
                    binding.ivConstellation.setImageResource(contentBean.getConstellationBigIcon())
                    // 星座名字 例如 Pisces
                    binding.tvName.text = contentBean.getConstellationName()
                    binding.tvDate.text = constellationData.dayText
                    val textContent = constellationData.content ?: ""
                    binding.tvContent.text = textContent

                    // doOnPreDraw waits until the text has been laid out, so lineCount and layout
                    // hold real values.
                    binding.tvContent.doOnPreDraw {
                        if (binding.tvContent.lineCount > 3) {
                            // getLineEnd(2) is the character offset where the third line ends, so
                            // the first three lines are kept.
                            val lineEnd = binding.tvContent.layout.getLineEnd(2)
                            var subContent = textContent.substring(0, lineEnd)
                            val moreText = resources.getString(R.string.App_More)
                            // The cut removes room for "..." plus the more label, so the result
                            // still fits in three lines. For example, a lineEnd of 120 with a
                            // 4-character label keeps 113 characters, then adds 3 dots and 4
                            // characters for 120 in total. coerceAtLeast(0) stops the cut index
                            // from going negative when three lines are shorter than the suffix.
                            subContent = textContent
                                .substring(0, (subContent.length - 3 - moreText.length).coerceAtLeast(0)) + "..." + moreText
                            val ssb = SpannableStringBuilder(subContent)
                            // Only the trailing more label is coloured, from its start offset to
                            // the end of the text.
                            ssb.setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        context, R.color.c5
                                    )
                                ),
                                subContent.length - moreText.length,
                                subContent.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                            binding.tvContent.text = ssb
                        }
                    }
                }
            }

        }
    }


    /**
     * Refreshing on each resume lets the box switch to the horoscope card after a sign is chosen
     * on another screen.
     */
    override fun onResume() {
        LogUtil.debugWithTag("BoxConstellationView onResume", "FloLog")
        refreshView()
    }

    override fun onPause() {

    }

    /**
     * Holds the twelve grid items. The selection flags live on the beans themselves, so only one
     * bean is marked at a time.
     */
    internal class RvAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = ArrayList<ConstellationBean>()
        private var listener: OnItemClickListener? = null

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val viewHolder = ChooseConstellationViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_constellation_box, parent, false
                )
            )
            return viewHolder
        }

        fun setOnItemClickListener(listener: OnItemClickListener) {
            this.listener = listener
        }

        /**
         * The data is copied into the adapter's own list, so later changes to the caller's list do
         * not affect it; this method sends no change notification itself.
         */
        fun setData(data: List<ConstellationBean>) {
            items.clear()
            items.addAll(data)
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder, position: Int
        ) {
            val innerHolder = holder as ChooseConstellationViewHolder
            val bean: ConstellationBean = items[position]
            // 星座名字
            innerHolder.titleView.text = bean.getConstellationName()
            // 日期
            innerHolder.dateView.text = bean.getConstellationDate()
            // 星座图标
            innerHolder.iconView.setImageResource(bean.getConstellationIcon())
            // The click handler captures the bean bound at this position. Tapping an item that is
            // already selected does nothing; otherwise every flag is cleared, this one is set, all
            // rows are redrawn, and then the listener runs.
            holder.itemView.bindClick {
                if (!bean.isSelect) {
                    for (item in items) {
                        item.isSelect = (false)
                    }
                    bean.isSelect = (true)
                    notifyDataSetChanged()
                    listener?.onItemClick(bean)
                }
            }
        }

        internal class ChooseConstellationViewHolder(itemView: View) :
            RecyclerView.ViewHolder(itemView) {
            /**
             * These ids must exist in item_constellation_box, or findViewById returns null and
             * these non-null fields fail on creation.
             */
            val titleView: TextView = itemView.findViewById(R.id.tvConstellationName)
            val dateView: TextView = itemView.findViewById(R.id.tvDate)
            val iconView: ImageView = itemView.findViewById(R.id.ivConstellation)
        }

        interface OnItemClickListener {
            fun onItemClick(bean: ConstellationBean)
        }

    }

    /**
     * Reports the click event, stores the chosen index through the repository, and opens
     * HoroscopeActivity when the top activity is an AppCompatActivity.
     */
    private class ItemClickListener : RvAdapter.OnItemClickListener {
        override fun onItemClick(bean: ConstellationBean) {
            EventReport.reportEventSimple("Box_Horoscope_Click")
            HoroscopeRepository.setConstellationSelectIndex(bean.index)
            val currentActivity = ActivityStackManager.getCurrentActivity()
            if (currentActivity is AppCompatActivity) {
                HoroscopeActivity.HoroscopeLauncher.start(currentActivity)
            }
        }
    }


}
