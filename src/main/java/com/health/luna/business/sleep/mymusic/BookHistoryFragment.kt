/*
 * Shows the user's book reading history as a three-column grid with read progress, lets the user
 * pick entries to delete, and reports whether the history is empty on an application-scope event
 * bus. Lists from viewModel.historyList reach the lazily built adapter through createObserver.
 * onResume requests history and registers this fragment with MusicListenerHolder, and onPause
 * unregisters it. onRemove turns on edit mode, and onConfirmRemove asks for confirmation before
 * marking the chosen records deleted in the database. Selection lives in each item's
 * isDeleteSelect flag, and many paths reset it and then call notifyDataSetChanged.
 */
package com.health.luna.business.sleep.mymusic

import com.health.luna.repository.ConfigRepository
import app.activity.ActivityStackManager
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.viewmodel.BookHistoryModel
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.databinding.FragmentBookHistoryBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.DataType
import com.health.luna.model.OpenFrom
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.SleepCommonTipDialog
import com.health.luna.ui.widget.CoverImageView
import event.HistoryEmptyEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.book.listener.BookHistoryAdHolder
import app.book.listener.BookHistoryClickListener
import poly.ad.core.NativeType
import app.ui.widget.UnitConverter
import ui.pager.DensityUtils
class BookHistoryFragment : BaseFragment<BookHistoryModel>(), MusicListenerHolder.MusicListener,
    CategoryFilter {
    /**
     * Built on first getAdapter call. That call sets up the grid layout manager, spacing, a footer
     * spacer, the ad visibility check and the click listener. It reads binding, so calling it
     * before createContentView throws UninitializedPropertyAccessException.
     */
    private val rvAdapter = lazy {
        BookHistoryAdapter().apply {
            val gridLayoutManager = GridLayoutManager(
                requireAppActivity(),
                3
            )
            binding.historyList?.layoutManager = gridLayoutManager
            // Adds the spacing decoration only when the list has none, so item gaps are never
            // added twice.
            if ((binding.historyList?.itemDecorationCount ?: 0) <= 0) {
                binding.historyList?.addItemDecoration(SpaceItemDecoration())
            }
            // 30dp spacer view added to the list
            val itemView = View(requireAppActivity())
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                DensityUtils.dpToPx(30f)
            )
            this.addFooterView(itemView, -1, 1)
            binding.historyList?.let {
                registerCheckADShow(it)
            }
            binding.historyList?.adapter = this
            // The listener gets both the adapter and this fragment.
            setOnItemClickListener(BookHistoryClickListener(this, this@BookHistoryFragment))

        }
    }

    fun getAdapter(): BookHistoryAdapter {
        return rvAdapter.value
    }

    lateinit var binding: FragmentBookHistoryBinding
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentBookHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
        // In the empty branch the list is cleared and the empty view is shown. Its action closes
        // any AidsActivity on the stack, opens a new one from MusicList and finishes the host
        // activity. This branch posts no HistoryEmptyEvent.
        viewModel.historyList.observe(this) {
            if (it.isEmpty()) {
                getAdapter().setList(it)
                binding.emptyView.visibility = View.VISIBLE
                val text = getString(R.string.App_Empty_State5)
                val refreshText = getString(R.string.App_Empty_State6)
                binding.emptyView.updateIconAndText(
                    R.drawable.svg_browsing_history,
                    text,
                    refreshText,
                    onClick = {
                        ActivityStackManager.finishActivity(AidsActivity::class.java)
                        AidsActivity.AidsLauncher.start(
                            requireContext(),
                            OpenFrom.MusicList,
                        )
                        this.requireActivity().finish()
                    }
                )
            } else {
                // Edit mode and selections are cleared on the old items before setList replaces
                // them, so no stale checkmarks remain.
                getAdapter().editMode = false
                getAdapter().data.forEach {
                    it.isDeleteSelect = false
                }
                getAdapter().notifyDataSetChanged()
                // Posts only while this fragment is the registered listener, between onResume and
                // onPause. In this branch the event always carries false.
                if (MusicListenerHolder.containsListener(this@BookHistoryFragment)) {
                    val emptyEvent = HistoryEmptyEvent(it.isEmpty())
                    val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    eventBus.postEvent(emptyEvent, HistoryEmptyEvent::class.java.name)
                }
                binding.emptyView.visibility = View.GONE
                getAdapter().setList(it)
            }
        }
    }

    override fun onAfterInit() {

    }

    /**
     * Marks every item selected, acting as select-all.
     */
    override fun onRefresh() {
        getAdapter().data.forEach { it.isDeleteSelect = true }
        getAdapter().notifyDataSetChanged()

    }

    /**
     * Loads a native ad into the placeholder and hides the placeholder when no ad is shown.
     */
    override fun checkRefresh() {
        val pendingPlaceIds = AdControl.pendingPlaceIds
        AdControl.showNative(
            binding.adPlaceholder.rlAd,
            NativeType.Native1,
            "MyBookHistory",
            onNotShow = {
                binding.adPlaceholder.rlAd.visibility = View.GONE
            },
            callback = BookHistoryAdHolder(
                binding
            )
        )
    }

    /**
     * Gives each cell 9dp on both sides, so two cells side by side are 18dp apart, and 20dp above.
     * The bottom is left at zero.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private val spacing = DensityUtils.dpToPx(9f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = DensityUtils.dpToPx(20f)
        }
    }

    /**
     * keyPrefix is set once from placeId (empty by default) and only this class can change it.
     */
    inner class BookHistoryAdapter(placeId: String = "") :
        BaseDataAdapter<BookHistoryModel.HistoryPageData>() {
        var keyPrefix: String = ""
            private set
        var editMode = false

        init {
            keyPrefix = placeId
            // Only the Data item type is registered, and it uses the sleep history layout.
            addItemType(DataType.Data.ordinal, R.layout.item_book_history_sleep)
        }

        /**
         * The place id is keyPrefix followed by the item's adPos. With the default empty prefix it
         * is just adPos as a string.
         */
        override fun getPlaceId(item: BookHistoryModel.HistoryPageData): String {
            return keyPrefix + item.adPos
        }

        /**
         * After super.convert, a row whose bookRecord is null gets no cover, title, progress or
         * checkbox binding.
         */
        override fun convert(holder: BaseViewHolder, item: BookHistoryModel.HistoryPageData) {
            super.convert(holder, item)
            val pageRecord = item.bookRecord
            pageRecord?.let { content ->
                holder.getView<CoverImageView>(R.id.ivCover).run {
                    Glide.with(this)
                        .load(content.bookCoverThumb?.let {
                            ConfigRepository.toAbsoluteUrl(it)
                        })
                        .into(this)
                }

                holder.setText(R.id.tvName, content.bookName)
                // chapterPos counts from zero, hence the +1. Example: chapterPos 4 of chapterCount
                // 10 gives 5/10*100 = 50.0, so the bar shows 50 and the label shows 50 formatted
                // to two decimals plus "%". If chapterCount is 0, float division gives Infinity
                // and toInt yields Int.MAX_VALUE.
                val progressRatio =
                    ((content.chapterPos + 1).toFloat() / content.chapterCount * 100)
                holder.getView<ContentLoadingProgressBar>(R.id.readPro)
                    .setProgress(progressRatio.toInt())
                holder.setText(
                    R.id.tvPro,
                    UnitConverter.formatDecimal(progressRatio, 2) + "%"
                )
                // The checkbox shows only in edit mode, and its icon follows isDeleteSelect.
                holder.getView<ImageView>(R.id.ivDeleteSelect).apply {
                    this.visibility = if (editMode) View.VISIBLE else View.GONE
                    this.setImageResource(if (item.isDeleteSelect) R.drawable.svg_adopt_music_selected else R.drawable.svg_adopt_music_unselected_1_sleep)
                }
            }
        }

        /**
         * Returns a new list of the selected items in adapter order.
         */
        fun getSelectedItems() = ArrayList<BookHistoryModel.HistoryPageData>().apply {
            data.forEach {
                if (it.isDeleteSelect) {
                    add(it)
                }
            }
        }
    }

    /**
     * Any play state change leaves edit mode and drops all selections.
     */
    override fun onPlayStateChanged() {
        getAdapter().editMode = false
        getAdapter().data.forEach { it.isDeleteSelect = false }
        getAdapter().notifyDataSetChanged()
    }

    /**
     * Unregistering stops createObserver from posting empty events while the fragment is paused.
     */
    override fun onPause() {
        super.onPause()
        MusicListenerHolder.removeListener(this)
        getAdapter().editMode = false
        getAdapter().data.forEach { it.isDeleteSelect = false }
        getAdapter().notifyDataSetChanged()
    }

    /**
     * The event is built from the adapter's current data, which is the previous list until
     * requestHistoryBook delivers a new one. Any delete dialog left open is dismissed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.requestHistoryBook()
        MusicListenerHolder.setListener(this)
        val emptyEvent = HistoryEmptyEvent(getAdapter().data.isEmpty())
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        eventBus.postEvent(emptyEvent, HistoryEmptyEvent::class.java.name)
        dialog?.dismiss()
    }

    /**
     * Keeps the last delete dialog so onResume can dismiss it.
     */
    private var dialog: SleepCommonTipDialog? = null

    override fun canShow(position: Int): Boolean {
        return true
    }

    /**
     * Reports the number of loaded history items.
     */
    override fun getCurrentIndex(): Int {
        return getAdapter().data.size
    }

    /**
     * Clears all selections but stays in edit mode.
     */
    override fun onUnselectAll() {
        getAdapter().data.forEach {
            it.isDeleteSelect = false

        }
        getAdapter().notifyDataSetChanged()
    }

    override fun onConfirmRemove() {
        val title =
            CustomApp.getContextWrapper().getString(R.string.App_DeleteDialoge_Title)
        val content =
            CustomApp.getContextWrapper()
                .getString(R.string.App_DeleteDialoge_Content)
        // Runs on the IO dispatcher, so the selection is read off the main thread before the
        // database write.
        val confirmCallback: () -> Unit = {
            lifecycleScope.launch(Dispatchers.IO) {
                val selectedItems = getAdapter().getSelectedItems()
                val ids = ArrayList<Long>().apply {
                    selectedItems.forEach {
                        // Entries without a bookRecord or bookId are left out of the delete.
                        it.bookRecord?.bookId?.let { bookId -> this.add(bookId) }
                    }
                }

                // Marks the chosen records deleted by setting their delete status to true.
                SQLDatabase.getInstance().bookRecordDao.updateDeleteStatus(ids, true)
                withContext(Dispatchers.Main) {
                    // True only when every current item's bookId is among the deleted ids. Any
                    // item with a null bookId makes it false, and an empty list makes it true.
                    // Example: three items with two selected gives false.
                    val nothingLeft = getAdapter().data.all { item ->
                        item.bookRecord?.bookId?.let { bookId -> bookId in ids } == true
                    }
                    getAdapter().editMode = false
                    getAdapter().data.forEach { it.isDeleteSelect = false }
                    getAdapter().notifyDataSetChanged()
                    // Reloads history so the observer gets the list without the deleted records.
                    viewModel.requestHistoryBook()
                    // Posts whether any history item remains after the delete.
                    val emptyEvent = HistoryEmptyEvent(nothingLeft)
                    val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    eventBus.postEvent(emptyEvent, HistoryEmptyEvent::class.java.name)
                }
            }
        }
        val confirmText =
            CustomApp.getContextWrapper().getString(R.string.App_EditeDialoge_Confirm)
        val cancelText =
            CustomApp.getContextWrapper().getString(R.string.App_EditeDialoge_Cancle)
        // The close callback does nothing, so cancel only closes the dialog. The dialog can also
        // be dismissed with back or an outside tap.
        val dialog2 = SleepCommonTipDialog(title, content, null)
        dialog2.confirmCallback = confirmCallback
        dialog2.confirmText = confirmText
        dialog2.closeCallback = {

        }
        dialog2.closeText = cancelText
        dialog2.dismissCallback = null
        dialog2.setCancelable(true)
        this.dialog = dialog2
        dialog2.showIfManagerReady(this@BookHistoryFragment.parentFragmentManager)
    }
    /**
     * Enters edit mode with every item unselected.
     */
    override fun onRemove() {
        getAdapter().editMode = true
        getAdapter().data.forEach { it.isDeleteSelect = false }
        getAdapter().notifyDataSetChanged()
    }

    companion object {
        const val INITIAL_INDEX: Int = 0
    }
}
