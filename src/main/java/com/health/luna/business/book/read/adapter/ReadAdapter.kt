/*
 * Shows a book's pages in a RecyclerView, one item per TxtPage in pages. getItemViewType maps each
 * page's pageType to one of six view types, and onCreateViewHolder inflates the matching layout.
 * The payload overload of onBindViewHolder fills the item from the page, from readData (page
 * config, book info, recommended books) and from the colours in ReadSettingsStore. appendPages,
 * prependPages and setLoadErrorState edit pages around a first and a last item that they treat as
 * edge items. Clicks on the book-info and pay items are sent to listener, cast to
 * BookInfoConfigListener.
 */
package com.health.luna.business.book.read.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.business.book.model.BookInfo
import com.health.luna.business.book.read.model.PageMode
import com.health.luna.business.book.read.model.TxtPage
import com.health.luna.business.book.read.ui.ContentTextView
import com.health.luna.databinding.ItemReadAdBinding
import com.health.luna.databinding.ItemReadBookInfoHorBinding
import com.health.luna.databinding.ItemReadBookInfoScrollBinding
import com.health.luna.databinding.ItemReadContentBinding
import com.health.luna.databinding.ItemReadLoadBinding
import com.health.luna.databinding.ItemReadPayAdBinding
import com.health.luna.databinding.ItemReadPayMoneyBinding
import com.health.luna.utils.LogUtil
import app.ui.widget.UnitConverter
import rating.StarViewHelper
import app.listener2.IPageView
import app.reader.settings.ReadSettingsStore
import click.bindClick
/**
 * bookType picks the book-info layout: 10001 selects the scrolling variant both when inflating and
 * when binding, and any other value selects the horizontal one.
 */
class ReadAdapter(
    val bookType : Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * These six values are returned by getItemViewType and matched in onCreateViewHolder.
     * viewTypeContent is never matched by name; it reaches the else branch there.
     */
    val viewTypeLoad = 1
    val viewTypeContent = 2
    val viewTypeAd = 3
    val viewTypeBookInfo = 4
    val viewTypePayMoney = 5
    val viewTypePayAd = 6

    /** The pages of each loaded chapter, by chapter id. */
    val holderCache : LinkedHashMap<String, List<TxtPage>> =
        LinkedHashMap()

    /**
     * Source of the page config, book info and recommended books read during binding. It must be
     * set before a book-info item is bound outside bookType 10001, because that branch
     * dereferences it with !!.
     */
    var readData : IPageView? = null
    /**
     * Book-info and pay items cast this object to BookInfoConfigListener, so for those clicks the
     * object set here must implement that interface too.
     */
    var listener : PageActionListener? = null
    /**
     * The items shown, in order. The edit methods treat index 0 and the last index as edge items,
     * so this list must hold at least one item before any of them is called.
     */
    val pages = ArrayList<TxtPage>()

    /**
     * Adds pages just before the last item, or replaces the last item when isAfterFirstDataLoad is
     * true. Example: with [P, A, N], appending [B, C] gives [P, A, B, C, N], or [P, A, B, C] on
     * the first load. On an empty list both branches throw IndexOutOfBoundsException.
     */
    fun appendPages(appendPages : List<TxtPage>, isAfterFirstDataLoad : Boolean) {
        if (isAfterFirstDataLoad) {
            pages.removeAt(pages.size - 1)
            pages.addAll(appendPages)
        } else {
            pages.addAll(pages.size - 1, appendPages)
        }

        // Refreshes the whole list, because the insert point and the item count both change.
        notifyDataSetChanged()
    }
    /**
     * Adds pages right after the first item, or replaces the first item when isFirstDataLoad is
     * true. Example: [P, A, N] with [X, Y] gives [P, X, Y, A, N], or [X, Y, A, N] on the first
     * load. This method calls no notify method, so the caller must refresh the RecyclerView after
     * it.
     */
    fun prependPages(
        prependPages : List<TxtPage>,
        isFirstDataLoad : Boolean,
    ) {
        if (isFirstDataLoad) {
            pages.removeAt(0)
            pages.addAll(0, prependPages)
        } else {
            pages.addAll(1, prependPages)
        }
    }

    /**
     * 设置加载错误状态
     */
    fun setLoadErrorState(hasPre : Boolean) {
        // Edits the last item in place. An empty list throws here.
        val endPage = pages[pages.size - 1]
        endPage.isShowError = hasPre
        endPage.errorCode = -1
        // This notify carries no payload, so the item is bound again in full, and a load holder
        // shows or hides its error views from isShowError.
        notifyItemChanged(pages.size - 1)
    }

    /**
     * Callbacks for loading the previous or next part. The same object is also cast to
     * BookInfoConfigListener, so one listener serves both interfaces.
     */
    interface PageActionListener {
        fun onPreviousLoad()

        fun onNextLoad()
    }

    /** The buttons of the book-info and end pages. */
    interface BookInfoConfigListener {
        fun onReadBottomConfigClick()

        fun onRecommendBook(book: BookInfo)

        fun onPay()
    }

    override fun getItemCount() : Int {
        return pages.size
    }

    /**
     * The type constants are read from the page instance. Both load types share one view type, and
     * any pageType not named here is drawn as plain content.
     */
    override fun getItemViewType(position : Int) : Int {
 val view = pages[position]
      return if (view.pageType == view.typeLoadPre ||
          view.pageType == view.typeLoadNext) {
          viewTypeLoad
      } else if (view.pageType ==
view.typePayMoney) {
        viewTypePayMoney
      } else if (view.pageType == view.typePayAd) {
        viewTypePayAd
      } else if (view.pageType ==
view.typeAd) {
        viewTypeAd
      } else if (view.pageType ==
view.typeBookInfo) {
        viewTypeBookInfo
      } else {
        viewTypeContent
      }
    }

    /**
     * Left empty on purpose. RecyclerView calls the payload overload below, and all binding
     * happens there.
     */
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {

    }

    /**
     * Dispatches on the holder's class. Branches that bind a full item set every visible property,
     * so a recycled holder keeps nothing from the page it showed before.
     */
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int, payloads : MutableList<Any>) {
        val view = pages[position]
        // Error views show when the page's isShowError is true. A tap on them binds the holder to
        // the same page again.
        if (holder is ReadLoadHolder) {
            holder.bind(view)
            if (view.isShowError) {
                holder.binding.icTop.root.visibility = android.view.View.VISIBLE
                holder.binding.viewNoData.visibility = android.view.View.VISIBLE
                holder.binding.viewNoData.bindClick { holder.bind(view) }
            } else {
                holder.binding.icTop.root.visibility = android.view.View.GONE
                holder.binding.viewNoData.visibility = android.view.View.GONE
            }
        } else if (holder is ReadAdHolder) {
            holder.bind(view)
            // A payload bind comes from a partial notify. payloads[0] is compared with the
            // config's showText and with -1, and payloads[1] is read only when present.
            val isPayload = payloads.isNotEmpty()
            val old = if (isPayload) payloads[0] else null
            val newData = if (payloads.size > 1) payloads[1] else null
            if (isPayload) {
                // Either payload value matching showText starts the ad load. Any other payload
                // only updates the tvAdDown label.
                if (old == readData?.pageConfig?.showText || newData == readData?.pageConfig?.showText) {
                    // post defers loadAd until rlAd has been laid out.
                    holder.binding.icAd.rlAd.post { ReadAdHolder.loadAd(holder) }
                } else {
                    // -1 hides the label with INVISIBLE, so its space stays in the layout. Any
                    // other value fills App_Book_Text16, e.g. a payload of 5 is formatted in as
                    // "5".
                    if (old == -1) {
                        holder.binding.tvAdDown.visibility = android.view.View.INVISIBLE
                    } else {
                        holder.binding.tvAdDown.text = holder.binding.root.resources.getString(R.string.App_Book_Text16,old.toString())
                        holder.binding.tvAdDown.visibility = android.view.View.VISIBLE
                    }

                }
            } else {
                // A full bind draws the page text, colours the labels from the current style and
                // shows the placeholder in place of rlAd. rlAd stays hidden until a payload bind
                // triggers loadAd.
                holder.binding.tvContent.pageView = holder.adapter.readData
                holder.binding.tvContent.txtPage = view
                holder.binding.tvContent.invalidate()
                holder.binding.tvAdHint.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
                holder.binding.tvAdDown.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
                holder.binding.icAd.placeholderAd.isVisible = true
                holder.binding.icAd.rlAd.isVisible = false
            }

        } else if (holder is BookInfoHolder) {
            // 10001：滚动布局
            if (holder.adapter.bookType == 10001) {
                holder.itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.rootView.findViewById<RelativeLayout>(R.id.icTop).isVisible = false
                holder.rootView.findViewById<LinearLayout>(R.id.icBottom).isVisible = false
                holder.rootView.elevation = 0f
            } else {
                // The item gets an elevation of 20 only in COVER page mode. Every other mode, and
                // the scrolling layout, use 0.
                if (holder.adapter.readData!!.pageConfig.mPageMode == PageMode.COVER) {
                    holder.rootView.elevation = 20f
                } else {
                    holder.rootView.elevation = 0f
                }

                holder.rootView.findViewById<TextView>(R.id.tvPage).text = ""
                holder.rootView.findViewById<RelativeLayout>(R.id.icTop).isVisible = true
                val tvChapterTitle = holder.rootView.findViewById<TextView>(R.id.tvChapterTitle)

                // The chapter title appears only when the page's isNextAd is set, and then shows
                // App_Book_Text17.
                if (view.isNextAd) {
                    tvChapterTitle.text = holder.rootView.resources.getString(R.string.App_Book_Text17)
                    tvChapterTitle.isVisible = true
                } else {
                    tvChapterTitle.isVisible = false
                }

                // The cast throws ClassCastException if listener does not implement
                // BookInfoConfigListener.
                holder.rootView.findViewById<LinearLayout>(R.id.llBack).bindClick { view ->
                    (holder.adapter.listener as BookInfoConfigListener)
                        .onReadBottomConfigClick()
                }
                // Colours are read from ReadSettingsStore on every bind, so a change of style
                // shows up only after the item is bound again.
                tvChapterTitle.setTextColor(
                    tvChapterTitle.resources
                        .getColor(ReadSettingsStore.getBgStyle().fontColor),
                )
                holder.rootView
                    .findViewById<TextView>(R.id.tvPage)
                    .setTextColor(
                        holder.rootView.resources
                            .getColor(ReadSettingsStore.getBgStyle().fontColor),
                    )
                val ivBack = holder.rootView.findViewById<AppCompatImageView>(R.id.ivBack)
                ivBack
                    .setColorFilter(
                        ContextCompat.getColor(ivBack.context, ReadSettingsStore.getBgStyle().fontColor),
                        android.graphics.PorterDuff.Mode.SRC_IN,
                    )
            }

            // Both layouts expose the same view ids, so binding looks them up on rootView instead
            // of using a typed binding.
            holder.rootView
                .findViewById<ContentTextView>(R.id.tvContent)
                .pageView = holder.adapter.readData
            holder.rootView
                .findViewById<ContentTextView>(R.id.tvContent)
                .txtPage = view
            holder.rootView.findViewById<ContentTextView>(R.id.tvContent).invalidate()
            holder.rootView.findViewById<TextView>(R.id.tvName).text =
                holder.adapter.readData?.bookInfo?.bookName


            val tvAuthor = holder.rootView.findViewById<TextView>(R.id.tvAuthor)
            // The author line is removed with GONE when the name is null or empty, so it leaves no
            // gap.
            if (holder.adapter.readData
                    ?.bookInfo
                    ?.authorName
                    .isNullOrEmpty()
            ) {
                tvAuthor.visibility = View.GONE
            } else {
                tvAuthor.visibility = View.VISIBLE
                tvAuthor.text = holder.adapter.readData?.bookInfo?.authorName
            }

            // A missing book or score counts as 0 and still shows "0.0".
            val score = holder.adapter.readData
                ?.bookInfo
                ?.score ?: 0f

            holder.rootView
                .findViewById<TextView>(R.id.tvScore)
                .text = "$score"
            val llGrade = holder.rootView.findViewById<LinearLayout>(R.id.llGrade)
            val size = llGrade.resources.getDimensionPixelSize(R.dimen.dp_14)
            // The row is cleared first because a recycled holder would otherwise keep its old
            // stars and add new ones.
            llGrade.removeAllViews()
            // Filled stars are half the score, rounded down. Example: 7.6 gives 3 filled and 2
            // unselected stars. A score above 10 gives more than five filled stars and no
            // unselected ones, because the second loop then runs zero times.
            val num = (score / 2).toInt()
            for (i in 0 until num) {
                // Only the first filled star passes 0 as the first addStar argument, and every
                // other star passes dp_6. With a score below 2 there are no filled stars, so all
                // five stars pass dp_6.
                if (i == 0) {
                    StarViewHelper.addStar(
                        0,
                        R.color.c5,
                        size,
                        llGrade,
                    )
                } else {
                    StarViewHelper.addStar(
                        llGrade.context.resources.getDimensionPixelSize(R.dimen.dp_6),
                        R.color.c5,
                        size,
                        llGrade,
                    )
                }
            }
            for (i in 0 until 5 - num) {
                StarViewHelper.addStar(
                    llGrade.context.resources.getDimensionPixelSize(R.dimen.dp_6),
                    R.color.color_book_start_unselect,
                    size,
                    llGrade,
                )
            }

            holder.rootView
                .findViewById<TextView>(R.id.tvState)
                .apply {
                    // A serialStatus of 1 selects App_Book_Text9 with svg_write. Any other value,
                    // null included, selects App_Book_Text10 with svg_write_finish.
                    if (holder.adapter.readData?.bookInfo?.serialStatus == 1) {
                        text = holder.rootView.resources.getString(R.string.App_Book_Text9)
                        holder.rootView
                            .findViewById<AppCompatImageView>(R.id.ivState)
                            .setImageResource(R.drawable.svg_write)
                    } else {
                        text = holder.rootView.resources.getString(R.string.App_Book_Text10)
                        holder.rootView
                            .findViewById<AppCompatImageView>(R.id.ivState)
                            .setImageResource(R.drawable.svg_write_finish)
                    }
                }

            val viewBookNum = holder.adapter.readData?.bookInfo?.viewBookNum ?: 0
            // The count is always shown in thousands with a K suffix. Example: 12345 becomes
            // 12.345 before formatDecimal rounds it to two places, and 500 becomes 0.5, which also
            // gets the K.
            val valueStr = "${UnitConverter.formatDecimal((viewBookNum / 1000f), 2)}K"
            holder.rootView.findViewById<TextView>(R.id.tvCount).text = valueStr


            // A missing cover URL is passed to Glide as an empty string.
            Glide
                .with(holder.rootView.findViewById<ImageView>(R.id.ivCover))
                .load(holder.adapter.readData?.bookInfo?.fullCover ?: "")
                .into(holder.rootView.findViewById<ImageView>(R.id.ivCover))

            val rvTag = holder.rootView.findViewById<RecyclerView>(R.id.rvTag)
            val list = holder.adapter.readData?.bookInfo?.tagInfoList
            // The tag list is hidden when it is null or empty, and otherwise handed to the
            // holder's tag adapter.
            if (list.isNullOrEmpty()) {
                rvTag.isVisible = false
            } else {
                rvTag.isVisible = true
                holder.tagAdapter.setList(list)
            }

            val tvIntroHint = holder.rootView.findViewById<TextView>(R.id.tvIntroHint)
            val tvIntroValue = holder.rootView.findViewById<TextView>(R.id.tvIntroValue)
            val desc = holder.adapter.readData?.bookInfo?.bookDesc
            // Only null hides the intro. An empty description still shows the hint and an empty
            // value.
            if (desc != null) {
                tvIntroHint.isVisible = true
                tvIntroValue.isVisible = true
                tvIntroValue.text = desc

                // The runnable runs once, just before tvIntroValue is next drawn, when the new
                // text has been measured and laid out.
                OneShotPreDrawListener.add(
                    tvIntroValue,
                    ExpandTextRunnable(
                        tvIntroValue,
                        tvIntroValue,
                        desc,
                        holder,
                    ),
                )
            } else {
                tvIntroHint.isVisible = false
                tvIntroValue.isVisible = false
            }

            holder.rootView
                .findViewById<android.widget.LinearLayout>(R.id.llDirection)
                .bindClick { view ->
                    (holder.adapter.listener as BookInfoConfigListener)
                        .onReadBottomConfigClick()
                }
            val ivDownload = holder.rootView.findViewById<AppCompatImageView>(R.id.ivDirection)
            val tvDownload = holder.rootView.findViewById<TextView>(R.id.tvDirection)

            // The direction button's icon and label depend on the shared read mode: SCROLL gets
            // the upward arrow and App_Book_Text12, and every other mode gets App_Book_Text13.
            if (ReadSettingsStore.sharedReadMode == PageMode.SCROLL) {
                ivDownload.setImageResource(R.drawable.svg_json_icon_line_arrow_upper)
                tvDownload.text = tvDownload.resources.getString(R.string.App_Book_Text12)
            } else {
                ivDownload.setImageResource(R.drawable.svg_json_icon_line_left_upper)
                tvDownload.text = tvDownload.resources.getString(R.string.App_Book_Text13)
            }
        } else if (holder is ReadPayMoneyHolder) {
            holder.bind(view)
            holder.binding.tvContent.pageView = holder.adapter.readData
            holder.binding.tvContent.txtPage = view
            holder.binding.tvContent.invalidate()
            // The panel background, its gradient and the book names follow the current style, like
            // the text colour.
            holder.binding.viewGradient.setBackgroundResource(ReadSettingsStore.getBgStyle().panelGradientColor)
            holder.binding.panelLayout.setBackgroundResource(ReadSettingsStore.getBgStyle().panelColor)
            holder.binding.book1Binding.nameText.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
            holder.binding.book2Binding.nameText.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
            holder.binding.book3Binding.nameText.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
            val bookList = holder.adapter.readData?.recommendBooks

            // A null or empty list hides the whole recommendation row.
            if (bookList.isNullOrEmpty()) {
                holder.binding.recommendLayout.isVisible = false
            } else {
                holder.binding.recommendLayout.isVisible = true
                // All three slots are reset to INVISIBLE first, so a recycled holder cannot show
                // books from the last bind. INVISIBLE keeps each slot's space. Example: two books
                // make slots 1 and 2 visible, and slot 3 stays blank but holds its place.
                holder.binding.book1Binding.root.visibility = android.view.View.INVISIBLE
                holder.binding.book2Binding.root.visibility = android.view.View.INVISIBLE
                holder.binding.book3Binding.root.visibility = android.view.View.INVISIBLE
                if (bookList.isNotEmpty()) {
                    val book = bookList[0]
                    holder.binding.book1Binding.root.visibility = android.view.View.VISIBLE
                    holder.binding.book1Binding.nameText.text = book.bookName
                    Glide
                        .with(holder.binding.book1Binding.coverImage)
                        .load(book.fullCover)
                        .into(holder.binding.book1Binding.coverImage)
                    holder.binding.book1Binding.rootLayout.bindClick {
                        // These clicks do nothing while listener is null, but still cast any
                        // non-null listener.
                        holder.adapter.listener?.let {
                            it as BookInfoConfigListener
                            it.onRecommendBook(book)
                        }
                    }
                }
                if (bookList.size > 1) {
                    val book = bookList[1]
                    holder.binding.book2Binding.root.visibility = android.view.View.VISIBLE
                    holder.binding.book2Binding.nameText.text = book.bookName
                    Glide
                        .with(holder.binding.book2Binding.coverImage)
                        .load(book.fullCover)
                        .into(holder.binding.book2Binding.coverImage)
                    holder.binding.book2Binding.rootLayout.bindClick {
                        holder.adapter.listener?.let {
                            it as BookInfoConfigListener
                            it.onRecommendBook(book)
                        }
                    }
                }

                if (bookList.size > 2) {
                    val book = bookList[2]
                    holder.binding.book3Binding.root.visibility = android.view.View.VISIBLE
                    holder.binding.book3Binding.nameText.text = book.bookName
                    Glide
                        .with(holder.binding.book3Binding.coverImage)
                        .load(book.fullCover)
                        .into(holder.binding.book3Binding.coverImage)
                    holder.binding.book3Binding.rootLayout.bindClick {
                        holder.adapter.listener?.let {
                            it as BookInfoConfigListener
                            it.onRecommendBook(book)
                        }
                    }
                }
            }

            // The plain pay page opens the membership offer, while the ad pay page passes its page
            // to the rewarded ad that unlocks it.
            holder.binding.payLayout.bindClick(ReadPayUnlockClick(holder))
        } else if (holder is ReadPayAdHolder) {
            holder.bind(view)
            holder.binding.tvContent.pageView = holder.adapter.readData
            holder.binding.tvContent.txtPage = view
            holder.binding.tvContent.invalidate()
            // Same layout and recommendation logic as the pay-money branch. Only the debug log and
            // the unlock click, which also gets the page, differ.
            holder.binding.viewGradient.setBackgroundResource(ReadSettingsStore.getBgStyle().panelGradientColor)
            holder.binding.panelLayout.setBackgroundResource(ReadSettingsStore.getBgStyle().panelColor)
            holder.binding.book1Binding.nameText.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
            holder.binding.book2Binding.nameText.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
            holder.binding.book3Binding.nameText.setTextColor(holder.binding.root.resources.getColor(ReadSettingsStore.getBgStyle().fontColor))
            val bookList = holder.adapter.readData?.recommendBooks
            LogUtil.debug("TxtPage==============${view.title}===bookList.size:${bookList?.size}")
            // A null or empty list hides the recommendation row, as in the pay-money branch.
            if (bookList.isNullOrEmpty()) {
                holder.binding.recommendLayout.isVisible = false
            } else {
                holder.binding.recommendLayout.isVisible = true
                // Slots are reset before filling, so a reused holder shows only the books present
                // now.
                holder.binding.book1Binding.root.visibility = android.view.View.INVISIBLE
                holder.binding.book2Binding.root.visibility = android.view.View.INVISIBLE
                holder.binding.book3Binding.root.visibility = android.view.View.INVISIBLE
                if (bookList.isNotEmpty()) {
                    val book = bookList[0]
                    holder.binding.book1Binding.root.visibility = android.view.View.VISIBLE
                    holder.binding.book1Binding.nameText.text = book.bookName
                    Glide.with(holder.binding.book1Binding.coverImage).load(book.fullCover).into(holder.binding.book1Binding.coverImage)
                    holder.binding.book1Binding.rootLayout.bindClick {
                        holder.adapter.listener?.let {
                            it as BookInfoConfigListener
                            it.onRecommendBook(book)
                        }
                    }
                }
                if (bookList.size > 1) {
                    val book = bookList[1]
                    holder.binding.book2Binding.root.visibility = android.view.View.VISIBLE
                    holder.binding.book2Binding.nameText.text = book.bookName
                    Glide.with(holder.binding.book2Binding.coverImage).load(book.fullCover).into(holder.binding.book2Binding.coverImage)
                    holder.binding.book2Binding.rootLayout.bindClick {
                        holder.adapter.listener?.let {
                            it as BookInfoConfigListener
                            it.onRecommendBook(book)
                        }
                    }
                }

                if (bookList.size > 2) {
                    val book = bookList[2]
                    holder.binding.book3Binding.root.visibility = android.view.View.VISIBLE
                    holder.binding.book3Binding.nameText.text = book.bookName
                    Glide.with(holder.binding.book3Binding.coverImage).load(book.fullCover).into(holder.binding.book3Binding.coverImage)
                    holder.binding.book3Binding.rootLayout.bindClick {
                        holder.adapter.listener?.let {
                            it as BookInfoConfigListener
                            it.onRecommendBook(book)
                        }
                    }
                }
            }

            // Built on every bind, so the click always carries the page that is bound now.
            holder.binding.payLayout.bindClick(ReadPayAdUnlockClick(holder, view))
        } else {
            // Any holder not matched above must be a ReadContentHolder, because onCreateViewHolder
            // creates only the six classes checked in this method.
            holder as ReadContentHolder
            holder.bind(view)
            holder.binding.tvContent.pageView = holder.adapter.readData
            holder.binding.tvContent.txtPage = view
            holder.binding.tvContent.invalidate()
        }
    }

    /**
     * Creates one holder class for each view type, and the type-specific branches of
     * onBindViewHolder rely on those exact classes. Every holder gets this adapter, which binding
     * uses to reach readData, listener and bookType.
     */
    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder  : RecyclerView.ViewHolder
        when (viewType) {
            viewTypeLoad -> {
                val binding = ItemReadLoadBinding.inflate(inflater, parent, false)
                holder =  ReadLoadHolder(binding, this)
            }
            viewTypeAd -> {
                val binding = ItemReadAdBinding.inflate(inflater, parent, false)
                holder =  ReadAdHolder(binding, this)
            }
            viewTypeBookInfo -> {
                // The layout chosen here must match the bookType 10001 check in onBindViewHolder,
                // which hides or shows bars that exist in both layouts.
                val view = if (bookType == 10001) {
                    val binding = ItemReadBookInfoScrollBinding.inflate(inflater, parent, false)
                    binding
                } else {
                    val binding = ItemReadBookInfoHorBinding.inflate(inflater, parent, false)
                    binding
                }
                // The two bindings have different types, so the holder keeps only their shared
                // root view.
                holder =  BookInfoHolder(view.root, this)
            }
            viewTypePayMoney -> {
                val binding = ItemReadPayMoneyBinding.inflate(inflater, parent, false)
                holder =  ReadPayMoneyHolder(binding, this)
            }
            viewTypePayAd -> {
                val binding = ItemReadPayAdBinding.inflate(inflater, parent, false)
                holder =  ReadPayAdHolder(binding, this)
            }
            else -> {
                val binding = ItemReadContentBinding.inflate(inflater, parent, false)
                holder =  ReadContentHolder(binding, this)
            }
        }
        return holder
    }
}
