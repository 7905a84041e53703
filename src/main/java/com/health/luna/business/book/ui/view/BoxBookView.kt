/*
 * A card holding a horizontal list of recommended books, each showing its title and a cover
 * address built by ConfigRepository.withBaseUrl. Tapping a book opens the reader for it. When the
 * view is attached while the list is empty, it starts loadBoxBooks on the window's lifecycle scope
 * in the background, so each reattach without data tries again.
 */
package com.health.luna.business.book.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.ui.ReadActivity
import com.health.luna.databinding.LayoutBoxBookBinding
import com.health.luna.model.DataType
import com.health.luna.repository.ConfigRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The books card: recommended books in a row; a book opens the reader. */
class BoxBookView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Source { Box, Sleep }

    /** One book of the row; span is its share of the row. */
    class BoxItem(val type: DataType, val bookInfo: BookInfo?, val span: Int)

    class BoxAdapter : BaseQuickAdapter<BoxItem, BaseViewHolder>(R.layout.item_recommend_book) {
        override fun convert(holder: BaseViewHolder, item: BoxItem) {
            // Items without a book get no title or cover set.
            val book = item.bookInfo ?: return
            holder.setText(R.id.tvTitle, book.bookName)
            Glide.with(context).load(book.bookCover?.let { ConfigRepository.withBaseUrl(it) })
                .into(holder.getView<ImageView>(R.id.ivCover))
        }
    }

    /** 8 dp between the books of a row. */
    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // The first book gets no left gap and each later one gets 8 dp, for example 12 px at
            // density 1.5.
            if (parent.getChildAdapterPosition(view) > 0) {
                outRect.left = (8 * view.resources.displayMetrics.density).toInt()
            }
        }
    }

    var source = Source.Box
    /**
     * Inflated with attachToParent true, so the layout's views become children of this card.
     */
    val binding = LayoutBoxBookBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter: BoxAdapter? = BoxAdapter()

    init {
        binding.viewRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.viewRecycler.addItemDecoration(SpaceItemDecoration())
        binding.viewRecycler.adapter = adapter
        // The item is read from the adapter at click time; an item without a book does nothing.
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.bookInfo?.let { ReadActivity.Launcher.start(context, it) }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Loads only when the list is empty, so reattaching after a scroll keeps the books already
        // shown.
        if (adapter?.data.isNullOrEmpty()) {
            // Nothing loads when the view tree has no lifecycle owner; the load runs on IO and
            // ends with the owner's scope.
            findViewTreeLifecycleOwner()?.lifecycleScope?.launch(Dispatchers.IO) { loadBoxBooks() }
        }
    }
}
