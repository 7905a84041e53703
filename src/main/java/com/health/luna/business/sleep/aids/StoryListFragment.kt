/*
 * Shows stories in a two-column grid with native ad rows mixed in, loading them through
 * StoryRepository on a background coroutine and rendering them on the main thread. The companion
 * refresh builds StoryItem rows and uses SleepAlarms placement info to decide where ad rows go and
 * how they are numbered; StoryAdapter turns each ad's number into a placement id. initViews must
 * run after createContentView, because the lazy adapter reads mViewBind; it then calls
 * checkRefresh, which loads only when the list is empty. VIP changes reload the list, while
 * page-location events, such as those StoryUnlockAction posts, only redraw the existing rows.
 */
package com.health.luna.business.sleep.aids

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.SleepAlarms
import com.health.luna.ad.AdControl
import com.health.luna.databinding.FragmentStoryListBinding
import com.health.luna.model.DataType
import com.health.luna.model.LockType
import com.health.luna.model.getIconSleep
import com.health.luna.model.getSleepBackgroundRes
import com.health.luna.network.ApiResultType
import com.health.luna.network.entity.resp.StoryEntity
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.base.BaseViewModel
import com.health.luna.ui.main.MainActivity
import com.health.luna.utils.LogUtil
import app.event.PageLocationHolder
import app.event.VipStateEvent
import app.callback3.CategoryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.pager.DensityUtils.dpToPx as fragmentDpToPx
import poly.ad.core.ADType

/**
 * StoryListFragment
 * 故事列表 Fragment，负责展示故事列表、广告、与用户交互等
 */
class StoryListFragment : BaseFragment<BaseViewModel>(), CategoryFilter {

    companion object {

        /**
         * 故事列表
         */
        private fun refresh(fragment: StoryListFragment) {
            // Fetching and row building run on Dispatchers.IO, and adapter and view changes are
            // posted back to Dispatchers.Main; the job belongs to the fragment's lifecycleScope,
            // so it is cancelled when the fragment is destroyed.
            fragment.lifecycleScope.launch(Dispatchers.IO) {

                // Turns a result type and a story list into rows and applies them; an empty list
                // still replaces the adapter contents, and the result type decides whether the
                // empty view shows.
                fun onResult(apiResultType: ApiResultType, list: List<StoryEntity>) {
                    val data = ArrayList<StoryItem>()
                    // Placement info is read by index: element 0 goes to the ad check and prefixes
                    // placement ids, element 1 is a flag for an ad after the first story, and
                    // element 2 is used as a modulus, so it must be non-zero.
                    val pageInfo =
                        SleepAlarms.getAidTypes(MainActivity.PageLocation.Aids_Story)
                    // Ad rows are numbered from 1 in list order; the number becomes
                    // StoryItem.position and the suffix of the placement id.
                    var countOfData = 1
                    list.forEachIndexed { index, it ->         //生成一个列表，初始化一个广告序号，然后加入数据。
                        var adId = index
                        data.add(StoryItem(DataType.Data, it))
                        // The ad check runs again for each story, so a refusal skips only the slot
                        // after that story.
                        if (AdControl.canShowAd(
                                ADType.NATIVE,
                                pageInfo[0].toString()
                            )
                        ) {
                            // With the flag set, the first story is followed directly by an ad,
                            // and later stories fall through to the interval rule with adId equal
                            // to their index.
                            if (index == 0 && pageInfo[1] as Boolean) {
                                data.add(StoryItem(DataType.AD5_1, position = countOfData))
                                countOfData++
                            } else {
                                // Without the flag, counting shifts by one: with interval 4,
                                // indexes 3 and 7 give adId 4 and 8, so ads follow the 4th and 8th
                                // stories. With the flag, index 4 gives 4, so the next ad follows
                                // the 5th story.
                                if (!(pageInfo[1] as Boolean)) {
                                    adId++
                                }
                                if (adId % pageInfo[2].toString().toInt() == 0) {
                                    data.add(StoryItem(DataType.AD5_1, position = countOfData))
                                    countOfData++
                                }
                            }
                        }
                    }

                    // View work switches to the main thread; OK hides the empty view, NoData and
                    // NetError show it with a retry, and any other result type leaves it as it is.
                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                        fragment.adapter.setList(data)
                        fragment.mViewBind.run {
                            when (apiResultType) {
                                ApiResultType.OK -> {
                                    emptyView.visibility = View.GONE
                                }

                                ApiResultType.NoData -> {
                                    fragment.showEmptyView()
                                }

                                ApiResultType.NetError -> {
                                    fragment.showEmptyView()
                                }

                                else -> Unit
                            }
                        }
                    }
                }
                // The callback passes its data through onResult as OK, and the returned pair is
                // rendered as well, so the list may be set twice in one load.
                val result =
                    StoryRepository.getList(
                        false,
                        { data -> onResult(ApiResultType.OK, data) },
                        null
                    )
                onResult(result.first, result.second)
            }
        }

    }

    /**
     * Assigned in createContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: FragmentStoryListBinding

    /**
     * Built on first access, which reads mViewBind and requireAppActivity, so it must not be
     * touched before the view exists. The blank 150dp footer leaves space below the last row, and
     * registerCheckADShow is attached to the grid's RecyclerView.
     */
    private val adapter: StoryAdapter by lazy {
        StoryAdapter().apply {
            val footerView = View(requireAppActivity())
            footerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                fragmentDpToPx(150)
            )
            addFooterView(footerView, -1, LinearLayout.VERTICAL)
            mViewBind.recyclerView?.let {
                registerCheckADShow(it)
            }
            setOnItemClickListener(SleepItemClickListener(
                2,
                this,
                this@StoryListFragment
            ))
        }
    }

    /**
     * One grid row: a story (DataType.Data with an entity) or an ad (AD5_1 with a 1-based
     * position); its view type is the DataType ordinal.
     */
    class StoryItem(
        val type: DataType,
        val entity: StoryEntity? = null,
        val position: Int = -1
    ) : MultiItemEntity {

        override val itemType get() = type.ordinal
    }

    inner class StoryAdapter : BaseDataAdapter<MultiItemEntity>() {
        /**
         * Read once when the adapter is built, so placement ids keep that prefix even if refresh
         * reads newer info later.
         */
        val pageInfo =
            SleepAlarms.getAidTypes(MainActivity.PageLocation.Aids_Story)

        init {
            addItemType(DataType.Data.ordinal, R.layout.item_story_list)
        }

        /**
         * Example: the second ad row has position 2, so its id is element 0 followed by 2; story
         * rows carry -1.
         */
        override fun getPlaceId(entity: MultiItemEntity) =
            "${pageInfo[0]}${(entity as StoryItem).position}"

        /**
         * Ads are allowed only while a focusListener is set and its canShow returns true for that
         * string id; with no listener the result is false.
         */
        override fun isAdEnabled(): Boolean {
            val hasFocused = focusListener?.let {

                it.canShow(R.string.App_Video_text35)
            } == true
            LogUtil.debug("StoryListFragment isHasFocused $hasFocused")
            return hasFocused
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            super.convert(holder, item as StoryItem)
            // Ad rows have no entity, so only story rows get their cover, text and lock badge
            // bound here, after the base class binding.
            val entity = item.entity ?: return
            val ivCover = holder.getView<ShapeableImageView>(R.id.iv_cover)
            Glide.with(ivCover).load(entity.coverUrl)
                .into(ivCover)

            holder.setText(R.id.tv_title, entity.name)
            holder.setText(R.id.tv_author, entity.author)
            holder.setVisible(R.id.iv_new, entity.isShowNew)
            // SKIP hides the badge; any other lock type shows its icon and, if one is defined, its
            // background.
            if (entity.lock() == LockType.SKIP) {
                holder.setVisible(R.id.iv_pay_status, false)
            } else {
                holder.setVisible(R.id.iv_pay_status, true)
                holder.setImageDrawable(R.id.iv_pay_status, entity.lock().getIconSleep())
                entity.lock().getSleepBackgroundRes()?.let {
                    holder.setBackgroundResource(R.id.iv_pay_status, it)
                }
            }
        }
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentStoryListBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.recyclerView?.apply {
            // Stops a second decoration from being added when initViews runs again on the same
            // RecyclerView, which would double the offsets.
            if (itemDecorationCount <= 0) {
                this.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    val halfColumnSpacing = fragmentDpToPx(20) / 2 //两列之间的间距的一半
                    val outerSpacing = fragmentDpToPx(8) //两侧边距
                    val halfItemSpacing = fragmentDpToPx(10) / 2 //item 间距的一半

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        outRect.setEmpty()
                        // getChildAdapterPosition returns -1 for a view that has no position; -1 %
                        // 2 is -1, so such a view gets no horizontal offset. The footer counts
                        // toward positions and itemCount.
                        val position = parent.getChildAdapterPosition(view)
                        val itemCount = parent.adapter?.itemCount ?: 0

                        // Assumes each row takes one of the two spans: the left column gets 8dp
                        // outside and 5dp inside, and the right column is mirrored.
                        val spanIndex = position % 2
                        if (spanIndex == 0) {
                            outRect.left = outerSpacing
                            outRect.right = halfItemSpacing
                        } else if (spanIndex == 1) {
                            outRect.left = halfItemSpacing
                            outRect.right = outerSpacing
                        }

                        // The first two rows get 8dp above and 10dp below; every other row,
                        // including the last ones, gets 10dp above and below.
                        if (position in 0..1) {
                            outRect.top = outerSpacing
                            outRect.bottom = halfColumnSpacing
                        } else if ((position == itemCount - 2 && spanIndex == 0) || position == itemCount - 1) {
                            outRect.top = halfColumnSpacing
                            outRect.bottom = halfColumnSpacing
                        } else {
                            outRect.top = halfColumnSpacing
                            outRect.bottom = halfColumnSpacing
                        }
                    }
                })
            }
            layoutManager = GridLayoutManager(requireAppActivity(), 2)
            adapter = this@StoryListFragment.adapter
        }
        checkRefresh()
    }

    /**
     * Called from refresh on NoData and NetError; the empty view's retry action starts a fresh
     * load.
     */
    fun showEmptyView() {
        mViewBind.emptyView.apply {
            visibility = View.VISIBLE
            updateIconAndTextAndGoOpen(refresh = {
                StoryListFragment.refresh(this@StoryListFragment)
            })
        }
    }

    /**
     * 检查刷新
     */
    override fun checkRefresh() {
        LogUtil.debugWithTag(message = "StoryListFragment checkRefresh", tag = "FloLog")
        lifecycleScope.launch {
            // The coroutine runs later on the main thread, so the fragment may be detached by
            // then; in that case nothing happens.
            if (!isAdded) return@launch
            // Loads only when the adapter holds no rows; otherwise the rows are kept and
            // postScrollCheck runs on them.
            if (adapter.data.isEmpty()) refresh(this@StoryListFragment) else {
                adapter.postScrollCheck()
            }
        }
    }


    /**
     * As a CategoryFilter, this fragment allows every id.
     */
    override fun canShow(fromId: Int): Boolean {
        return true
    }

    /**
     * Both subscriptions deliver events on the main thread and only while the fragment is at least
     * RESUMED.
     */
    override fun onInitData() {
        // 在 RESUMED 状态下于主线程订阅事件
        val vipEventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // A VIP state change reloads the list, which rebuilds the rows and the ad positions.
        vipEventBus.observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipStateEvent ->
            refresh(this@StoryListFragment)
        }
        val pageEventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // A page-location event only redraws the existing rows, so each badge is worked out again
        // from the entity's lock() without a fetch.
        pageEventBus.observeEvent(
            this,
            PageLocationHolder::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: PageLocationHolder ->
            mViewBind.recyclerView?.adapter?.notifyDataSetChanged()
        }
    }
    /**
     * Read by StoryAdapter.isAdEnabled; while it is null, ads stay off.
     */
    var focusListener: CategoryFilter? = null
}
