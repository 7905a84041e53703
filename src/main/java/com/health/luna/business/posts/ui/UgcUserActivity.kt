/*
 * Shows the community user named by the key_user_id extra, with a tab bar and pager of that user's
 * content. initData reads the id, sets up the window and back handling, then wires the tabs and
 * pager. It shows the edit and post controls only on the user's own page and the more menu only on
 * other users' pages, then requests the profile from UGCUserModel. createObserver fills the
 * profile head from userInfo and keeps the cached blockStatus in step with successful block and
 * unblock results. The more menu reads that status to offer block or unblock.
 */
package com.health.luna.business.posts.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.appsky.calendar.periodtracker.R
import com.health.luna.business.posts.UGCUserRepository
import com.health.luna.business.posts.model.UGCFun
import com.health.luna.business.posts.model.UGCReportType
import com.health.luna.business.posts.ui.comment.UGCFunDialog
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.business.posts.viewmodel.UGCUserModel
import com.health.luna.databinding.ActivityUgcUserBinding
import com.health.luna.network.UserControl
import com.health.luna.network.entity.resp.UGCUserInfo
import com.health.luna.ui.base.BaseActivity
import com.health.luna.ui.base.BaseViewModel
import click.ViewClickBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigator.CommonNavigator
import util.WindowInsetsHelper
import util.WindowUtils

/**
 * A community user's page: the profile head and one tab per PageType. The user's own page can edit
 * the profile and post; another user's page can be blocked or reported.
 */
class UgcUserActivity : BaseActivity<BaseViewModel>() {

    /** The tabs in page order; UgcUserPagerAdapter shows the comment list at index 2. */
    enum class PageType(val titleRes: Int) {
        My(R.string.App_ugc_tab_posts),
        Like(R.string.App_ugc_tab_likes),
        Comment(R.string.App_ugc_tab_comments),
        Hug(R.string.App_ugc_tab_hugs),
    }

    companion object Navigator {
        /**
         * Without the extra, userId reads as 0.
         */
        fun start(context: Context, userId: Long) {
            val intent = Intent(context, UgcUserActivity::class.java)
            intent.putExtra("key_user_id", userId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityUgcUserBinding
    val userModel: UGCUserModel by viewModels()
    /**
     * Stays 0 until initData reads the extra; isMine is only meaningful after that.
     */
    var userId: Long = 0L
    /**
     * Null until the first non-null profile arrives, and the more menu does nothing before then.
     */
    var userInfo: UGCUserInfo? = null

    private val isMine get() = userId == UserControl.getUserId()

    override fun getLayoutView(): View {
        binding = ActivityUgcUserBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        userId = intent.getLongExtra("key_user_id", 0L)
        WindowUtils.setupWindow(window)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        // Back finishes the activity; the back icon is handed the same callback.
        val backCallback = onBackPressedDispatcher.addCallback { finish() }
        binding.ivBack.setOnClickListener(BackPressClickHandler(backCallback))

        val navigator = CommonNavigator(this)
        navigator.adapter = UgcUserTabAdapter(binding)
        binding.toolbar.navigator = navigator
        binding.viewPager.adapter = UgcUserPagerAdapter(this)
        binding.viewPager.registerOnPageChangeCallback(UgcUserPageChangeCallback(binding))

        binding.ivEdit.visibility = if (isMine) View.VISIBLE else View.GONE
        binding.fabBtn.visibility = if (isMine) View.VISIBLE else View.GONE
        binding.ivMore.visibility = if (isMine) View.GONE else View.VISIBLE
        // Hidden here; loadPregnancyStatus is started only for the user's own page.
        binding.llPregnancy.visibility = View.GONE
        ViewClickBinder.bind(binding.ivEdit) {
            startActivity(Intent(this, UserEditActivity::class.java))
        }
        ViewClickBinder.bind(binding.fabBtn) {
            EditPostsActivity.start(this, "userPage")
        }
        ViewClickBinder.bind(binding.ivMore) {
            val info = userInfo ?: return@bind
            // A blocked user can be unblocked; anyone else can be blocked.
            val block = if (info.blockStatus == 1) UGCFun.RBlack else UGCFun.Black
            // The dialog offers block or unblock plus report, titled with the user's name.
            UGCFunDialog(arrayListOf(block, UGCFun.Report), info.userName, UserReportFunHandler(this, info))
                .showSafely(supportFragmentManager)
        }
        if (isMine) {
            // loadPregnancyStatus runs on the IO dispatcher.
            lifecycleScope.launch(Dispatchers.IO) { loadPregnancyStatus() }
        }
        // Requested after every view is wired, so the observer has views to fill.
        userModel.requestUgcUserInfo(userId)
    }

    override fun createObserver() {
        super.createObserver()
        userModel.userInfo.observe(this) { info ->
            userInfo = info ?: return@observe
            binding.tvName.text = info.userName
            binding.tvTitle.text = info.userName
            // Null counts show as 0.
            binding.tvLike.text = (info.likeCount ?: 0).toString()
            binding.tvHug.text = (info.hugCount ?: 0).toString()
            UGCUserRepository.loadAvatar(binding.ivHeader, info.userId, info.userAvatar, info.nickname, info.userType)
        }
        // Failed results are ignored. Only BLACK and R_BLACK change the cached blockStatus, so the
        // next menu offers the opposite action; other report types change nothing here.
        userModel.reportResult.observe(this) { (type, ok) ->
            if (!ok) return@observe
            when (type) {
                UGCReportType.BLACK -> userInfo?.blockStatus = 1
                UGCReportType.R_BLACK -> userInfo?.blockStatus = 0
                else -> {}
            }
        }
    }
}
