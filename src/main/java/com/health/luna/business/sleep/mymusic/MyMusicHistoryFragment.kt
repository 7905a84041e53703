/*
 * Shows the user's listening history as a two-column grid of noise mixes, music, meditations and
 * stories, with ad placeholder cells mixed in. Data arrives after
 * viewModel.loadMyMusicHistoryData() through the viewModel.ui.historyItems observer, which clears
 * edit state and replaces the adapter list. Outside edit mode, tapping a noise-mix card replays it
 * through MultiplePlayersManager. In edit mode, a tap toggles the item's isSelect flag and posts a
 * SelectionStateEvent. Long-press drag reorders the adapter list and saves the new order to
 * MmkvStore when the drag ends. The fragment registers itself with MusicListenerHolder between
 * onResume and onPause, and the edit callbacks (onRemove, onConfirmRemove, onUnselectAll) share
 * the adapter's isEditMode and per-item isSelect flags.
 */
package com.health.luna.business.sleep.mymusic

import app.activity.ActivityStackManager
import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.support.v4.media.c_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.CustomApp
import com.health.luna.business.sleep.aids.MyMusicRepository
import com.health.luna.databinding.FragmentMymusicCollectBinding
import com.health.luna.model.DataType
import com.health.luna.model.NoisePlayEntity
import com.health.luna.player.PlayerManager
import com.health.luna.player.multiple.MultiplePlayersManager
import com.health.luna.repository.ConfigRepository
import com.health.luna.track.EventReport
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.SleepCommonTipDialog
import com.health.luna.ui.noise.viewmodel.NoiseViewModel
import ui.pager.DensityUtils.dpToPx
import app.event.CollectChangedEvent
import event.MusicStateChangedEvent
import app.event.MyMusicHistoryChangedEvent
import app.event.SelectionStateEvent
import app.callback3.CategoryFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.metrics.DisplayUtils
import ui.pager.dp
import util.MmkvStore
import java.util.ArrayList
import java.util.Collections

class MyMusicHistoryFragment : BaseFragment<NoiseViewModel>(), MusicListenerHolder.MusicListener, CategoryFilter {

    /**
     * Read only by RvAdapter.isAdEnabled. While this is null, ad placeholder cells are disabled.
     */
    var listener: CategoryFilter? = null
    /**
     * Assigned in createContentView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBind: FragmentMymusicCollectBinding

    /**
     * Inflates with the fragment's own layoutInflater rather than the passed inflater, and never
     * attaches to group, so the caller is left to attach the returned root.
     */
    override fun createContentView(inflater: LayoutInflater, group: ViewGroup?): View {
        mViewBind = FragmentMymusicCollectBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvMyMusic?.apply {
            layoutManager = GridLayoutManager(requireAppActivity(), 2)
            // The count check keeps a repeated initView on the same RecyclerView from stacking
            // decorations, because each extra decoration would add its offsets again.
            if (itemDecorationCount <= 0) {
                // All values are in pixels. top is half of the 20dp left value, so 10dp. bottom is
                // half of 10dp, using integer division, so odd pixel counts round down.
                val left = dpToPx(20)
                val right = dpToPx(8)
                val bottom = dpToPx(10) / 2
                val top = left / 2
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        // Picks the column by the parity of the adapter position. Even positions
                        // get left 20dp and right 8dp. Odd positions get left 20 − 8 = 12dp and
                        // right 8 + 8 = 16dp.
                        val position = parent.getChildAdapterPosition(view) % 2
                        outRect.left = left - position * right
                        outRect.right = right + position * right
                        // The cast holds because a GridLayoutManager is installed just above.
                        val lp = view.layoutParams as GridLayoutManager.LayoutParams
                        if (lp.spanIndex == 0) {
                            outRect.bottom = bottom
                        } else {
                            outRect.bottom = bottom
                        }
                        // Every cell gets the same 10dp top inset, so two stacked rows are
                        // separated by 5dp of bottom plus 10dp of top.
                        outRect.top = top
                    }
                })
            }
            // Inside apply, "adapter" alone would mean RecyclerView.adapter, so the fragment's
            // RvAdapter is named explicitly here. It is assigned to the RecyclerView further down.
            this@MyMusicHistoryFragment.adapter.let {
                it.registerCheckADShow(this)
                it.setOnItemClickListener { _, _, position ->
                    val rvAdapter = this@MyMusicHistoryFragment.adapter
                    // In edit mode a tap only flips selection and never starts playback.
                    if (rvAdapter.isEditMode) {
                        rvAdapter.data[position].isSelect = !rvAdapter.data[position].isSelect
                        rvAdapter.notifyDataSetChanged()
                        // Example: tapping the second of five unselected items gives
                        // SelectionStateEvent(true, false). Once all five are selected it gives
                        // (true, true).
                        val hasSelected = rvAdapter.getSelectedItems().size > 0
                        val isAllSelected = rvAdapter.getSelectedItems().size == rvAdapter.data.size
                        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                            SelectionStateEvent(hasSelected, isAllSelected),
                            SelectionStateEvent::class.java.name
                        )
                    } else {
                        val item = it.data[position]
                        // Ad placeholder cells have a different itemType, so outside edit mode
                        // tapping them does nothing.
                        if (item.itemType == DataType.Data.ordinal) {
                            val history = item.myHistory
                            val type = history.type
                            // Type 0 is a noise mix stored as a list of noise ids in history.list.
                            if (type == 0) {
                                // Collects the ids the mixer currently holds, so the stored mix
                                // can be compared against them.
                                val playingIds = ArrayList<Int>()
                                for (entity in MultiplePlayersManager.playEntities) {
                                    playingIds.add(entity.id)
                                }
                                // Only start the mix when it is not the one already playing
                                if (!(MultiplePlayersManager.isActive() &&
                                            MyMusicRepository.isSameNoises(history.list, playingIds))
                                ) {
                                    // Each entry gets a fresh timeStamp at the moment of the tap.
                                    val playList = ArrayList<NoisePlayEntity>()
                                    // Builds the playlist from the resolved item.noiseList rather
                                    // than the id list, turning each relative url into an absolute
                                    // one with ConfigRepository.
                                    for (noise in item.noiseList) {
                                        playList.add(
                                            NoisePlayEntity(
                                                noise.id,
                                                ConfigRepository.toAbsoluteUrl(noise.url),
                                                noise.name,
                                                noise.size,
                                                timeStamp = System.currentTimeMillis(),
                                                duration = noise.duration,
                                                nameMap = noise.nameMap,
                                            )
                                        )
                                    }
                                    MultiplePlayersManager.playWhiteNoises(playList, true, true)
                                }
                            } else {
                                val historyId = history.id
                                val category = history.musicCategory
                                if (type == 1) {
                                    // A type 1 entry counts as already playing only if the player
                                    // is playing, the current album's name equals the category id
                                    // as text, and the current music's name equals the history id
                                    // as text. In that case the tap returns early.
                                    if (PlayerManager.isPlaying() &&
                                        PlayerManager.getCurrentAlbum()?.name == category?.id?.toString() &&
                                        PlayerManager.getCurrentMusic()?.name == historyId.toString()
                                    ) {
                                        return@setOnItemClickListener
                                    }
                                    lifecycleScope.launch(Dispatchers.IO) {
                                    }
                                } else if (type == 2) {
                                    // For type 2, a matching album and lastAlbumId are not enough
                                    // on their own. The player's meditationCategory must also
                                    // equal the entry's and be non-null before the tap is ignored.
                                    if (PlayerManager.isPlaying() &&
                                        PlayerManager.getCurrentAlbum()?.name == category?.id?.toString() &&
                                        PlayerManager.lastAlbumId == historyId
                                    ) {
                                        val playingCategory = PlayerManager.meditationCategory
                                        if (playingCategory == history.meditationCategory && playingCategory != null) {
                                            return@setOnItemClickListener
                                        }
                                    }
                                    lifecycleScope.launch(Dispatchers.IO) {
                                    }
                                } else {
                                    // Remaining types match on the album name and on lastAlbumId
                                    // equal to the history id.
                                    if (PlayerManager.isPlaying() &&
                                        PlayerManager.getCurrentAlbum()?.name == category?.id?.toString() &&
                                        PlayerManager.lastAlbumId == historyId
                                    ) {
                                        return@setOnItemClickListener
                                    }
                                    lifecycleScope.launch(Dispatchers.IO) {
                                    }
                                }
                            }
                        }
                    }
                }
                // Attaches the adapter only after its click listener and ad hook are configured.
                adapter = it
            }
            // Enables long-press drag in all four directions. Swipe flags are 0, so swiping never
            // dismisses an item.
            ItemTouchHelper(object : ItemTouchHelper.Callback() {
                override fun isLongPressDragEnabled() = true
                override fun getMovementFlags(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder
                ) = makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ): Boolean {
                    // Moves the item one adjacent swap at a time. Example: from 1 to 4 swaps
                    // (1,2), (2,3), (3,4), leaving the dragged item at 4 and shifting items 2 to 4
                    // up by one. notifyItemMoved then animates a single move, and returning true
                    // accepts each step.
                    val fromPosition = viewHolder.adapterPosition
                    val endPosition = target.adapterPosition

                    val data = this@MyMusicHistoryFragment.adapter.data

                    if (fromPosition < endPosition) {
                        for (i in fromPosition until endPosition) {
                            Collections.swap(data, i, i + 1)
                        }
                    } else {
                        for (i in fromPosition downTo endPosition + 1) {
                            Collections.swap(data, i, i - 1)
                        }
                    }
                    this@MyMusicHistoryFragment.adapter.notifyItemMoved(fromPosition, endPosition)
                    return true
                }

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                }

                // When a drag starts, hides the dragged card's name and type labels. clearView
                // restores them.
                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                        this@MyMusicHistoryFragment.adapter.setItemAlpha(viewHolder, 0f)
                    }
                }

                // Runs once when the drag settles, not on every onMove step. It restores the
                // labels and writes the myHistory of every adapter entry, in the new order, under
                // the history key.
                override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                    super.clearView(recyclerView, viewHolder)
                    val rvAdapter = this@MyMusicHistoryFragment.adapter
                    rvAdapter.setItemAlpha(viewHolder, 1f)
                    MmkvStore.putObject(
                        rvAdapter.data.map { it.myHistory },
                        "KEY_Repository_MyMusic_History",
                        true
                    )
                }

            }).attachToRecyclerView(this)
        }
        // The result arrives asynchronously through viewModel.ui.historyItems.
        viewModel.loadMyMusicHistoryData()
    }

    /**
     * Marks every entry selected, whatever its type, but redraws only Data cells. The empty view's
     * action also calls this.
     */
    override fun onRefresh() {
        adapter.data.forEach { it.isSelect = true }
        adapter.refreshDataItems()
    }

    /**
     * Only redraws cards when there is data. No flag is changed here.
     */
    fun onEditStart() {
        if (adapter.data.isNotEmpty()) {
            adapter.refreshDataItems()
        }
    }

    /**
     * Leaves edit mode and clears every selection, so cards redraw without select icons.
     */
    override fun onPlayStateChanged() {
        adapter.isEditMode = false
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.refreshDataItems()
    }

    /**
     * Unregisters so listener callbacks stop reaching a paused fragment. Edit state is dropped,
     * and the full notify also rebinds ad cells.
     */
    override fun onPause() {
        super.onPause()
        MusicListenerHolder.removeListener(this)
        adapter.isEditMode = false
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Clears the selection while keeping edit mode on.
     */
    override fun onUnselectAll() {
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.refreshDataItems()
    }

    /**
     * Asks for confirmation. Only the confirm callback deletes anything; the cancel button leaves
     * edit mode and selection untouched.
     */
    override fun onConfirmRemove() {
        val dialog = SleepCommonTipDialog.Builder(
            R.string.App_DeleteDialoge_Title,
            R.string.App_DeleteDialoge_Content,
            null
        )
        dialog.setConfirmButton(R.string.App_EditeDialoge_Confirm) {
            // Captured before isSelect is cleared further down; taken afterwards, the list would
            // always be empty.
            val selectedItems = adapter.getSelectedItems()

            // Works on a mutable copy of the stored history, which is saved back as a whole.
            val localAllList = MyMusicRepository.getMyMusicHistoryList().toMutableList()
            // If the stored list is empty, nothing is saved and no MyMusicHistoryChangedEvent is
            // posted, but the UI still drops the selected cards below.
            if (localAllList.isNotEmpty()) {
                selectedItems.forEach { selectedItem ->
                    val selectedConfig = selectedItem.myHistory

                    // An explicit iterator lets entries be removed during the scan without a
                    // ConcurrentModificationException.
                    val localAllIterator = localAllList.iterator()
                    while (localAllIterator.hasNext()) {
                        val localItem = localAllIterator.next()
                        // A mix matches any stored entry with the same noise set, whatever its id.
                        // Other types need an equal id and the identical musicCategory reference
                        // (===). Type 2 also needs equal, non-null meditation categories. Every
                        // matching stored entry is removed, so duplicates all go.
                        val shouldDelete = when (selectedConfig.type) {
                            0 -> {
                                MyMusicRepository.isSameNoises(selectedConfig.list, localItem.list)
                            }

                            else -> {
                                localItem.id == selectedConfig.id &&
                                        localItem.musicCategory === selectedConfig.musicCategory &&
                                        (selectedConfig.type != 2 ||
                                                (selectedConfig.meditationCategory == localItem.meditationCategory &&
                                                        selectedConfig.meditationCategory != null))
                            }
                        }
                        if (shouldDelete) {
                            localAllIterator.remove()
                        }
                    }
                }

                // Saving and then posting the event makes this fragment's own observer reload the
                // list from the repository.
                MyMusicRepository.saveMyMusicHistoryList(ArrayList(localAllList))
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    MyMusicHistoryChangedEvent(),
                    MyMusicHistoryChangedEvent::class.java.name
                )
            }
            // Updates the UI at once instead of waiting for the reload.
            adapter.isEditMode = false
            adapter.data.forEach {
                it.isSelect = false
            }
            // Removes the exact selected objects from the adapter's data by equality.
            selectedItems.forEach { selectedItem ->
                adapter.data.remove(selectedItem)
            }
            adapter.notifyDataSetChanged()
            // Posts null to MultiplePlayersManager.resetEvent for its observers.
            MultiplePlayersManager.resetEvent.postValue(null)
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                SelectionStateEvent(false),
                SelectionStateEvent::class.java.name
            )
        }
        // Cancel keeps edit mode and the current selection as they are.
        dialog.setCloseButton(R.string.App_EditeDialoge_Cancle) {}
        dialog.show(requireActivity().supportFragmentManager)
    }

    /**
     * Enters edit mode with nothing selected, so select icons appear empty.
     */
    override fun onRemove() {
        adapter.isEditMode = true
        adapter.data.forEach {
            it.isSelect = false
        }
        adapter.refreshDataItems()
    }

    /**
     * Counts every adapter entry, ad placeholders included.
     */
    override fun getCurrentIndex(): Int = adapter.data.size

    /**
     * Returns true for any stringId.
     */
    override fun canShow(stringId: Int): Boolean = true

    /**
     * Created with the fragment, so it outlives a view recreation and is re-attached in initView.
     */
    val adapter: RvAdapter = RvAdapter()

    /**
     * Registers for listener callbacks and reports the screen view. It posts a SelectionStateEvent
     * built from whether the adapter data is null or empty.
     */
    override fun onResume() {
        super.onResume()
        MusicListenerHolder.setListener(this)
        EventReport.reportEventSimple("Aids_MyMusic_History_Show")
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
            SelectionStateEvent(adapter.data.isNullOrEmpty()),
            SelectionStateEvent::class.java.name
        )
    }

    /**
     * MusicStateChangedEvent is delivered only while RESUMED and just redraws every card. History
     * and collect changes are observed from CREATED, so the list reloads even while paused.
     * Collect changes matter because convert takes mix titles from the collect list.
     */
    override fun createObserver() {
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            MusicStateChangedEvent::class.java.name,
            Lifecycle.State.RESUMED,
            Dispatchers.Main.immediate,
            false
        ) { _: MusicStateChangedEvent ->
            adapter.notifyDataSetChanged()
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            MyMusicHistoryChangedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: MyMusicHistoryChangedEvent ->
            viewModel.loadMyMusicHistoryData()
        }
        ApplicationScopeViewModelProvider.getApplicationScopeViewModel().observeEvent(
            this,
            CollectChangedEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: CollectChangedEvent ->
            viewModel.loadMyMusicHistoryData()
        }

        // Clears selection on the old items before setList replaces them, so no stale flag
        // survives a reload.
        viewModel.ui.historyItems.observe(this) { list ->
            adapter.isEditMode = false
            adapter.data.forEach {
                it.isSelect = false
            }
            adapter.setList(list)
            // The selection event is posted only while this fragment is the registered listener,
            // that is between onResume and onPause.
            if (MusicListenerHolder.containsListener(this)) {
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    SelectionStateEvent(list.isNullOrEmpty()),
                    SelectionStateEvent::class.java.name
                )
            }
            val isEmpty = list.isNullOrEmpty()
            mViewBind.emptyView.apply {
                if (isEmpty) {
                    visibility = View.VISIBLE
                    // Falls back to the application instance when no activity is on the stack.
                    val titleContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    val title = titleContext.getString(R.string.App_Empty_State5)
                    val contentContext = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                    val content = contentContext.getString(R.string.App_Empty_State6)
                    updateIconAndText(
                        R.drawable.svg_browsing_history,
                        title,
                        content,
                    ) {
                        // The empty view's action calls onRefresh, which has no cards to redraw
                        // while the list is empty.
                        this@MyMusicHistoryFragment.onRefresh()
                    }
                } else {
                    visibility = View.GONE
                }
            }
            mViewBind.rvMyMusic.visibility = if (isEmpty) View.GONE else View.VISIBLE

            // After a non-empty load, the grid jumps back to the first entry.
            if (list!!.isNotEmpty()) {
                mViewBind.rvMyMusic?.scrollToPosition(0)
            }
        }
    }

    /**
     * Data entries use the music card layout; Native5_1 entries use an ad placeholder layout.
     */
    inner class RvAdapter : BaseDataAdapter<MyMusicRepository.MyHistoryCombine>() {
        var isEditMode = false

        init {
            addItemType(DataType.Data.ordinal, R.layout.item_aids_mymusic)
            addItemType(DataType.Native5_1.ordinal, R.layout.layout_native_5_1_placeholder)
        }

        /**
         * Ads are enabled only when the listener exists and returns true for this string id.
         */
        override fun isAdEnabled() =
            this@MyMusicHistoryFragment.listener?.canShow(R.string.App_Video_text35) == true

        override fun getPlaceId(item: MyMusicRepository.MyHistoryCombine): String {
            return item.placeId
        }

        /**
         * The base binding runs first, and only Data entries are then filled in. The card layout
         * depends on the history type: 0 mix, 1 music, 2 meditation, anything else story.
         */
        override fun convert(holder: BaseViewHolder, myHistory: MyMusicRepository.MyHistoryCombine) {
            super.convert(holder, myHistory)
            if (myHistory.itemType == DataType.Data.ordinal) {
                val tvMusicName = holder.getView<TextView>(R.id.tv_music_name)
                val rlBgIcons = holder.getView<ConstraintLayout>(R.id.rl_bg_icons)
                val ivBgImg = holder.getView<ShapeableImageView>(R.id.iv_bg_img)

                val myMusicHistory = myHistory.myHistory
                val myHistoryType = myMusicHistory.type
                when (myHistoryType) {
                    // A mix shows an icon grid instead of a single cover image.
                    0 -> {
                        rlBgIcons.visibility = View.VISIBLE
                        ivBgImg.visibility = View.GONE
                        tvMusicName.text = myMusicHistory.name
                        // A saved mix with the same noises replaces the history name with its own
                        // name. Saved mixes with a null list are skipped.
                        MyMusicRepository.getMyMusicCollectList().firstOrNull {
                            it.list?.let { ids ->
                                MyMusicRepository.isSameNoises(
                                    ids,
                                    myMusicHistory.list
                                )
                            } == true
                        }?.let {
                            tvMusicName.text = it.name
                        }
                        // Each noise contributes one url, or an empty string when it has no icon,
                        // so the list stays as long as noiseList.
                        val mutableListOf = mutableListOf<String>()
                        for (sound in myHistory.noiseList) {
                            mutableListOf.add(sound.iconUrl?.let { ConfigRepository.toAbsoluteUrl(it) } ?: "")
                        }

                        val first = holder.getView<ImageView>(R.id.iv_first)
                        val second = holder.getView<ImageView>(R.id.iv_second)
                        val third = holder.getView<ImageView>(R.id.iv_third)
                        val fourth = holder.getView<ImageView>(R.id.iv_fourth)

                        // Each of the four slots shows its icon only if that many icons exist;
                        // otherwise its paired view_ placeholder is shown. Example: two icons show
                        // first and second, and show view_third and view_fourth.
                        first.visibility = if (mutableListOf.size > 0) View.VISIBLE else View.GONE
                        holder.getView<View>(R.id.view_first).visibility = if (first.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        second.visibility = if (mutableListOf.size > 1) View.VISIBLE else View.GONE
                        holder.getView<View>(R.id.view_second).visibility = if (second.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        third.visibility = if (mutableListOf.size > 2) View.VISIBLE else View.GONE
                        holder.getView<View>(R.id.view_third).visibility = if (third.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        fourth.visibility = if (mutableListOf.size > 3) View.VISIBLE else View.GONE
                        holder.getView<View>(R.id.view_fourth).visibility = if (fourth.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        // Icons are filled in reverse, so the last noise goes in the first slot.
                        // Example: [a, b, c] gives first=c, second=b, third=a. With more than
                        // four, only the last four appear. Load errors are swallowed.
                        try {
                            if (mutableListOf.size >= 4) {
                                loadImage(first, mutableListOf[mutableListOf.size - 1])
                                loadImage(second, mutableListOf[mutableListOf.size - 2])
                                loadImage(third, mutableListOf[mutableListOf.size - 3])
                                loadImage(fourth, mutableListOf[mutableListOf.size - 4])
                            } else if (mutableListOf.size == 1) {
                                loadImage(first, mutableListOf[0])
                            } else if (mutableListOf.size == 2) {
                                loadImage(first, mutableListOf[1])
                                loadImage(second, mutableListOf[0])
                            } else if (mutableListOf.size == 3) {
                                loadImage(first, mutableListOf[2])
                                loadImage(second, mutableListOf[1])
                                loadImage(third, mutableListOf[0])
                            }
                        } catch (e: Exception) {
                        }
                    }

                    // Music shows a single cover and hides the icon grid. When musicData is null,
                    // neither text nor image is set here.
                    1 -> {
                        rlBgIcons.visibility = View.GONE
                        ivBgImg.visibility = View.VISIBLE
                        val music = myHistory.musicData
                        if (music != null) {
                            tvMusicName.text = music.name
                            try {
                                Glide.with(holder.itemView)
                                    .load(ConfigRepository.toAbsoluteUrl(music.iconUrl))
                                    .into(ivBgImg)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    // A meditation with a null iconUrl passes null to Glide.
                    2 -> {
                        val meditation = myHistory.meditation
                        if (meditation != null) {
                            tvMusicName.text = meditation.name
                            try {
                                Glide.with(holder.itemView)
                                    .load(meditation.iconUrl?.let { ConfigRepository.toAbsoluteUrl(it) })
                                    .into(ivBgImg)
                            } catch (e: Exception) {
                            }
                        }

                        rlBgIcons.visibility = View.GONE
                        ivBgImg.visibility = View.VISIBLE
                    }

                    else -> {
                        val story = myHistory.storyEntity
                        if (story != null) {
                            tvMusicName.text = story.name
                            try {
                                Glide.with(holder.itemView)
                                    .load(ConfigRepository.toAbsoluteUrl(story.coverUrl))
                                    .into(ivBgImg)
                            } catch (e: Exception) {
                            }
                        }
                        rlBgIcons.visibility = View.GONE
                        ivBgImg.visibility = View.VISIBLE
                    }
                }
                // Any type other than 0, 1 or 2 is labelled as a story.
                val context = ActivityStackManager.getCurrentActivity() ?: CustomApp.instance
                val typeName = context.getString(
                    when (myHistoryType) {
                        0 -> R.string.App_Music1
                        1 -> R.string.App_Home_Aids_Music
                        2 -> R.string.App_Test7
                        else -> R.string.App_Home_Aids_Story
                    }
                )
                holder.setText(R.id.tv_music_type, typeName)
                val flContainer = holder.getView<FrameLayout>(R.id.fl_container)
                // The card background is a new GradientDrawable with 12dp corners, built on every
                // bind.
                val color = c_2.getColor(R.color.c3)
                val drawable = GradientDrawable()
                drawable.setColor(color)
                drawable.cornerRadius = 12f.dp
                flContainer.background = drawable

                // Square card side. Example: a 1080px screen at density 3 gives (1080 − 156) / 2 =
                // 462px.
                val width =
                    (DisplayUtils.screenWidth(context) - 52f.dp.toInt()) / 2
                flContainer.layoutParams.width = width
                flContainer.layoutParams.height = width
                flContainer.requestLayout()
                // The select icon is visible only in edit mode, and its image follows the entry's
                // isSelect flag.
                val ivSelect = holder.getView<ImageView>(R.id.iv_select)
                ivSelect.visibility = if (isEditMode) View.VISIBLE else View.GONE
                ivSelect.setImageResource(
                    if (myHistory.isSelect)
                        R.drawable.svg_adopt_music_selected
                    else
                        R.drawable.svg_adopt_music_unselected_1_sleep
                )
            }
        }

        /**
         * Rounds icons by 8dp and leaves the view transparent if loading fails.
         */
        fun loadImage(iv: ImageView, imgUrl: String) {
            Glide.with(iv.context)
                .load(imgUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(dpToPx(8))))
                .error(R.color.transparent)
                .into(iv)
        }

        /**
         * The cast assumes BaseViewHolder. Only the two labels change alpha; the image stays
         * visible during a drag.
         */
        fun setItemAlpha(viewHolder: RecyclerView.ViewHolder, alpha: Float) {
            val holder = viewHolder as BaseViewHolder
            holder.getView<TextView>(R.id.tv_music_name).alpha = alpha
            holder.getView<TextView>(R.id.tv_music_type).alpha = alpha
        }

        /**
         * Notifies Data cells one by one, skipping ad placeholders so they are not rebound.
         */
        fun refreshDataItems() {
            for (i in data.indices) {
                if (data[i].itemType == DataType.Data.ordinal) {
                    notifyItemChanged(i)
                }
            }
        }

        /**
         * Returns a new list in data order containing every entry with isSelect set, whatever its
         * type.
         */
        fun getSelectedItems(): ArrayList<MyMusicRepository.MyHistoryCombine> {
            val list = arrayListOf<MyMusicRepository.MyHistoryCombine>()
            for (item in data) {
                if (item.isSelect) {
                    list.add(item)
                }
            }
            return list
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
