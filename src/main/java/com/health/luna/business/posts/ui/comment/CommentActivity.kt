/*
 * Shows the comment thread for one post on a full page. `start` packs the post id, the author id
 * and an optional comment id into the intent, and `initView` reads them back, closing the page
 * when the post id is not positive. `initData` sets up the comment view and loads comments after a
 * short delay. `createObserver` closes the page when a post-deleted event arrives. `initView` and
 * `initData` both use `binding`, so `getLayoutView` must run before them.
 */
package com.health.luna.business.posts.ui.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import click.ViewClickBinder
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.health.luna.business.posts.model.ContentType
import com.health.luna.business.posts.viewmodel.CommentModel
import com.health.luna.business.posts.widget.CommentView
import com.health.luna.databinding.ActivityCommentBinding
import com.health.luna.ui.base.BaseActivity
import kotlin.properties.Delegates
import app.event.PostDeletedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.WindowUtils
import util.WindowInsetsHelper

class CommentActivity : BaseActivity<CommentModel>() {

    companion object {
        const val KYE_POST_ID = "KYE_POST_ID"
        const val KYE_POST_USER_ID = "KYE_POST_USER_ID"
        const val KYE_POST_SCROLL_COMMENT_ID = "KYE_POST_SCROLL_COMMENT_ID"

        fun start(context: Context, postId: Long, postUserId: Long, commentId: Long?) {
            val intent = Intent(context, CommentActivity::class.java)
            intent.putExtra(KYE_POST_ID, postId)
            intent.putExtra(KYE_POST_USER_ID, postUserId)
            // The scroll extra is added only when a comment id is given, so a missing id reads
            // back as 0.
            if (commentId != null) {
                intent.putExtra(KYE_POST_SCROLL_COMMENT_ID, commentId)
            }
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityCommentBinding
    /**
     * `Delegates.notNull` throws `IllegalStateException` if the value is read before it is set;
     * `postId` is assigned in `initView`, so `initData` must run after it.
     */
    val postIdDelegate = Delegates.notNull<Long>()
    private var postId: Long by postIdDelegate
    val postUserIdDelegate = Delegates.notNull<Long>()
    private var postUserId: Long by postUserIdDelegate


    override fun isAnswerPage(): Boolean = true

    override fun getLayoutView(): View {
        binding = ActivityCommentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        WindowUtils.setLightStatusBar(window, true)
        WindowInsetsHelper.applyStatusBarMargin(0, binding.ivBack)

        // A missing extra defaults to 0, which the check below treats as no post.
        postId = intent.getLongExtra(KYE_POST_ID, 0)
        postUserId = intent.getLongExtra(KYE_POST_USER_ID, 0)
        // The scroll target is read here but not used by this page.
        intent.getLongExtra(KYE_POST_SCROLL_COMMENT_ID, 0)

        // `finish()` only asks the activity to close, so the rest of `initView` still runs.
        if (postId <= 0L) {
            finish()
        }

        // The back icon calls this same callback, so the icon and the system back action both just
        // finish.
        val backCallBack = onBackPressedDispatcher.addCallback {
            finish()
        }
        ViewClickBinder.bind(binding.ivBack) {
            backCallBack.handleOnBackPressed()
        }
    }


    override fun initData() {
        binding.viewComment.setup(
            this,
            postId,
            postUserId,
            CommentView.Source.CommentPage,
        )

        lifecycleScope.launch {
            // Runs in `lifecycleScope`, so the delayed load is cancelled if the activity is
            // destroyed within the 400 ms.
            delay(400)
            binding.viewComment.loadComments(ContentType.Post, postId)
        }
    }

    override fun createObserver() {
        // The handler ignores the event's fields, so any post-deleted event closes this page.
        val onReceived: (PostDeletedEvent) -> Unit = {
            finish()
        }
        // `Main.immediate` runs the handler directly when already on the main thread instead of
        // re-dispatching.
        val dispatcher = Dispatchers.Main.immediate
        // Subscribes to the application-wide event bus by the event's class name.
        val eventBusCore = ApplicationScopeViewModelProvider.getApplicationScopeViewModel()
        eventBusCore.observeEvent(
            this,
            PostDeletedEvent::class.java.name,
            Lifecycle.State.CREATED,
            dispatcher,
            false,
            onReceived,
        )
    }
}
