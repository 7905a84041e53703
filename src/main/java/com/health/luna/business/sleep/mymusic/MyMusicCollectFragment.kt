/*
 * Shows the saved sleep entries in a two-column grid and lets the user play, reorder and delete
 * them. The view model's collectItems list feeds RvAdapter, which binds ad placeholder rows and
 * four kinds of saved entry: type 0 background-noise mixes, 1 music, 2 meditation, and stories for
 * any other value. A tap plays the entry, or toggles its selection when edit mode is on. Edit mode
 * lives in the adapter's editMode flag and selection in each item's isSelect, and the
 * CategoryFilter and MusicListener overrides switch both. A long-press drag reorders the list and
 * writes the new order to MmkvStore, while deletion rewrites the repository list and posts
 * CollectChangedEvent, which this fragment itself observes in order to reload.
 */
package com.health.luna.business.sleep.mymusic

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.CustomApp
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.business.sleep.aids.MyMusicRepository.MyMusicCollect
import com.health.luna.business.sleep.aids.MyMusicRepository.MyCollectCombine
import com.health.luna.databinding.FragmentMymusicCollectBinding
import com.health.luna.model.DataType
import com.health.luna.model.NoisePlayEntity
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.repository.MusicRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.SleepCommonTipDialog
import com.health.luna.ui.noise.viewmodel.NoiseViewModel

import app.callback3.CategoryFilter
import click.bindClick as setOnSingleClick
import ui.pager.DensityUtils.dpToPx
import app.event.CollectChangedEvent
import event.CollectEmptyEvent
import app.event.SelectionStateEvent
import app.event.VipStateEvent
import com.bumptech.glide.request.RequestOptions as ImageOptions
import app.ui.metrics.DisplayUtils
import app.ui.refresh.RefreshAnimationManager
import util.MmkvStore
import app.activity.ActivityStackManager
import app.time.TimeUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornersTransform
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.sleep.mymusic.MusicListenerHolder.MusicListener
import java.util.Collections

/**
 * Implements both MusicListener and CategoryFilter, so callers of those interfaces drive edit
 * mode, selection and deletion through the overrides below. The listener is registered in onResume
 * and removed in onPause.
 */
class MyMusicCollectFragment : BaseFragment<NoiseViewModel>(), MusicListener, CategoryFilter {

    /**
     * Set in createContentView, and every other method here assumes that has already run.
     */
    lateinit var mViewBind: FragmentMymusicCollectBinding
    /**
     * Inner-class adapter created together with the fragment, so editMode, data and selection stay
     * on this instance for as long as the fragment object exists.
     */
    val adapter = RvAdapter()
    /**
     * Read only by RvAdapter.isAdEnabled. While it is null the safe call never equals true, so ads
     * stay disabled.
     */
    var callback: CategoryFilter? = null

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        // Inflated without attaching to container, and the binding's root becomes the fragment's
        // view.
        mViewBind = FragmentMymusicCollectBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews(state: Bundle?) {
        // Uses a safe call, so if rvMyMusic is null the whole grid setup, including adapter and
        // drag helper, is skipped while the data load at the end still runs.
        mViewBind.rvMyMusic?.run {
            // Two fixed columns. The offsets below and the cell width in convert both assume this
            // count.
            layoutManager = GridLayoutManager(requireAppActivity(), 2)
            // Prevents a second decoration from being stacked if initViews runs again on the same
            // RecyclerView, which would double every offset.
            if (itemDecorationCount <= 0) {
                val dp20 = dpToPx(20)
                val dp8 = dpToPx(8)
                // Half of a 10dp gutter. Each cell in a row gets this on its inner side, so two
                // neighbours together make the full gap.
                val dp10 = dpToPx(10).div(2)
                // Half of 20dp, applied to each outer edge of the grid.
                val dp20h = dp20.div(2)
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // 两列网格：外侧留边距，中间平分间距
                        val position = parent.getChildAdapterPosition(view)
                        // Positions 0 and 1 form the first row and get the larger top margin.
                        // Example at a density where dpToPx(20)=60 and dpToPx(10)=30: position 0
                        // gets top 60, left 30, right 15, and position 1 gets left 15, right 30,
                        // so the columns are 30 px apart and position 3 gets top dp8.
                        outRect.top = if (position < 2) dp20 else dp8
                        if (position % 2 == 0) {
                            outRect.left = dp20h
                            outRect.right = dp10
                        } else {
                            outRect.left = dp10
                            outRect.right = dp20h
                        }
                    }
                })
            }
            // Qualified to the fragment's adapter, because inside run a bare adapter would mean
            // RecyclerView.adapter, which is still unset at this point.
            val rvAdapter = this@MyMusicCollectFragment.adapter
            rvAdapter.registerCheckADShow(this)
            // The position indexes adapter.data directly, so placeholder rows also reach this
            // listener. The play branch acts only on Data rows.
            rvAdapter.setOnItemClickListener { _, _, position ->
                if (rvAdapter.editMode) {
                    //编辑模式下，选中或者取消选中
                    rvAdapter.data[position].isSelect = !rvAdapter.data[position].isSelect
                    // A full refresh, so every cell redraws its selection tick.
                    rvAdapter.notifyDataSetChanged()
                    //通知是否有选中项、是否全选
                    val showOption = rvAdapter.getSelectedItems().size > 0
                    // Both counts are measured against data.size. Example: 4 rows with all 4
                    // selected gives showOption true and selectAll true, while 0 selected gives
                    // false and false.
                    val selectAll = rvAdapter.getSelectedItems().size == rvAdapter.data.size
                    val selectionEvent = SelectionStateEvent(showOption, selectAll)
                    val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    // Posted on the app-scoped view model under the event class name, the same
                    // keying used by every post and observe in this file.
                    core.postEvent(selectionEvent, SelectionStateEvent::class.java.name)
                } else {
                    //非编辑模式下，正常播放
                    rvAdapter.data[position].apply {
                        // Only real collect rows start playback. Placeholder rows fall through and
                        // do nothing.
                        if (dataType == DataType.Data.ordinal) {
                            val collect = myCollect
                            when (collect.type) {
                                // Type 0 is a saved mix of background noises, played through
                                // MultiplePlayersManager.
                                0 -> {
                                    //背景音：当前播放的环境音id列表
                                    val idList: ArrayList<Int> = ArrayList()
                                    val entityList = MultiplePlayersManager.playEntities
                                    entityList.forEach { entity ->
                                        idList.add(entity.id)
                                    }
                                    val isLoopHasData = MultiplePlayersManager.isActive()
                                    // Playback restarts unless the mixer is active and
                                    // MyMusicRepository.isSameNoises reports the saved id list
                                    // equal to the ids now playing. A null saved list always
                                    // counts as different.
                                    val isSameData =
                                        isLoopHasData && collect.list?.let {
                                            MyMusicRepository.isSameNoises(
                                                it,
                                                idList,
                                            )
                                        } == true
                                    if (isSameData.not()) {
                                        // Each noise becomes a fresh NoisePlayEntity with its URL
                                        // made absolute and the current time stamped in, while the
                                        // remaining numeric and boolean fields are set to zero or
                                        // false.
                                        val playEntityList: ArrayList<NoisePlayEntity> =
                                            ArrayList()
                                        noiseList.forEach { data ->
                                            val entity = NoisePlayEntity(
                                                data.id,
                                                ConfigRepository.toAbsoluteUrl(data.url),
                                                data.name,
                                                data.size,
                                                0F,
                                                0L,
                                                TimeUtils.currentTimeMillis(),
                                                data.duration,
                                                false,
                                                0,
                                                0,
                                                data.nameMap,
                                            )
                                            playEntityList.add(entity)
                                        }
                                        // Hands the whole saved mix to the mixer in one call.
                                        MultiplePlayersManager.playWhiteNoises(playEntityList, true, true)
                                    }
                                }

                                else -> {
                                    // Types 1, 2 and the rest compare this collect id and category
                                    // with the player's current state, so an entry that is already
                                    // loaded is not reloaded.
                                    val categoryId: Int = collect.id
                                    val albumType = collect.musicCategory
                                    when (collect.type) {

                                        1 -> {
                                            // Music counts as already playing when the player is
                                            // active, the album name equals the category id as
                                            // text and the current music name equals the collect
                                            // id as text. Example: category id 7 and collect id 42
                                            // match an album named "7" playing music named "42".
                                            if (PlayerManager.isPlayerActive() && PlayerManager.getCurrentAlbum()?.name == albumType?.id?.toString()
                                                && PlayerManager.getCurrentMusic()?.name == categoryId.toString()
                                            ) {
                                                //do nothing
                                            } else {
                                                // Loading runs on Dispatchers.IO in the fragment's
                                                // lifecycleScope, which is cancelled when the
                                                // fragment is destroyed. The LoadPlayRoutine is
                                                // built and then invoked with ().
                                                lifecycleScope.launch(Dispatchers.IO) {
                                                    LoadPlayRoutine(
                                                        this@apply,
                                                        this@MyMusicCollectFragment
                                                    )()
                                                }
                                            }
                                        }

                                        2 -> {
                                            // Replay is skipped only if three conditions hold: the
                                            // same album is active, lastAlbumId equals this id,
                                            // and PlayerManager.meditationCategory equals this
                                            // item's non-null meditationCategory.
                                            val existData =
                                                PlayerManager.isPlayerActive() && PlayerManager.getCurrentAlbum()?.name == albumType?.id?.toString()
                                            val meditationId = PlayerManager.lastAlbumId
                                            if (existData && meditationId != null && meditationId == categoryId) { //相同数据
                                                val collect2 = PlayerManager.meditationCategory
                                                if (collect2 == collect.meditationCategory && collect2 != null) {
                                                    //do nothing
                                                } else {
                                                    lifecycleScope.launch(Dispatchers.IO) {
                                                        loadMeditationsAndPlay(
                                                            this@apply,
                                                            this@run
                                                        )
                                                    }
                                                }
                                            } else {
                                                // Both the different-data branch and the
                                                // different-category branch load in the same way.
                                                // Here this@run is the RecyclerView.
                                                lifecycleScope.launch(Dispatchers.IO) {
                                                    loadMeditationsAndPlay(
                                                        this@apply,
                                                        this@run
                                                    )
                                                }
                                            }
                                        }

                                        else -> {
                                            // Any type other than 0, 1 and 2 is handled as a
                                            // story. It is skipped when the active album matches
                                            // and lastAlbumId equals the collect id.
                                            val existData =
                                                PlayerManager.isPlayerActive() && PlayerManager.getCurrentAlbum()?.name == albumType?.id?.toString()
                                            val storyId = PlayerManager.lastAlbumId
                                            if (existData && storyId != null && storyId == categoryId) {//相同数据
                                                //do nothing
                                            } else {
                                                // sleep_story
                                                lifecycleScope.launch(Dispatchers.IO) {
                                                    // Unlike the other loaders, this one receives the
                                                    // launched coroutine's own scope as its first
                                                    // argument.
                                                    loadStoryAndShow(
                                                        this,
                                                        this@apply,
                                                        this@MyMusicCollectFragment,
                                                        this@run
                                                    )
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
            // The adapter is attached only after its click listener is in place.
            this.adapter = rvAdapter
            // Long press starts a drag in any of four directions. The swipe flags are 0, so
            // swiping never happens and onSwiped is left empty.
            ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun isLongPressDragEnabled(): Boolean {
                    return true
                }

                // 允许上下左右拖动，不允许侧滑
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ): Int {
                    val dragFlag =
                        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                    return makeMovementFlags(dragFlag, 0)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    source: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    // Moves the item one slot at a time with adjacent swaps, so the rows in
                    // between shift in order. Example: source 1, target 3 swaps (1,2) then (2,3),
                    // and the dragged item ends at 3 while the old items at 2 and 3 move to 1 and
                    // 2. Dragging 3 to 1 swaps (3,2) then (2,1).
                    val sourcePosition = source.adapterPosition
                    val targetPosition = target.adapterPosition
                    if (sourcePosition < targetPosition) {
                        for (i in sourcePosition until targetPosition) {
                            Collections.swap(rvAdapter.data, i, i + 1)
                        }
                    } else {
                        for (i in sourcePosition downTo targetPosition + 1) {
                            Collections.swap(rvAdapter.data, i, i - 1)
                        }
                    }
                    // notifyItemMoved mirrors exactly this one move, so no full rebind happens in
                    // the middle of a drag.
                    rvAdapter.notifyItemMoved(sourcePosition, targetPosition)
                    // Returning true tells ItemTouchHelper that the move was applied.
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                }

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // When a drag starts, the dragged cell's name and type labels are hidden.
                    // clearView restores them.
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                        rvAdapter.setItemAlpha(viewHolder, 0f)
                    }
                }

                override fun clearView(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) {
                    super.clearView(recyclerView, viewHolder)
                    // drag 或 swipe 结束时触发
                    rvAdapter.setItemAlpha(viewHolder, 1f)
                    // Runs at the end of every drag, even one that moved nothing. The myCollect
                    // objects of the Data rows, in adapter order with placeholders skipped,
                    // overwrite the stored list under this key.
                    val selectList = rvAdapter.data
                    val newList: ArrayList<MyMusicCollect> = ArrayList()
                    selectList.forEach { data ->
                        if (data.dataType == DataType.Data.ordinal) {
                            data.myCollect.let { newList.add(it) }
                        }
                    }
                    MmkvStore.putObjectNow(newList, "KEY_Repository_MyMusic_Collect", true)
                }

            }).attachToRecyclerView(this)
        }
        // Starts the load whose result arrives through viewModel.ui.collectItems, which is
        // observed in onInitData.
        viewModel.loadMyMusicCollectData()
    }

    /**
     * Marks every row, placeholders included, as selected and redraws only Data rows. No
     * SelectionStateEvent is posted from here.
     */
    override fun onRefresh() {
        //全选
        adapter.data.forEach {
            it.isSelect = true
        }
        adapter.notifyDataSetChangedItems()
    }

    /**
     * Stops every download spinner animation, but only when the list is non-empty.
     */
    override fun checkRefresh() {
        if (adapter.itemCount > 0) {
            adapter.downloadProgressHelper.endAll()
        }
    }

    /**
     * Leaves edit mode and clears every selection.
     */
    override fun onPlayStateChanged() {
        //取消编辑
        adapter.editMode = false
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.notifyDataSetChangedItems()
    }

    /**
     * Stops any spinner animation that is still running.
     */
    override fun onDestroy() {
        super.onDestroy()
        adapter.downloadProgressHelper.endAll()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with setListener in onResume. The collectItems observer checks containsListener
        // before posting the empty state.
        MusicListenerHolder.removeListener(this)
        //不在当前界面不允许编辑
        adapter.editMode = false
        adapter.data.forEach {
            it.isSelect = false
        }
        // Uses a full notifyDataSetChanged here, unlike the Data-only refresh used elsewhere.
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        MusicListenerHolder.setListener(this)
        //UI埋点
        EventReport.reportEventSimple("Aids_MyMusic_Collect_Show")
        // Posts the current empty state on every resume, independent of the observer's listener
        // check, so subscribers to CollectEmptyEvent see it again.
        val emptyEvent = CollectEmptyEvent(adapter.data.isEmpty())
        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        core.postEvent(emptyEvent, CollectEmptyEvent::class.java.name)
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getCurrentIndex(): Int {
        // Returns the row count, placeholders included, not a position.
        return adapter.data.size
    }

    /**
     * Clears the selection but stays in edit mode.
     */
    override fun onUnselectAll() {
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.notifyDataSetChangedItems()
    }

    override fun onConfirmRemove() {
        // Nothing changes unless the confirm button is pressed.
        SleepCommonTipDialog.Builder(
            R.string.App_DeleteDialoge_Title,
            R.string.App_DeleteDialoge_Content,
            null
        ).apply {
            setConfirmButton(R.string.App_EditeDialoge_Confirm) {
                // The selected rows are captured once, and the same list drives both the edit of
                // the stored list and the removal from the adapter.
                val selectList = adapter.getSelectedItems()
                // Works on a mutable copy of the stored list. The copy is written back only if the
                // stored list was non-empty to begin with.
                val collectList = MyMusicRepository.getMyMusicCollectList().toMutableList()
                if (collectList.isNotEmpty()) {
                    selectList.forEach { selectData ->
                        val selectCollect = selectData.myCollect
                        // Every stored entry is tested against each selected item, so one
                        // selection can remove several stored entries that match it.
                        val iterator = collectList.iterator()
                        while (iterator.hasNext()) {
                            val dataCollect = iterator.next()
                            // Noise mixes match by uniqueKey while MultiplePlayersManager has
                            // loopEnabled on and pendingStartTime is not -1. Otherwise they match
                            // by comparing noise id lists with isSameNoises, and a null list on
                            // either side never matches.
                            if (selectCollect.type == 0) {
                                //背景音，按id列表匹配
                                if (MultiplePlayersManager.loopEnabled && MultiplePlayersManager.pendingStartTime != -1L) {
                                    //存在后台循环
                                    if (selectCollect.uniqueKey == dataCollect.uniqueKey) {
                                        iterator.remove()
                                    }
                                } else {
                                    val curList: List<Int>? = selectCollect.list
                                    val isSameData =
                                        curList != null && dataCollect.list?.let {
                                            MyMusicRepository.isSameNoises(
                                                curList,
                                                it,
                                            )
                                        } == true
                                    if (isSameData) {
                                        iterator.remove()
                                    }
                                }
                            } else {
                                // Other types need an equal id and the same musicCategory object
                                // (===). For type 2 the meditation category must also be equal and
                                // non-null.
                                if (dataCollect.id == selectCollect.id && dataCollect.musicCategory === selectCollect.musicCategory) {
                                    if (selectCollect.type == 2) {//冥想，需要特殊处理，否则会出现id相同，类型不相同的现象
                                        if (selectCollect.meditationCategory == dataCollect.meditationCategory && selectCollect.meditationCategory != null) {
                                            iterator.remove()
                                        }
                                    } else {
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                    }
                    // Saves the filtered list, then posts CollectChangedEvent, which the observer
                    // in onInitData turns into a new loadMyMusicCollectData.
                    MyMusicRepository.saveMyMusicCollectList(ArrayList(collectList))
                    val changedEvent = CollectChangedEvent()
                    val changedCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    changedCore.postEvent(changedEvent, CollectChangedEvent::class.java.name)
                }
                // Adapter rows are removed whether or not the stored list had entries, and then
                // edit mode ends with nothing selected.
                selectList.forEach { adapter.data.remove(it) }
                adapter.editMode = false
                adapter.data.forEach {
                    it.isSelect = false
                }
                adapter.notifyDataSetChanged()
                // Posts null to MultiplePlayersManager.resetEvent after every confirmed deletion.
                MultiplePlayersManager.resetEvent.postValue(null)
                val emptyEvent = CollectEmptyEvent(adapter.data.isEmpty())
                val emptyCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                emptyCore.postEvent(emptyEvent, CollectEmptyEvent::class.java.name)
                // Only the grid's visibility is switched here. The empty view itself is handled by
                // the collectItems observer.
                if (adapter.data.isEmpty()) {
                    mViewBind.rvMyMusic?.visibility = View.GONE
                } else {
                    mViewBind.rvMyMusic?.visibility = View.VISIBLE
                }
            }
            // Cancel only closes the dialog.
            setCloseButton(R.string.App_EditeDialoge_Cancle) {}
        }.show(requireActivity().supportFragmentManager)
    }

    override fun canShow(index: Int): Boolean {
        // Returns true for every index.
        return true
    }

    /**
     * Enters edit mode with nothing selected, so the following taps select rows instead of playing
     * them.
     */
    override fun onRemove() {
        //进入编辑模式
        adapter.editMode = true
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.notifyDataSetChangedItems()
    }


    /**
     * Placeholder rows are bound by BaseDataAdapter and collect rows in convert. editMode decides
     * both what a tap does and whether the selection tick is visible.
     */
    inner class RvAdapter :
        BaseDataAdapter<MyCollectCombine>() {
        var editMode = false
        /**
         * Tracks the spinning refresh icons by music id so that endAll can stop them together.
         */
        val downloadProgressHelper = RefreshAnimationManager()

        /**
         * Registers the two row layouts: Native5_1 placeholders and Data collect cells.
         */
        init {
            addItemType(
                DataType.Native5_1.ordinal, R.layout.layout_native_5_1_placeholder
            )
            addItemType(DataType.Data.ordinal, R.layout.item_aids_mymusic)
        }

        override fun isAdEnabled(): Boolean {
           // Ads are enabled only when callback exists and its canShow returns true for this
           // string id.
           return  if (callback?.canShow(
                    R.string.App_Video_text35
                ) == true){
                true
            }else {
                false
            }
        }

        /**
         * Each row supplies its own placeId.
         */
        override fun getPlaceId(item: MyCollectCombine): String = item.placeId

        override fun convert(holder: BaseViewHolder, myCollect: MyCollectCombine) {
            // The base call runs for every row first. The rest of the method binds Data rows only.
            super.convert(holder, myCollect)
            if (myCollect.dataType == DataType.Data.ordinal) {
                val tvName = holder.getView<TextView>(R.id.tv_music_name)
                //背景音icon
                val rlBgIcons = holder.getView<ConstraintLayout>(R.id.rl_bg_icons)
                //背景图
                val ivBg = holder.getView<ShapeableImageView>(R.id.iv_bg_img)
                val ivDownload = holder.getView<AppCompatImageView>(R.id.ivDownload)
                val clDownload = holder.getView<ConstraintLayout>(R.id.clDownload)
                //默认隐藏下载图标
                clDownload.visibility = View.GONE
                // The click handler is rebound on every bind, so it always refers to the item now
                // shown in this recycled holder.
                clDownload.setOnSingleClick(ItemDownloadClick(myCollect, this@MyMusicCollectFragment, this@RvAdapter, ivDownload))
                val collect = myCollect.myCollect
                when (collect.type) {
                    0 -> {
                        tvName.text = collect.name
                        rlBgIcons.visibility = View.VISIBLE
                        ivBg.visibility = View.GONE
                        val ivFirst = holder.getView<ImageView>(R.id.iv_first)
                        val viewFirst = holder.getView<View>(R.id.view_first)
                        val ivSecond = holder.getView<ImageView>(R.id.iv_second)
                        val viewSecond = holder.getView<View>(R.id.view_second)
                        val ivThird = holder.getView<ImageView>(R.id.iv_third)
                        val viewThird = holder.getView<View>(R.id.view_third)
                        val ivFourth = holder.getView<ImageView>(R.id.iv_fourth)
                        val viewFourth = holder.getView<View>(R.id.view_fourth)
                        val list: ArrayList<String> = ArrayList()
                        myCollect.noiseList.forEach {
                            // One entry per noise. A null iconUrl becomes an empty string, so the
                            // slot count still equals the noise count.
                            list.add(it.iconUrl?.let { url -> ConfigRepository.toAbsoluteUrl(url) } ?: "")
                        }
                        // Slot k shows an icon when at least k icons exist, and otherwise its
                        // companion view is shown instead. Example: 2 icons show the first and
                        // second images plus the third and fourth fallback views.
                        ivFirst.visibility = if (list.size > 0) View.VISIBLE else View.GONE
                        viewFirst.visibility = if (ivFirst.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        ivSecond.visibility = if (list.size > 1) View.VISIBLE else View.GONE
                        viewSecond.visibility =
                            if (ivSecond.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        ivThird.visibility = if (list.size > 2) View.VISIBLE else View.GONE
                        viewThird.visibility = if (ivThird.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        ivFourth.visibility = if (list.size > 3) View.VISIBLE else View.GONE
                        viewFourth.visibility =
                            if (ivFourth.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        try {
                            // Icons fill the slots from the end of the list backwards. Example:
                            // [a,b,c] puts c first, b second and a third. With six icons the slots
                            // take indexes 5, 4, 3 and 2, and the first two icons are not drawn.
                            // An empty list loads nothing.
                            if (list.size < 4) {
                                if (list.size == 1) {
                                    loadImage(ivFirst, list[0])
                                } else if (list.size == 2) {
                                    loadImage(ivFirst, list[1])
                                    loadImage(ivSecond, list[0])
                                } else if (list.size == 3) {
                                    loadImage(ivFirst, list[2])
                                    loadImage(ivSecond, list[1])
                                    loadImage(ivThird, list[0])
                                }
                            } else {
                                loadImage(ivFirst, list[list.size - 1])
                                loadImage(ivSecond, list[list.size - 2])
                                loadImage(ivThird, list[list.size - 3])
                                loadImage(ivFourth, list[list.size - 4])
                            }
                        } catch (e: Exception) {

                        }
                    }

                    1 -> {
                        rlBgIcons.visibility = View.GONE
                        ivBg.visibility = View.VISIBLE
                        val music = myCollect.musicData
                        // Download state chooses the badge: a downloaded track hides it, a
                        // downloading track shows a spinning refresh icon keyed by music id, and
                        // any other track shows the download icon.
                        music?.let { music ->
                            if (music.isDownloaded) {
                                //已经下载
                                clDownload.visibility = View.GONE
                            } else if (music.isDownloading()) {
                                clDownload.visibility = View.VISIBLE
                                ivDownload.setImageResource(R.drawable.svg_refresh)
                                downloadProgressHelper.startRotation(ivDownload, music.id)
                            } else {
                                //未下载，显示下载按钮
                                clDownload.visibility = View.VISIBLE
                                ivDownload.setImageResource(R.drawable.svg_downloads)
                            }
                            tvName.text = music.name
                            try {
                                val coverUrl = music.iconUrl
                                Glide.with(holder.itemView).load(ConfigRepository.toAbsoluteUrl(coverUrl)).into(ivBg)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    2 -> {
                        val meditation = myCollect.meditation
                        meditation?.let {
                            tvName.text = it.name
                            try {
                                // The icon URL is made absolute only when it is non-null. A null
                                // URL is passed to Glide unchanged.
                                Glide.with(holder.itemView)
                                    .load(it.iconUrl?.let { url -> ConfigRepository.toAbsoluteUrl(url) })
                                    .into(ivBg)
                            } catch (e: Exception) {}
                        }
                        rlBgIcons.visibility = View.GONE
                        ivBg.visibility = View.VISIBLE
                    }

                    else -> {
                        //sleep story
                        val storyEntity = myCollect.storyEntity
                        storyEntity?.let {
                            tvName.text = it.name
                            try {
                                val coverUrl = it.coverUrl
                                Glide.with(holder.itemView).load(ConfigRepository.toAbsoluteUrl(coverUrl)).into(ivBg)
                            } catch (e: Exception) {
                            }
                        }
                        rlBgIcons.visibility = View.GONE
                        ivBg.visibility = View.VISIBLE
                    }
                }
                // The type label uses the current activity's resources when one exists and falls
                // back to the application instance otherwise.
                holder.setText(R.id.tv_music_type, (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(
                    when (collect.type) {
                        0 -> R.string.App_Music1
                        1 -> R.string.App_Home_Aids_Music
                        2 -> R.string.App_Test7
                        else -> R.string.App_Home_Aids_Story
                    }
                ))
                // Rebuilds the rounded background on every bind.
                holder.getView<FrameLayout>(R.id.fl_container).apply {
                    //设置背景
                    val color = android.support.v4.media.c_2.getColor(R.color.c3)
                    val background2: Drawable = GradientDrawable().apply {
                        setColor(color)
                        cornerRadius = dpToPx(12f).toFloat()
                    }
                    background = background2
                    // Cells are square: width = (screen width − 52dp) / 2. Example: a 1080 px
                    // screen at density 3 gives (1080 − 156) / 2 = 462 px in each direction.
                    layoutParams.width = (DisplayUtils.screenWidth(context) - dpToPx(52f)) / 2
                    layoutParams.height = layoutParams.width
                    requestLayout()
                }
                holder.getView<ImageView>(R.id.iv_select).apply {
                    // The tick shows only in edit mode, and its image follows isSelect.
                    visibility = if (editMode) View.VISIBLE else View.GONE
                    setImageResource(
                        if (myCollect.isSelect) R.drawable.svg_adopt_music_selected
                        else R.drawable.svg_adopt_music_unselected_1_sleep
                    )
                }
            }
        }

        /**
         * Returns the selected rows in adapter order, as a new list.
         */
        fun getSelectedItems(): ArrayList<MyCollectCombine> {
            val selectedItems = ArrayList<MyCollectCombine>()
            var i = 0
            while (i < data.size) {
                val item = data[i]
                if (item.isSelect) {
                    selectedItems.add(item)
                }
                ++i
            }
            return selectedItems
        }

        fun loadImage(iv: ImageView, imgUrl: String) {
            // 8dp rounded corners, with a transparent placeholder while the image loads.
            Glide.with(iv.context).load(imgUrl)
                .apply(
                    ImageOptions.bitmapTransform(
                        RoundedCornersTransform(
                            dpToPx(
                                8
                            )
                        )
                    )
                )
                .placeholder(R.color.transparent).into(iv)
        }

        /**
         * Changes only the name and type labels, not the whole cell.
         */
        fun setItemAlpha(holder: RecyclerView.ViewHolder, alpha: Float) {
            try {
                (holder as BaseViewHolder)?.let {
                    it.getView<View>(R.id.tv_music_name)?.alpha = alpha
                    it.getView<View>(R.id.tv_music_type)?.alpha = alpha
                }
            } catch (e: Exception) {

            }

        }

        /**
         * Rebinds each Data row on its own and leaves placeholder rows untouched.
         */
        fun notifyDataSetChangedItems() {
            for (i in 0 until data.size) {
                if (data[i].dataType == DataType.Data.ordinal) {
                    notifyItemChanged(i)
                }
            }
        }

    }

    /**
     * Wires all observers. The two app-scoped events are keyed by class name, like the posts
     * above.
     */
    override fun onInitData() {
        //vip视图更新
        val vipCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // A VIP state change triggers a full redraw, delivered only while the fragment is at least
        // RESUMED.
        vipCore.observeEvent(
            this,
            VipStateEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: VipStateEvent ->
            adapter.notifyDataSetChanged()
        }
        //收藏数据刷新
        val changedCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Collect changes, including those posted by onConfirmRemove, reload the list whenever the
        // fragment is at least CREATED.
        changedCore.observeEvent(
            this,
            CollectChangedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: CollectChangedEvent ->
            viewModel.loadMyMusicCollectData()
        }
        // Each new list ends edit mode and clears selection on the old rows before setList
        // replaces them.
        viewModel.ui.collectItems.observe(this, Observer { list ->
            adapter.editMode = false
            adapter.data.forEach {
                it.isSelect = false
            }
            adapter.setList(list)
            //收藏数据回调
            if (MusicListenerHolder.containsListener(this@MyMusicCollectFragment)) {
                // Posted only while this fragment is the registered listener. onResume posts the
                // same event again regardless.
                val emptyEvent = CollectEmptyEvent(list.isNullOrEmpty())
                val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                core.postEvent(emptyEvent, CollectEmptyEvent::class.java.name)
            }
            //根据数据展示空页面
            val isEmpty = list.isNullOrEmpty()
            // An empty list shows the empty view with localized title and description plus
            // ShowEmptyViewAction. Any other list hides the empty view.
            if (isEmpty) {
                mViewBind.emptyView.visibility = View.VISIBLE
                val title = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Empty_State1)
                val desc = (ActivityStackManager.getCurrentActivity() ?: CustomApp.instance).getString(R.string.App_Empty_State2)
                mViewBind.emptyView.updateIconAndText(
                    R.drawable.svg_notify_white_noise,
                    title,
                    desc,
                    ShowEmptyViewAction(this@MyMusicCollectFragment)
                )
            } else {
                mViewBind.emptyView.visibility = View.GONE
            }
            // The grid is always shown in the opposite state to the empty view.
            mViewBind.rvMyMusic.visibility = if (isEmpty) View.GONE else View.VISIBLE
            if (list!!.isNotEmpty()) {
                // A non-empty result scrolls back to the top.
                mViewBind.rvMyMusic?.scrollToPosition(0)
            }
        })
        // Collects download events until lifecycleScope ends, and DownloadStateCollector receives
        // each one.
        lifecycleScope.launch {
            //下载状态
            MusicRepository.downloadEventsView.collect(DownloadStateCollector(this@MyMusicCollectFragment))
        }
    }

}
