/*
 * Sets up a horizontal list driven by BookViewAdapter when constructed. Item clicks are passed to
 * DispatchCallback together with the adapter, this view and the code 9. registerCheckADShow
 * receives a BookIdsCallback for the same adapter. attach stores the source, then hands this view
 * to BookAttachLoader on the IO dispatcher in the owner's lifecycle scope.
 */
package com.health.luna.business.sleep.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback2.DispatchCallback
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.book.model.BookInfo
import com.health.luna.databinding.LayoutBookBinding
import com.health.luna.repository.ConfigRepository
import com.health.luna.ui.adapter.BaseDataAdapter
import com.health.luna.ui.widget.CoverImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Row of recommended books (on the home page, under the player and on the bedtime reminder); a
 * tap opens the reader.
 */
class BookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Source { Home, Player, REMIND_SLEEP }

    /**
     * itemType is the ChildType ordinal. Data is the only type, matching the single layout the
     * adapter registers.
     */
    class BookItem(val type: BookViewAdapter.ChildType, val book: BookInfo?) : MultiItemEntity {
        override val itemType: Int get() = type.ordinal
    }

    class BookViewAdapter : BaseDataAdapter<BookItem>() {
        enum class ChildType { Data }

        init {
            addItemType(ChildType.Data.ordinal, R.layout.item_recommend_book_sleep)
        }

        // The row holds books only, no ad slots.
        override fun getPlaceId(adData: BookItem) = ""

        /**
         * Items without a book get only the base adapter's binding.
         */
        override fun convert(holder: BaseViewHolder, item: BookItem) {
            super.convert(holder, item)
            val book = item.book ?: return
            val ivCover = holder.getView<CoverImageView>(R.id.ivCover)
            // A missing cover path becomes an empty string before withBaseUrl.
            Glide.with(ivCover).load(ConfigRepository.withBaseUrl(book.bookCover ?: "")).into(ivCover)
            holder.setText(R.id.tvTitle, book.bookName)
        }
    }

    val binding = LayoutBookBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Assigned in init, so it is non-null once construction finishes.
     */
    var quickAdapter: BookViewAdapter? = null
    /**
     * Stays Home until attach sets it.
     */
    var source = Source.Home

    init {
        val recycler = binding.viewRecycler
        val adapter = BookViewAdapter()
        recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        adapter.setOnItemClickListener { clicked, view, position ->
            DispatchCallback(adapter, this, 9, context).onItemClick(clicked, view, position)
        }
        adapter.registerCheckADShow(recycler, null, BookIdsCallback(adapter))
        quickAdapter = adapter
        recycler.adapter = adapter
    }

    /** Loads the recommended books for the given place. */
    fun attach(owner: LifecycleOwner, source: Source) {
        this.source = source
        // this@BookView passes the view itself, not the coroutine scope, to the loader.
        owner.lifecycleScope.launch(Dispatchers.IO) { BookAttachLoader.load(this@BookView) }
    }
}
