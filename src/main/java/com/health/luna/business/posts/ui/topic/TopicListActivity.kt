/*
 * Shows a searchable list of post topics: recommended tags while the input is empty, matching tags
 * while the user types, and a single create row when a search finds nothing. Each text change in
 * the input starts getRecommendTags or searchTopic. Both store their coroutine in searchJob, so
 * only the newest request can refill the adapter. Picking a row either returns the tag through an
 * application-scope PostTagEvent and finishes, when source is the edit-post value, or opens
 * TopicDetailActivity. The create row goes through createTag first and then takes the same branch.
 * Rows read the live input text when bound, to build the create label and to highlight matches.
 */
package com.health.luna.business.posts.ui.topic

import android.content.Context
import android.os.Bundle
import android.support.v4.media.c_2
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import api.LunaApiClient
import click.ViewClickBinder
import com.appsky.calendar.periodtracker.R
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.health.luna.business.posts.EditPostRepository
import com.health.luna.databinding.ActivityTopicListBinding
import com.health.luna.network.entity.req.CreateTagReq
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import app.event.PostTagEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import ui.pager.DensityUtils

/**
 * 话题列表页
 */
class TopicListActivity : BaseActivity<BaseViewModel>() {

    /**
     * Assigned in getLayoutView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityTopicListBinding

    // 上一个页面来源，默认 editPost
    var source = PARAM_SOURCE_EDIT_POST

    // 当前的推荐话题或搜索请求，新请求发起时取消旧请求
    private var searchJob: Job? = null

    public override fun getLayoutView(): View {
        binding = ActivityTopicListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("UGC_Topic_List_Show")
        // A missing extra falls back to edit-post mode, where a chosen tag is sent back as an
        // event instead of opening the detail page.
        source = intent.getStringExtra(PARAM_SOURCE) ?: PARAM_SOURCE_EDIT_POST
        DensityUtils.setStatusBarColor(
            this@TopicListActivity,
            ContextCompat.getColor(Utils.getApp().applicationContext, R.color.c1),
        )
        ViewClickBinder.bind(binding.tvCancel) {
            finish()
        }
        ViewClickBinder.bind(binding.ivClear) {
            binding.etInput.setText("")
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit, including setText("") from ivClear and the s.delete below, which
            // re-enters this watcher, so the search event is reported for each change and not only
            // for taps.
            override fun afterTextChanged(s: Editable?) {
                EventReport.reportEventSimple("UGC_Topic_List_Search_Click")
                s ?: return
                if (s.isEmpty()) {
                    binding.ivClear.visibility = View.GONE
                    getRecommendTags()
                } else {
                    // 话题最多 50 个字符
                    if (s.length >= 50) {
                        ToastUtils.showShort(getString(R.string.App_Limit_Input_Topic_Remind))
                        // The check is >= 50, so reaching exactly 50 characters also shows the
                        // toast while delete(50, 50) removes nothing. Pasting 60 characters keeps
                        // the first 50 and re-enters the watcher with length 50.
                        s.delete(50, s.length)
                    }
                    binding.ivClear.visibility = View.VISIBLE
                    val searchContent = s.toString()
                    if (searchContent.isNotEmpty()) {
                        searchTopic(searchContent)
                    }
                }
            }
        })
    }

    /**
     * Initial load for the empty field; later loads come from the watcher when the text is
     * cleared.
     */
    override fun onViewReady() {
        getRecommendTags()
    }

    override fun onDestroy() {
        super.onDestroy()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // When nothing has focus, the freshly created View is not attached and so has no window
        // token to hide from.
        imm.hideSoftInputFromWindow(
            (currentFocus ?: View(this@TopicListActivity)).windowToken,
            0,
        )
    }

    /**
     * Lazy, so the layout manager and adapter are only attached to rvList on first access, which
     * happens when a result reaches the main thread. If the first recommend call returns nothing,
     * the list stays unwired.
     */
    private val topicAdapter: TopicAdapter by lazy {
        TopicAdapter().apply {
            binding.rvList.layoutManager =
                LinearLayoutManager(this@TopicListActivity, LinearLayoutManager.VERTICAL, false)
            binding.rvList.adapter = this
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.getItem(position) as? AdapterTopic ?: return@setOnItemClickListener
                if (data.isAdd) {
                    // The create row carries a null postTag, so the new tag name is taken from the
                    // current input text.
                    createTag(binding.etInput.text.toString())
                } else {
                    // Mirrors the branch in createTag: in edit-post mode, hand the tag back and
                    // close; otherwise open its detail page.
                    if (source == PARAM_SOURCE_EDIT_POST) {
                        val postTag = data.postTag ?: return@setOnItemClickListener
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(PostTagEvent(postTag), PostTagEvent::class.java.name)
                        finish()
                    } else {
                        val postTag = data.postTag ?: return@setOnItemClickListener
                        TopicDetailActivity.start(this@TopicListActivity, postTag)
                    }
                }
            }
        }
    }

    private fun getRecommendTags() {
        // Cancelling first stops a slower earlier request from overwriting newer results.
        // lifecycleScope also cancels this job when the activity is destroyed.
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            val tagList = EditPostRepository.getRecommendTag()
            withContext(Dispatchers.Main) {
                // A null or empty result leaves the list unchanged, so after clearing the input
                // the previous search results can stay visible.
                if (!tagList.isNullOrEmpty()) {
                    topicAdapter.setList(tagList.map { AdapterTopic(false, it) })
                }
            }
        }
    }

    private fun searchTopic(searchContent: String) {
        searchJob?.cancel()
        searchJob = lifecycleScope.launch(Dispatchers.IO) {
            val searchList = EditPostRepository.searchTags(searchContent)
            withContext(Dispatchers.Main) {
                val newList = arrayListOf<AdapterTopic>()
                if (!searchList.isNullOrEmpty()) {
                    searchList.forEach {
                        newList.add(AdapterTopic(false, it))
                    }
                } else {
                    // A null or empty search result becomes one create row (isAdd true, postTag
                    // null), e.g. typing "abc" with no matches offers to create "#abc".
                    newList.add(AdapterTopic(true, null))
                }
                topicAdapter.setList(newList)
            }
        }
    }

    /**
     * Not stored in searchJob, so repeated taps on the create row each start their own request.
     * Success needs both the wrapper's data and its nested data to be non-null.
     */
    internal fun createTag(content: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            val result = LunaApiClient.safeApiCall { createTag(CreateTagReq(content)) }
            withContext(Dispatchers.Main) {
                val response = result.data
                val tag = response?.data
                // Any failure other than the code below finishes silently, with no message.
                if (tag != null) {
                    if (source == PARAM_SOURCE_EDIT_POST) {
                        val core = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
                        core.postEvent(PostTagEvent(tag), PostTagEvent::class.java.name)
                        finish()
                    } else {
                        TopicDetailActivity.start(this@TopicListActivity, tag)
                    }
                } else {
                    // 10007：敏感词检测未通过
                    if (response?.code == 10007) {
                        ToastUtils.showShort(getString(R.string.App_Sensitive_Words_Detect_Failed))
                    }
                }
            }
        }
    }

    /**
     * Inner so that convert can read binding.etInput while binding rows.
     */
    inner class TopicAdapter : BaseQuickAdapter<AdapterTopic, BaseViewHolder>(R.layout.item_topic_list_search, null) {
        init {
            addChildClickViewIds(R.id.cl_container)
        }

        override fun convert(holder: BaseViewHolder, item: AdapterTopic) {
            val tvTagName = holder.getView<TextView>(R.id.tv_tag_name)
            val ivTagIcon = holder.getView<ShapeableImageView>(R.id.iv_tag_icon)
            val tvCreateHint = holder.getView<TextView>(R.id.tv_create_hint)
            if (item.isAdd) {
                ivTagIcon.setImageResource(R.drawable.svg_edit_posts_add_img)
                // Uses the untrimmed input, while the highlight below trims it; an empty field
                // gives an empty label.
                val curInput = binding.etInput.text.toString()
                val tagName = if (curInput.isNotEmpty()) "#$curInput" else ""
                tvTagName.text = SpannableString(tagName)
                tvCreateHint.visibility = View.VISIBLE
            } else {
                val curTag = item.postTag
                Glide.with(ivTagIcon)
                    .load(curTag?.getRealIconUrl())
                    .placeholder(R.drawable.iv_ugc_default_topic_icon)
                    .error(R.drawable.iv_ugc_default_topic_icon)
                    .into(ivTagIcon)

                // Every non-add row built in getRecommendTags and searchTopic gets a non-null tag,
                // so the assertion holds for lists filled here.
                val topicStr = curTag!!.convertTopicStr()
                val spannableString = SpannableString(topicStr)
                val curInput = binding.etInput.text.toString().trim()
                var start = -1
                var end = -1
                // 高亮与输入内容匹配的部分（忽略大小写）
                if (curInput.isNotEmpty()) {
                    // Both sides are lowercased for a case-insensitive match. For "Morning Yoga"
                    // and input " yoga ", the trimmed "yoga" is found at 8, so end is 12 and
                    // "Yoga" is colored. Only the first occurrence is highlighted.
                    start = topicStr.lowercase(Locale.ROOT).indexOf(
                        curInput.lowercase(Locale.ROOT),
                        0,
                        ignoreCase = false,
                    )
                    end = if (start != -1) start + curInput.length else -1
                }
                if (start > -1 && end > -1) {
                    val color = c_2.getColor(R.color.c5)
                    spannableString.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                tvTagName.text = spannableString
                tvCreateHint.visibility = View.GONE
            }
        }

    }

    companion object {
        /**
         * Intent extra key read in initData. Any value other than PARAM_SOURCE_EDIT_POST makes a
         * selection open the detail page.
         */
        const val PARAM_SOURCE = "source"
        const val PARAM_SOURCE_EDIT_POST = "editPost"
        const val EXTRA_RESULT = "result"
    }

    /**
     * isAdd true marks the create row and pairs with a null postTag; all other rows hold the tag
     * they display.
     */
    data class AdapterTopic(val isAdd: Boolean, val postTag: PostTag?)

}
