/*
 * Shows the user's bookshelf as a three-column grid under a full-width header, loads more books
 * when the list is scrolled to the bottom, and lets the user select books and move them off the
 * shelf. Every request goes through loadBooks, which sets a loading flag that only the shelfPage
 * observer clears. The observer fills or resets the adapter and picks normal or edit toolbar
 * controls through updateViewState. Edit state is spread over editMode, allSelected, the adapter's
 * inEditMode and each item's isDeleteSelect, and each handler sets them together before refreshing
 * views.
 */
package com.health.luna.business.book.ui

import util.WindowInsetsHelper
import app.activity.ActivityStackManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.book.ui.BookShelfClickListener
import app.book.ui.BookShelfAdListener
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.CustomApp
import com.health.luna.ad.AdControl
import com.health.luna.business.book.viewmodel.BookShelfModel
import com.health.luna.databinding.ActivityBookShelfBinding
import com.health.luna.db.SQLDatabase
import com.health.luna.model.DataType
import com.health.luna.network.ApiResultType
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.dialog.CommonTipDialog
import app.ui.widget.UnitConverter
import ui.pager.DensityUtils as DensityUtil
import event.BookShelfChangeEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import poly.ad.core.NativeType
import click.bindClick as click
class BookShelfActivity : BaseActivity<BookShelfModel>() {
    /**
     * Built lazily on first access. Its initializer also gives the RecyclerView its layout
     * manager, decoration, adapter, click listener and header, so the first use of bookAdapter is
     * what wires up the list.
     */
    private val bookAdapter by lazy {
        BookAdapter().apply {
            registerCheckADShow(mViewBind.bookRecycler!!)

            val layoutManager = GridLayoutManager(this@BookShelfActivity,3)
            // The 30dp header added below sits at adapter position 0 and takes the full width, so
            // books start at position 1 and positions 1–3 form the first row.
            layoutManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // 占位占3个格子，其他的item占1个格子
                    return when (position) {
                        0 -> 3
                        else -> 1  // 其他的item占1个格子
                    }
                }

            }

            mViewBind.bookRecycler?.layoutManager = layoutManager
            // Adds at most one SpaceItemDecoration, so offsets are not applied twice if the
            // RecyclerView already has a decoration.
            if ((mViewBind.bookRecycler?.itemDecorationCount ?: 0) <= 0) {
                val spaceItemDecoration = SpaceItemDecoration()
                mViewBind.bookRecycler?.addItemDecoration(spaceItemDecoration)
            }
            mViewBind.bookRecycler?.adapter = this

            setOnItemClickListener(BookShelfClickListener(this, this@BookShelfActivity))

            val headerView = View(this@BookShelfActivity)
            headerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, // 宽度
                DensityUtil.dpToPx(30)   // 高度
            )
            addHeaderView(headerView, -1,1)
            registerCheckADShow(mViewBind.bookRecycler!!)

        }
    }
    /**
     * Set by loadBooks and cleared only at the end of the shelfPage observer; while it is true,
     * further loadBooks calls are dropped.
     */
    private var loading = false
    /**
     * Copied from each received page; the scroll listener stops asking for further pages once it
     * is false.
     */
    private var hasMore = true

    var allSelected = false
    private var editMode = false

    lateinit var mViewBind: ActivityBookShelfBinding

    override fun isAnswerPage() = true
    override fun getLayoutView(): View {
        mViewBind = ActivityBookShelfBinding.inflate(layoutInflater)
        return mViewBind.root
    }

    override fun initData(arg: Bundle?) {
        WindowInsetsHelper.applyStatusBarPadding(0, mViewBind.headerLayout)
        mViewBind.backImage.click {
            finish()
        }
        // When scrolling settles and the list cannot scroll further down, the next page is
        // requested with refresh=false. Repeated idle events do not stack requests because
        // loadBooks ignores calls while loading is true.
        mViewBind.bookRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(
                        1
                    )
                ) {
                    if (hasMore) {
                        loadBooks(false)
                    }
                }
            }
        })

        // Enters edit mode only when there are books. It clears any earlier selections and
        // disables the remove button until something is selected.
        mViewBind.deleteImage.click {
            if (bookAdapter.data.size == 0) return@click

            allSelected = false
            editMode = true
            updateViewState(false)

            bookAdapter.apply {
                inEditMode = true
                data.forEach { it.isDeleteSelect = false }
                notifyDataSetChanged()
            }
            removeBtnEnableState(false)
        }

        // Flips select-all and applies it to every item. The remove button is enabled exactly when
        // allSelected becomes true.
        mViewBind.selectAllLayout.click {
            allSelected = !allSelected
            updateViewState(false)

            bookAdapter.apply {
                data.forEach { it.isDeleteSelect = allSelected }
                notifyDataSetChanged()
            }
            removeBtnEnableState(allSelected)
        }
        // Leaves edit mode, clears every selection and disables the remove button.
        mViewBind.cancelText.click {
            allSelected = false
            editMode = false
            updateViewState(false)

            bookAdapter.apply {
                inEditMode = false
                data.forEach { it.isDeleteSelect = false }
                notifyDataSetChanged()
            }
            removeBtnEnableState(false)
        }
        // Dialog texts are resolved from the current activity, falling back to the app context
        // wrapper.
        mViewBind.confirmRemoveText.click {
            val title = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_PrenatalCheck_text16)
            val content = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Book_Text3)
            val confirmText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Confirm)
            val closeText = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                .getString(R.string.App_Cancel)
            val dialog = CommonTipDialog(title, content, null)
            // The selected IDs must be read on the IO coroutine before the main-thread block
            // resets isDeleteSelect; otherwise the list would be empty. Items with no bookInfo or
            // bookId are skipped. The local database marks the books as off the shelf, then the
            // view model is asked to remove the same IDs.
            dialog.onConfirm = {
                lifecycleScope.launch(Dispatchers.IO) {
                    // 将选中的书移出书架，再回到主线程刷新列表
                    val bookIds = bookAdapter.getSelectedItems().mapNotNull { it.bookInfo?.bookId }
                    SQLDatabase.getInstance().bookRecordDao.updateIsOnShelfStatus(bookIds, false)
                    withContext(Dispatchers.Main) {
                        bookAdapter.apply {
                            inEditMode = false
                            data.forEach { it.isDeleteSelect = false }
                            notifyDataSetChanged()
                        }
                        viewModel.requestRemoveShelfBook(bookIds)
                        editMode = false
                        allSelected = false
                        updateViewState(false)
                    }
                }
            }
            dialog.confirmText = confirmText
            dialog.onClose = null
            dialog.closeText = closeText
            dialog.onDismissListener = {}
            dialog.isCancelable = true
            dialog.show(supportFragmentManager, CommonTipDialog::class.simpleName)
        }

        mViewBind.historyImage.click {
            startActivity(Intent(this,BookHistoryActivity::class.java))
        }
    }
    /**
     * Keeps background, text color and isEnabled in step. Enabled uses the c5 background with
     * white text; disabled uses c2 with t5.
     */
    fun removeBtnEnableState(state:Boolean){
        mViewBind.confirmRemoveText.apply {
            setBackgroundResource(
                if (state) R.drawable.bg_radius30_c5 else R.drawable.bg_radius30_c2
            )
            setTextColor(
                ContextCompat.getColor(
                    Utils.getApp().applicationContext,
                    if (state) sg.bigo.ads.R.color.white else R.color.t5
                )
            )
            isEnabled = state
        }
    }
    /**
     * With resetButtons=false, editMode=false shows back, history and delete and hides select-all,
     * cancel and the confirm layout; editMode=true does the reverse. resetButtons=true hides
     * delete and cancel whatever the mode, so edit mode cannot be entered while no books are
     * shown.
     */
    private fun updateViewState(resetButtons: Boolean) {
        mViewBind.apply {
            backImage.isVisible = !editMode
            historyImage.isVisible = !editMode

            selectAllLayout.isVisible = editMode

            if (resetButtons) {
                deleteImage.isVisible = false
                cancelText.isVisible = false
            } else {
                deleteImage.isVisible = !editMode
                cancelText.isVisible = editMode
            }

            confirmDeleteLayout.isVisible = editMode
            selectAllImage.setImageResource(
                if (allSelected) R.drawable.svg_adopt else R.drawable.svg_adopt_music_unselected
            )
        }
    }

    override fun onViewReady() {
        mViewBind.apply {
            // Requests a native ad into adBinding.rlAd for the "MyBookShelf" placement; the lambda
            // hides that container.
            AdControl.showNative(
                adBinding.rlAd,
                NativeType.Native1,
                "MyBookShelf",
                {
                    adBinding.rlAd.isVisible = false
                },
                BookShelfAdListener(this)
            )
        }
        // First load of the shelf, as a refresh.
        loadBooks(true)
    }

    /**
     * The guard and flag let only one request be outstanding. The response arrives through
     * viewModel.shelfPage.
     */
    private fun loadBooks(refresh: Boolean) {
        if (loading) return
        loading = true
        BookShelfModel.requestShelfBook(viewModel, refresh)
    }

    override fun createObserver() {
        val eventBus = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        // Each BookShelfChangeEvent, observed from the CREATED state on the main dispatcher,
        // triggers a full refresh.
        eventBus.observeEvent(
            this,
            BookShelfChangeEvent::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { _: BookShelfChangeEvent ->
            loadBooks(true)
        }
        // hasMore is taken from every page before branching. NetError and NoData act only on
        // refresh pages; a failed load-more keeps the current list. loading is reset after every
        // page, including result types matched by no branch.
        viewModel.shelfPage.observe(this) { page ->
            hasMore = page.hasMore
            if (page.apiResultType == ApiResultType.NetError) {
                if (page.isRefresh) {
                    showErrorView(mViewBind.rootView, onRefresh = { loadBooks(true) })
                    bookAdapter.data.clear()
                    bookAdapter.notifyDataSetChanged()
                    editMode = false
                    allSelected = false
                    updateViewState(true)
                }
            } else if (page.apiResultType == ApiResultType.NoData) {
                if (page.isRefresh) {
                    val emptyTitle = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Empty_State3)
                    val emptyContent = (ActivityStackManager.getCurrentActivity() ?: CustomApp.getContextWrapper())
                        .getString(R.string.App_Empty_State4)
                    // On the empty view, the refresh action closes the activity rather than
                    // reloading.
                    showEmptyView(mViewBind.rootView, emptyTitle, refreshText = emptyContent, refreshVisible = true, onRefresh = { finish() })
                    bookAdapter.data.clear()
                    bookAdapter.notifyDataSetChanged()
                    editMode = false
                    allSelected = false
                    updateViewState(true)
                }
            } else if (page.apiResultType == ApiResultType.OK) {
                val itemList = page.bookDataList
                if (page.isRefresh) {
                    hideErrorView(mViewBind.rootView)
                    hideEmptyView(mViewBind.rootView)
                    bookAdapter.setList(itemList)
                    editMode = false
                    allSelected = false
                    // A successful refresh with a null or empty list still hides delete and
                    // cancel, through resetButtons.
                    updateViewState(itemList.isNullOrEmpty())
                } else if (itemList != null) {
                    // Load-more pages are appended; a null list adds nothing.
                    bookAdapter.addData(itemList)
                }
            }
            loading = false
        }
    }
    /**
     * When set, the next onResume reloads the shelf once and clears the flag.
     */
    var pendingRefresh = false
    override fun onResume() {
        super.onResume()
        if (pendingRefresh){
            loadBooks(true)
            pendingRefresh = false
        }
    }

    /**
     * Holds two item layouts keyed by DataType ordinal. cl_item is registered as a clickable
     * child. inEditMode controls whether the selection icons are shown.
     */
    class BookAdapter :
        BaseDataAdapter<BookShelfModel.BookData>() {
        var placeKey = ""
        var inEditMode = false

        init {
            addChildClickViewIds(R.id.cl_item)
            addItemType(DataType.DATA_FIRST.ordinal,R.layout.item_book_shelf_first)
            addItemType(DataType.Data.ordinal,R.layout.item_book_shelf)
        }

        /**
         * Plain concatenation, for example placeKey "shelf" with adPos 2 gives "shelf2".
         */
        override fun getPlaceId(item: BookShelfModel.BookData): String =
            placeKey + item.adPos

        override fun convert(holder: BaseViewHolder, item: BookShelfModel.BookData) {
            super.convert(holder, item)
            if (item.itemType == DataType.Data.ordinal || item.itemType == DataType.DATA_FIRST.ordinal) {
                item.bookInfo?.let { book ->
                    Glide.with(context)
                        .load(book.fullCover)
                        .into(holder.getView<ImageView>(R.id.ivCover))
                    holder.setText(R.id.tvName, book.bookName)
                    holder.setText(R.id.tvAuthor, book.authorName)
                    // Counts the current chapter as read, and a null chapterPos as the first
                    // chapter. For example, chapterPos 4 of 20 chapters gives 5 / 20 × 100 = 25.0:
                    // the bar gets 25 and the label is formatted to two decimals.
                    val progress =
                        (book.chapterPos ?: 0).plus(1).toFloat() / book.chapterCount * 100
                    holder.getView<ContentLoadingProgressBar>(R.id.readPro).progress =
                        progress.toInt()
                    holder.setText(R.id.tvPro,"${UnitConverter.formatDecimal(progress,2)}%")

                    // The selection icon appears only in edit mode and shows the item's
                    // isDeleteSelect state.
                    val deleteCheckBox = holder.getView<ImageView>(R.id.ivDeleteSelect)
                    deleteCheckBox.isVisible = inEditMode
                    deleteCheckBox.setImageResource(
                        if (item.isDeleteSelect) R.drawable.svg_adopt
                        else R.drawable.svg_adopt_music_unselected
                    )
                }
            }
        }

        /**
         * Returns a new list of the items whose isDeleteSelect is true, in adapter order.
         */
        fun getSelectedItems(): ArrayList<BookShelfModel.BookData> {
            return ArrayList<BookShelfModel.BookData>().apply {
                data.forEach {
                    if (it.isDeleteSelect) add(it)
                }
            }
        }
    }

    /**
     * Position 0, the header, gets no offsets. Positions 1–3 get 24dp on top and later positions
     * 20dp. Every book gets 9dp on the left and right.
     */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        private val space = DensityUtil.dpToPx(9f)
        var spanIndex = -1

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Overwritten on each call with the child's adapter position. A view with no position
            // yields -1, which gets a 20dp top and no side offsets.
            spanIndex = parent.getChildAdapterPosition(view)
            if (spanIndex==0){
                outRect.top = 0
                outRect.left = 0
                outRect.right = 0
            }else {
                when(spanIndex){
                    1,2,3->{
                        outRect.top = DensityUtil.dpToPx(24f)
                    }
                    else-> {
                        outRect.top = DensityUtil.dpToPx(20f)
                    }
                }
            }
            // Both branches of each condition assign space, so every book item gets the same 9dp
            // on both sides whatever its column.
            if (spanIndex>0){
                if ((spanIndex-1) % 3 == 0) {
                    outRect.left = space
                }else{
                    outRect.left = space
                }
                if (spanIndex != 0 && spanIndex % 3 == 0) {
                    outRect.right = space
                }else{
                    outRect.right = space
                }
            }
        }
    }
    companion object {
        const val DEFAULT_VALUE=0
    }
}
