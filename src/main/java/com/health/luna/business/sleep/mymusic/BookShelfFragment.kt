/*
 * Shows the user's bookshelf as a paged three-column grid in which the first item spans the full
 * width. loadBooks sets the loading flag and asks BookShelfModel for a page. The shelfPage
 * observer in createObserver then replaces or extends the adapter list, updates canLoadMore and
 * clears loading. Delete selection lives in each BookData's isDeleteSelect flag and the adapter's
 * selectMode; the overridden callbacks toggle them and onConfirmRemove reads them. ShelfEmptyEvent
 * tells other observers whether the shelf is empty, and ShelfRefreshEvent triggers a fresh load.
 */
package com.health.luna.business.sleep.mymusic

import com.health.luna.repository.ConfigRepository
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activity.ActivityStackManager
import app.callback3.CategoryFilter
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider

import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.book.BookRepository
import com.health.luna.business.book.viewmodel.BookShelfModel
import com.health.luna.business.sleep.aids.AidsActivity
import com.health.luna.databinding.FragmentBookShelfBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.DataType
import com.health.luna.model.OpenFrom
import com.health.luna.network.ApiResultType
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseFragment
import com.health.luna.ui.dialog.SleepCommonTipDialog
import ui.pager.DensityUtils
import app.ui.metrics.DisplayUtils
import event.ShelfEmptyEvent
import event.ShelfRefreshEvent
import app.ui.widget.UnitConverter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.NativeType
import app.book.listener.BookShelfAdHolder
import app.book.listener.BookShelfClickListener

/**
 * 书架
 */
class BookShelfFragment : BaseFragment<BookShelfModel>(), MusicListenerHolder.MusicListener, CategoryFilter {
    /**
     * Set in createContentView, which must run before bookAdapter is first read, because the lazy
     * initializer reaches the RecyclerView through this binding.
     */
    lateinit var mViewBind: FragmentBookShelfBinding
    /**
     * Set in loadBooks and cleared at the end of every shelfPage emission, so this fragment keeps
     * at most one shelf request outstanding.
     */
    var loading = false
    /**
     * Holds the last confirm-removal dialog so onResume can dismiss it.
     */
    var tipDialog: SleepCommonTipDialog? = null

    /**
     * On first access this wires the RecyclerView: grid layout, spacing decoration, adapter, click
     * listener and footer. The first read must therefore come after the view is created.
     */
    val bookAdapter by lazy {
        val bookAdapter = BookAdapter()
        mViewBind.rvBook?.let { bookAdapter.registerCheckADShow(it) }
        val gridLayoutManager = GridLayoutManager(requireAppActivity(), 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Position 0 spans all 3 columns as a full-width row, and every other position takes
            // one column. For example, positions 1, 2 and 3 share the second row.
            override fun getSpanSize(position: Int): Int {
                return if (position == 0) 3 else 1
            }
        }
        mViewBind.rvBook?.layoutManager = gridLayoutManager
        // Adds the spacing decoration only when the list has none, so offsets are not applied
        // twice.
        if ((mViewBind.rvBook?.itemDecorationCount ?: 0) <= 0) {
            mViewBind.rvBook?.addItemDecoration(SpaceItemDecoration())
        }
        mViewBind.rvBook?.adapter = bookAdapter

        bookAdapter.setOnItemClickListener(BookShelfClickListener(bookAdapter, this))

        val footerView = View(requireAppActivity())
        // A 30dp blank footer keeps the last row of books off the bottom edge.
        footerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtils.fragmentDpToPx(this, 30))
        bookAdapter.addFooterView(footerView, -1, 1)
        mViewBind.rvBook?.let { bookAdapter.registerCheckADShow(it) }
        bookAdapter
    }

    /**
     * Copied from hasMore on every page result, including failed ones, and checked by the scroll
     * listener before paging.
     */
    var canLoadMore = true

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        mViewBind = FragmentBookShelfBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun onAfterInit() {
        // The first load is a refresh, so its result replaces the adapter list.
        loadBooks(true)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mViewBind.rvBook.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The list is idle and can no longer scroll down, meaning the bottom was reached.
                // The next page is requested only while canLoadMore is true, and loadBooks still
                // drops the call if a request is running.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                    if (canLoadMore) {
                        loadBooks(false)
                    }
                }
            }
        })
    }

    /**
     * isRefresh travels through the model and comes back on the shelfPage result. There, true
     * replaces the list and false appends to it.
     */
    fun loadBooks(isRefresh: Boolean) {
        if (loading) {
            return
        }
        loading = true
        // The reply arrives through viewModel.shelfPage, observed in createObserver.
        BookShelfModel.requestShelfBook(viewModel, isRefresh)
    }

    override fun onRefresh() {
        // Marks every loaded book as selected. selectMode is not changed here, so the check icons
        // appear only if select mode is already on.
        for (bookData in bookAdapter.data) {
            bookData.isDeleteSelect = true
        }
        bookAdapter.notifyDataSetChanged()
    }

    override fun checkRefresh() {
        // An empty list triggers a full reload; otherwise only the adapter's scroll check is
        // posted.
        if (bookAdapter.data.isEmpty()) {
            loadBooks(true)
        } else {
            bookAdapter.postScrollCheck()
        }
        val binding = mViewBind
        // The lambda passed here hides the ad container.
        AdControl.showNative(binding.viewAd.rlAd, NativeType.Native1, "MyBookShelf", {
            binding.viewAd.rlAd.visibility = View.GONE
        }, BookShelfAdHolder(binding))
    }

    /**
     * Leaves select mode and clears every selection flag.
     */
    override fun onPlayStateChanged() {
        bookAdapter.selectMode = false
        for (bookData in bookAdapter.data) {
            bookData.isDeleteSelect = false
        }
        bookAdapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here makes containsListener false while paused, so the shelfPage observer
        // skips posting ShelfEmptyEvent then.
        MusicListenerHolder.removeListener(this)

        // Leaving select mode on pause means the screen never comes back with a half-finished
        // deletion showing.
        bookAdapter.selectMode = false
        for (bookData in bookAdapter.data) {
            bookData.isDeleteSelect = false
        }
        bookAdapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Re-registers as listener, then reports the current emptiness, since events were
        // suppressed while paused.
        MusicListenerHolder.setListener(this)
        val eventCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        eventCore.postEvent(ShelfEmptyEvent(bookAdapter.data.isNullOrEmpty()), ShelfEmptyEvent::class.java.name)
        // Closes a confirm dialog left open when the fragment was paused.
        tipDialog?.dismiss()
    }

    override fun onUnselectAll() {
        for (bookData in bookAdapter.data) {
            bookData.isDeleteSelect = false
        }
        bookAdapter.notifyDataSetChanged()
    }

    override fun getCurrentIndex(): Int {
        // Counts only the BookData items held in the adapter's data list.
        return bookAdapter.data.size
    }

    override fun canShow(position: Int): Boolean {
        return true
    }

    override fun onRemove() {
        // Enters select mode with nothing selected, so every item shows an unselected check icon.
        bookAdapter.selectMode = true
        for (bookData in bookAdapter.data) {
            bookData.isDeleteSelect = false
        }
        bookAdapter.notifyDataSetChanged()
    }

    /**
     * On confirm, the selected book ids are marked off-shelf in the local database on the IO
     * dispatcher. Then, on the main thread, select mode is cleared and the view model is asked to
     * remove the same ids. Items without bookInfo or bookId are skipped.
     */
    override fun onConfirmRemove() {
        val dialog = SleepCommonTipDialog(
            CustomApp.instance.getString(R.string.App_Book_Text3), "", null
        )
        dialog.confirmCallback = {
            lifecycleScope.launch(Dispatchers.IO) {
                val selectedItems = bookAdapter.selectedItems
                val ids = ArrayList<Long>()
                selectedItems.forEach {
                    val id = it.bookInfo?.bookId
                    if (id != null) {
                        ids.add(id)
                    }
                }
                // For example, selecting books with ids 5 and 9 passes [5, 9] with false.
                SQLDatabase.getInstance().bookRecordDao.updateIsOnShelfStatus(ids, false)
                withContext(Dispatchers.Main) {
                    bookAdapter.selectMode = false
                    for (bookData in bookAdapter.data) {
                        bookData.isDeleteSelect = false
                    }
                    bookAdapter.notifyDataSetChanged()
                    viewModel.requestRemoveShelfBook(ids)
                    val eventCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                    // Always reports the shelf as non-empty here, whatever count remains after
                    // removal.
                    eventCore.postEvent(ShelfEmptyEvent(false), ShelfEmptyEvent::class.java.name)
                }
            }
        }
        dialog.confirmText = CustomApp.instance.getString(R.string.App_EditeDialoge_Confirm)
        dialog.closeCallback = {}
        dialog.closeText = CustomApp.instance.getString(R.string.App_EditeDialoge_Cancle)
        dialog.dismissCallback = null
        dialog.isCancelable = true
        // Stored so onResume can dismiss it if the fragment is paused while it shows.
        tipDialog = dialog
        dialog.showIfManagerReady(parentFragmentManager)
    }

    override fun createObserver() {
        val eventCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // From CREATED onward, any ShelfRefreshEvent reloads the shelf from the first page.
        eventCore.observeEvent(
            this,
            ShelfRefreshEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: ShelfRefreshEvent ->
            loadBooks(true)
        }
        viewModel.shelfPage.observe(this) {
            // Taken before the result type is checked, so an error page can also stop paging.
            canLoadMore = it.hasMore
            when (it.apiResultType) {
                ApiResultType.OK -> {
                    val books = it.bookDataList
                    val isRefresh = it.isRefresh
                    // A refresh hides the empty view and replaces the list. Emptiness is posted
                    // only while this fragment is the registered listener, that is, between
                    // onResume and onPause.
                    if (isRefresh) {
                        mViewBind.emptyView.visibility = View.GONE
                        bookAdapter.setList(books)
                        if (MusicListenerHolder.containsListener(this)) {
                            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            core.postEvent(ShelfEmptyEvent(books.isNullOrEmpty()), ShelfEmptyEvent::class.java.name)
                        }
                    } else if (books != null) {
                        bookAdapter.addData(books)
                    }
                }
                ApiResultType.NoData -> {
                    // NoData on a later page leaves the loaded books in place; only a refresh
                    // clears the list and shows the empty view.
                    if (it.isRefresh) {
                        showEmptyView()
                        bookAdapter.data.clear()
                        bookAdapter.notifyDataSetChanged()
                        if (MusicListenerHolder.containsListener(this)) {
                            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            core.postEvent(ShelfEmptyEvent(true), ShelfEmptyEvent::class.java.name)
                        }
                    }
                }
                ApiResultType.NetError -> {
                    // A network error on refresh is treated like NoData: empty view, cleared list
                    // and an empty-shelf event.
                    if (it.isRefresh) {
                        showEmptyView()
                        bookAdapter.data.clear()
                        bookAdapter.notifyDataSetChanged()
                        if (MusicListenerHolder.containsListener(this)) {
                            val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                            core.postEvent(ShelfEmptyEvent(true), ShelfEmptyEvent::class.java.name)
                        }
                    }
                }
                else -> {}
            }
            // Reached for every result type, including unlisted ones, so paging is unblocked after
            // each reply.
            loading = false
        }
    }

    private fun showEmptyView() {
        // The empty view's button finishes any open AidsActivity, starts a new one opened from
        // Novel, and then finishes the host activity.
        mViewBind.emptyView.visibility = View.VISIBLE
        // Strings come from the current activity when one exists, otherwise from the application
        // context wrapper.
        mViewBind.emptyView.updateIconAndText(R.drawable.svg_home_story2, (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Empty_State3), (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper()).getString(R.string.App_Empty_State4)) {
            ActivityStackManager.finishActivity(AidsActivity::class.java)
            AidsActivity.AidsLauncher.start(requireContext(), OpenFrom.Novel)
            requireActivity().finish()
        }
    }

    /**
     * Binds BookData items to one of two layouts chosen by DataType ordinal: the full-width first
     * card or the regular grid card.
     */
    class BookAdapter : BaseDataAdapter<BookShelfModel.BookData>() {

        /**
         * Controls whether each card shows its delete-selection icon; convert reads it on every
         * bind.
         */
        var selectMode = false
        var idPrefix = ""

        override fun getPlaceId(item: BookShelfModel.BookData): String {
            // With idPrefix empty, the place id is just adPos as text.
            return idPrefix + item.adPos
        }

        init {
            // Child clicks on the whole card area reach the item click listener.
            addChildClickViewIds(R.id.cl_item)
            idPrefix = ""
            addItemType(
                DataType.DATA_FIRST.ordinal,
                R.layout.item_book_shelf_first_sleep
            )
            addItemType(DataType.Data.ordinal, R.layout.item_book_shelf_sleep)
        }

        override fun convert(helper: BaseViewHolder, item: BookShelfModel.BookData) {
            super.convert(helper, item)
            // Items of other types are left to the base adapter's binding alone.
            if (item.itemType != DataType.Data.ordinal && item.itemType != DataType.DATA_FIRST.ordinal) return
            val data = item.bookInfo ?: return
            val reqManager = Glide.with(context)
            reqManager.load(
                data.bookCoverThumb?.let {
                    ConfigRepository.toAbsoluteUrl(it)
                }
            ).into(
                helper.getView<ImageView>(R.id.ivCover)
            )
            helper.setText(R.id.tvName, data.bookName)
            helper.setText(R.id.tvAuthor, data.authorName)
            // chapterPos is zero-based, and a null value counts as the first chapter. For example,
            // chapterPos 4 of 20 chapters gives 5 / 20 * 100 = 25.
            val chapterProgress: Int = (data.chapterPos ?: 0) + 1
            val percent = (chapterProgress / data.chapterCount.toFloat()) * 100
            // toInt truncates, so 33.33 shows as bar progress 33.
            helper.getView<ContentLoadingProgressBar>(R.id.readPro).progress = percent.toInt()
            // Text keeps two decimals: 5 of 15 chapters shows 33.33%.
            helper.setText(R.id.tvPro, UnitConverter.formatDecimal(percent, 2) + "%")

            helper.getView<ImageView>(R.id.ivDeleteSelect).apply {
                visibility = if (selectMode) View.VISIBLE else View.GONE
                // The icon reflects this item's own flag even while hidden, so it is correct as
                // soon as select mode turns on.
                setImageResource(if (item.isDeleteSelect) R.drawable.svg_adopt_music_selected else R.drawable.svg_adopt_music_unselected_1_sleep)
            }
        }

        val selectedItems: ArrayList<BookShelfModel.BookData>
            get() {
                val selectedList = ArrayList<BookShelfModel.BookData>()
                data.forEach {
                    if (it.isDeleteSelect) {
                        selectedList.add(it)
                    }
                }
                return selectedList
            }

    }


    class SpaceItemDecoration : RecyclerView.ItemDecoration() {

        private val spaceWidth = DensityUtils.dpToPx(9f)
        /**
         * Overwritten on every getItemOffsets call, so it only holds the last measured view's
         * span.
         */
        var spanIndex = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With three spans this is the item's column, 0 to 2; the full-width first item also
            // reports 0.
            spanIndex = (view.getLayoutParams() as GridLayoutManager.LayoutParams).spanIndex
            // Column 0, which includes the first item, gets no top, left or right offset, while
            // columns 1 and 2 get 24dp on top.
            when (spanIndex) {
                0 -> {
                    // Set different top margin for each row
                    outRect.top = 0
                    outRect.left = 0
                    outRect.right = 0
                }
                1, 2, 3 -> {
                    outRect.top = DensityUtils.dpToPx(24f)
                }
                else -> {
                    outRect.top = DensityUtils.dpToPx(20f)
                }
            }

            // Add spacing between columns
            if (spanIndex > 0) {
                if ((spanIndex - 1) % 3 == 0) {
                    outRect.left = DensityUtils.dpToPx(9f)
                } else {
                    outRect.left = DensityUtils.dpToPx(9f)
                }

                if (spanIndex != 0 && spanIndex % 3 == 0) {
                    outRect.right = DensityUtils.dpToPx(9f)
                } else {
                    outRect.right = DensityUtils.dpToPx(9f)
                }
            }
        }
    }
}
