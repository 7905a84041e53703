/*
 * Shows a paged list of the view model's black-user items and opens a user's page when one is
 * tapped. getLayoutView inflates the binding, which must happen before anything else touches it.
 * initData sets up back handling and a scroll listener that asks for the next page at the bottom.
 * onResume asks for a fresh first page. The observer then fills the adapter, which is created
 * lazily and attaches itself to the RecyclerView the first time data arrives.
 */
package com.health.luna.business.posts.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.viewmodel.UGCUserModel
import com.health.luna.databinding.ActivityUgcBlackBinding
import com.health.luna.model.DataType
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.widget.HeaderImageView
import click.ViewClickBinder
import ui.pager.DensityUtils
import util.WindowUtils
import util.WindowInsetsHelper

class UgcBlackActivity : BaseActivity<UGCUserModel>() {
    lateinit var binding: ActivityUgcBlackBinding

    class SpaceItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
        }
    }

    /**
     * Starts true so that a bottom scroll before any page has arrived can still request one. Each
     * page result then overwrites it.
     */
    private var hasMore: Boolean = true

    private val userAdapter by lazy {
        UserAdapter().apply {
            binding.rvData.layoutManager = LinearLayoutManager(this@UgcBlackActivity, RecyclerView.VERTICAL, false)
            // Adds the spacing decoration only once, even if this setup block were ever run again
            // for the same RecyclerView.
            if (binding.rvData.itemDecorationCount <= 0){
                binding.rvData.addItemDecoration(SpaceItemDecoration())
            }
            binding.rvData.adapter = this

            // A 20dp-tall empty view is added as the footer, leaving blank space below the last
            // user row.
            addFooterView(View(this@UgcBlackActivity).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(20f))
            })

            // getOrNull returns null for a position outside the current list, so stale taps do
            // nothing. Entries without blackUserInfo are ignored as well.
            setOnItemClickListener { adapter, view, position ->
                val blackUserItem = data.getOrNull(position)
                if (blackUserItem?.blackUserInfo != null){
                    val userInfo = blackUserItem.blackUserInfo
                    UgcUserActivity.start(this@UgcBlackActivity, userInfo.userId)
                }
            }

        }
    }

    override fun getLayoutView(): View {
        binding = ActivityUgcBlackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun isAnswerPage(): Boolean {
        return true
    }

    override fun onViewReady() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        // The toolbar back button calls this same callback, so the system back gesture and the
        // button both just finish the activity.
        val onBackPressedCallBack = onBackPressedDispatcher.addCallback() {
            finish()
        }

        ViewClickBinder.bind(binding.ivBack){
            onBackPressedCallBack.handleOnBackPressed()
        }

        // Loads the next page once the list is scrolled to the bottom
        val scrollListener = object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only checks once scrolling has stopped. canScrollVertically(1) is false when the
                // list cannot move further down, which means the bottom is reached.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val canScrolVertically = recyclerView.canScrollVertically(1)
                    if (!canScrolVertically && hasMore) {
                        viewModel.requestBlackUserList(false)
                    }
                }
            }
        }
        binding.rvData.addOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one. Returning from a user page reloads the
        // list from its first page.
        viewModel.requestBlackUserList(isRefresh = true)
    }


    override fun observeNetworkState() {
        viewModel.blackUserPageData.observe(this) {
            hasMore = it.hasMore
            val data = it.blackUserDataList
            // Only an empty refresh shows the empty view and clears the list. An empty follow-up
            // page goes to the else branch, which hides the empty view and appends nothing.
            if (data.isEmpty() && it.isRefresh) {
                binding.viewEmpty.visibility = View.VISIBLE
                userAdapter.data.clear()
                userAdapter.notifyDataSetChanged()
            }else{
                binding.viewEmpty.visibility = View.GONE
                // A refresh replaces the whole list, while a later page is appended to the
                // existing rows.
                if (it.isRefresh) {
                    userAdapter.setList(data)
                } else {
                    userAdapter.addData(data)
                }
            }
        }
    }


    /**
     * Starts with a null data list and registers a single row type, rendered with item_ugc_user.
     */
    class UserAdapter: BaseMultiItemQuickAdapter<UGCUserModel.BlackUserItem, BaseViewHolder>(null) {
        init {
            addChildClickViewIds(R.id.clItem)
            addItemType(DataType.Data.ordinal, R.layout.item_ugc_user)
        }

        override fun convert(holder: BaseViewHolder, item: UGCUserModel.BlackUserItem) {
            // Items of any other type are bound to nothing, so their rows stay blank.
            when(item.itemType) {
                DataType.Data.ordinal-> {
                    val userInfo = item.blackUserInfo
                    if (userInfo != null){
                        holder.setText(R.id.tvName, userInfo.userName)
                        UGCUserRepository.loadAvatar(
                            holder.getView<HeaderImageView>(R.id.ivHeader),
                            userInfo.userId,
                            userInfo?.userAvatar,
                            userInfo.nickname,
                            userInfo.userType
                        )
                    }
                }

                else -> {}
            }
        }
    }
}
