/*
 * Shows one post topic: the header with its icon, name and description, and a two-page swipeable
 * list of posts about that topic. getLayoutView inflates the binding, and initData then reads the
 * PostTag extra. initData fills the header, builds the two TopicDetailItemFragment pages and links
 * the pager to the tab strip so both move together. The floating button opens the post editor for
 * this topic.
 */
package com.health.luna.business.posts.ui.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.topic.detail.TopicDetailOffsetListener
import app.topic.detail.TopicDividerDrawable
import app.topic.detail.TopicTabNavigatorAdapter
import click.bindClick as bind
import com.appsky.calendar.periodtracker.R
import com.bumptech.glide.Glide
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.databinding.ActivityTopicDetailBinding
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.track.EventReport
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import navigator.CommonNavigator
import jp.wasabeef.glide.transformations.BlurTransformation as RoundedTransformation
import ui.pager.initFragmentPager
import ui.pager.scaleTouchSlop
import util.WindowInsetsHelper.applyStatusBarMargin
import util.WindowInsetsHelper

class TopicDetailActivity : BaseActivity<BaseViewModel>() {

    companion object {
        /**
         * Does nothing if the caller is already this screen showing a tag with the same tagId;
         * otherwise it opens a new instance with the tag as a serializable extra.
         */
        fun start(context: Context, postTag: PostTag) {
            // The same topic is already on screen
            if (context is TopicDetailActivity && context.postTag != null && context.postTag?.tagId == postTag.tagId) {
                return
            }
            val intent = Intent(context, TopicDetailActivity::class.java)
            intent.putExtra("postTag", postTag)
            context.startActivity(intent)
        }
    }

    /**
     * Set by getLayoutView; initData reads it, so inflation has to happen before initData runs.
     */
    lateinit var binding : ActivityTopicDetailBinding
    /**
     * Stays null only if the extra is missing, and then initData finishes the screen, so the later
     * postTag!! calls hold.
     */
    private var postTag : PostTag? = null
    /**
     * Holds one page per tab, in the same order as titleResIds.
     */
    private val fragments : ArrayList<Fragment> = arrayListOf()
    val titleResIds  = arrayOf(R.string.App_ugc_text3,R.string.App_Community_Text2)
    /**
     * Added to the app bar as the last step of initData.
     */
    private val offsetListener = TopicDetailOffsetListener(this)

    override fun initData(savedInstanceState: Bundle?) {
        EventReport.reportEventSimple("UGC_TopicDetail_Show")
        // If the extra is missing, the screen closes before any view is filled or any page is
        // built.
        postTag = intent.getSerializableExtra("postTag") as PostTag?
        if (postTag == null) {
            finish()
            return
        }

        // Moves the back button down by the status bar height so it sits below the status bar.
        binding.ivBack.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = WindowInsetsHelper.getStatusBarHeight(this@TopicDetailActivity)
        }
        applyStatusBarMargin(104, binding.postView)
        WindowInsetsHelper.applyNavBarPadding(binding.viewPager)
        // Loads the same icon URL twice: once with a transformation for the header background and
        // once unchanged for the icon view. Both use the default topic drawable while loading and
        // on error.
        Glide.with(this).load(postTag!!.getRealIconUrl()).transform(RoundedTransformation(25, 2)).error(R.drawable.iv_ugc_default_topic_icon)
            .placeholder(R.drawable.iv_ugc_default_topic_icon).into(binding.ivTopBg)
        Glide.with(this).load(postTag!!.getRealIconUrl()).error(R.drawable.iv_ugc_default_topic_icon)
            .placeholder(R.drawable.iv_ugc_default_topic_icon).into(binding.ivTopicIcon)
        binding.tvTopicName.text = postTag!!.convertTopicStr()
        val tagDesc = postTag?.tagDesc
        with(binding.tvTopicDesc) {
            // A null or empty description hides the view and leaves no blank line.
            if(tagDesc.isNullOrEmpty()){
                isVisible = false
            }else {
                text = tagDesc
                isVisible = true
            }
        }
        binding.ivBack.bind(onClick = {
            finish()
        })

        binding.ivBack2.bind(onClick = {
            finish()
        })


        val mNavigator = CommonNavigator(this)
        mNavigator.adapter = TopicTabNavigatorAdapter(this, binding)
        binding.topBar.navigator = mNavigator
        mNavigator.titleContainer.apply {
            // Dividers go only between tab titles, not before the first or after the last.
            this.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            this.dividerDrawable = TopicDividerDrawable()
        }

        // Builds two pages. Page 0 gets categoryType 2 and page 1 gets categoryType 1, and each
        // gets the same tag.
        for (i in 0 until 2) {
            val fragment = TopicDetailItemFragment()
            val bundle = Bundle()
            if(i==0){
                bundle.putInt("categoryType",2)
            }else{
                bundle.putInt("categoryType",1)
            }
            bundle.putSerializable("postTag",postTag!!)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        binding.viewPager.scaleTouchSlop()
        // The limit equals the page count, so both pages stay built while the user swipes.
        binding.viewPager.offscreenPageLimit = fragments.size
        binding.viewPager.initFragmentPager(this, fragments,true)
        // Sends the pager's scroll and selection events to the tab strip so its indicator follows
        // swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                binding.topBar.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                binding.topBar.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.topBar.onPageSelected(position)
            }
        })
        binding.fabBtn.bind {
            EventReport.reportEventSimple("UGC_TopicDetail_Post_Click")
            // Tells the editor the topicDetail source and passes the current tag.
            EditPostsActivity.start(this@TopicDetailActivity, "topicDetail", postTag)
        }

        binding.ablTop.addOnOffsetChangedListener(offsetListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the focused view's window token, or a new View when nothing has focus.
        imm.hideSoftInputFromWindow((currentFocus ?: View(this)).windowToken, 0)
    }

    override fun getLayoutView(): View {
        binding = ActivityTopicDetailBinding.inflate(layoutInflater)
        return binding.root
    }


}
