/*
 * Drives the community tab through Robolectric against the local backend, one fresh account per
 * test, moving between screens by tapping views and taking the next started activity from the
 * Screens helpers. Each test reads its own post back from the server through LunaApiClient. The
 * postId it gets there is then used to find the same post in the feed, on its detail page, on the
 * author's page and in Messages. The waits poll with waitFor, because a publish, comment or like
 * passes through the main looper, background work and the server before the UI shows it.
 */
package com.health.luna.business.posts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.Backend
import com.health.luna.business.posts.activity.PostDetailActivity
import com.health.luna.business.posts.fragment.PostsRecommendFragment
import com.health.luna.business.posts.fragment.UserHomePostFragment
import com.health.luna.business.posts.ui.UgcUserActivity
import com.health.luna.business.posts.ui.adapter.CommentAdapter
import com.health.luna.business.posts.ui.comment.MessageActivity
import com.health.luna.business.posts.ui.comment.MessageCommentFragment
import com.health.luna.business.posts.ui.comment.UGCCommentReplyDialog
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.business.posts.viewmodel.PostListViewModel.PostsMultiItem
import com.health.luna.network.UserControl
import com.health.luna.network.entity.req.PublishPostReq
import com.health.luna.network.entity.req.UGCCommentPublishReq
import com.health.luna.network.entity.req.UserPostReq
import com.health.luna.ui.main.MainActivity
import com.health.luna.ui.main.me.Screens
import com.health.luna.ui.main.me.Screens.dialog
import com.health.luna.ui.main.me.Screens.idle
import com.health.luna.ui.main.me.Screens.next
import com.health.luna.ui.main.me.Screens.waitFor
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.health.luna.tap

/** The COMMUNITY tab against the local server: a post with text and an image, its comment, like and author page. */
@RunWith(RobolectricTestRunner::class)
class PublishPostTest {
    /**
     * Runs before every test. Reading Backend.url starts the shared server, and the flag set to
     * true makes the editor ask for agreement before publishing. The nanoTime suffix makes the
     * account new each time, so the first entry of its post list is the one this test made.
     */
    @Before
    fun signIn() = runBlocking {
        Backend.url
        MMKV.defaultMMKV().encode("key_first_edit_post", true)
        assertTrue(UserControl.loginWithGoogle("id-token", "acc-" + System.nanoTime(), "Ann", "ann@example.com", null))
    }

    /**
     * Each call opens a new MainActivity, so any list on the tab is loaded from the server at that
     * moment; the 300 ms idle lets the tab's fragments attach before postsFragment is read.
     */
    private fun community(): MainActivity = Screens.open(MainActivity::class.java).also {
        tap(it.binding.communityImage)
        idle(300)
    }

    /** The rows a list shows once the screen has laid it out. */
    private fun rows(list: ViewGroup): List<View> {
        // Idling first runs the pending layout, so the child views reflect the adapter's current
        // data rather than an older frame.
        idle()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun publishedPostWithImageListsOpensAndTakesCommentAndLike() {
        // A real 40x30 PNG on disk gives the publish bytes to upload; the server later reports it
        // under a .png URL.
        val img = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png")
        img.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val main = community()
        tap(main.postsFragment!!.binding!!.fabBtn)
        val editor = next(main, EditPostsActivity::class.java)
        editor.findViewById<EditText>(R.id.et_input)!!.setText("My first post")
        // the add tile, then "gallery"; the picker hands back the photo
        tap(editor.findViewById<RecyclerView>(R.id.rv_select_img)!!.getChildAt(0).findViewById<View>(R.id.iv_img)!!)
        // The add tile opens a dialog whose child at index 1 is the gallery entry; the index is
        // positional, so reordering the dialog's options changes what this tap hits.
        tap((dialog(editor).requireView() as ViewGroup).getChildAt(1))
        val pick = waitFor("picker") { shadowOf(editor).nextStartedActivity }
        assertEquals(PictureSelectorSupporterActivity::class.java.name, pick.component!!.className)
        // The picker is not run: its started intent is answered with RESULT_OK and a LocalMedia
        // pointing at the PNG, passed in the picker's selection extra.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = img.path })))
        idle()
        tap(editor.findViewById<View>(R.id.tv_publish)!!)
        // Because signIn set key_first_edit_post to true, publish first shows the agreement
        // dialog, and only tv_agree sends the post.
        tap(dialog(editor).requireView().findViewById<View>(R.id.tv_agree)!!)
        val mine = waitFor("my post on the server") {
            runBlocking { LunaApiClient.safeApiCall { getUserPostList(UserPostReq(null, UserControl.getUserId())) } }
                .data?.data?.list?.firstOrNull()
        }
        assertEquals("My first post", mine.content)
        // The first argument is the failure message, so a mismatch prints the URL. The pattern
        // needs the loopback host, any port and an upload path ending in .png, so a local file
        // path fails it.
        assertTrue(mine.images!!.single(), mine.images!!.single().matches(Regex("http://127\\.0\\.0\\.1:\\d+/upload/uploads/\\w+\\.png")))

        // the community list shows it; its row opens the post with its image
        val again = community()
        // The feed lives in a PostsRecommendFragment inside the posts fragment's child fragment
        // manager, not in the activity's own one.
        val feed = again.postsFragment!!.childFragmentManager.fragments.filterIsInstance<PostsRecommendFragment>().first().binding!!.recyclerView
        // indexOfFirst gives -1 while the post is not yet in the adapter's data; takeIf turns that
        // into null, so waitFor keeps polling.
        val at = waitFor("post in the list") {
            (feed.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as PostsMultiItem).postEntity?.postId == mine.postId }.takeIf { it >= 0 }
        }
        // Scrolling to the position and then laying out through rows binds a holder there;
        // otherwise findViewHolderForAdapterPosition can return null for a row off screen.
        feed.scrollToPosition(at)
        rows(feed)
        tap(feed.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.clContent)!!)
        val detail = next(again, PostDetailActivity::class.java)
        val list = detail.findViewById<RecyclerView>(R.id.rvData)!!
        waitFor("post on its page") { (list.adapter as BaseQuickAdapter<*, *>).data.firstOrNull() }
        // Row 0 of the detail list is the post itself, and its rvImage has one item per image, so
        // 1 matches the single photo.
        assertEquals(1, rows(list)[0].findViewById<RecyclerView>(R.id.rvImage)!!.adapter!!.itemCount)

        // a comment shows under it
        tap(detail.findViewById<View>(R.id.tvContent)!!)
        val input = dialog(detail).requireView()
        input.findViewById<EditText>(R.id.etComment)!!.setText("So true")
        tap(input.findViewById<View>(R.id.ivSend)!!)
        // the post counts the comment once it is sent; only then does the finger scroll down to it
        waitFor("comment counted") { detail.findViewById<TextView>(R.id.tvCommentCount)!!.text.toString().takeIf { it == "1" } }
        waitFor("comment under the post") { // scrolled down to the comments as a finger does
            // When no laid-out row holds the comments list yet, the elvis branch scrolls half the
            // list's height and yields null, so the next poll looks further down. The
            // CommentAdapter cast is what gives access to ugcComment.
            val comments = rows(list).firstNotNullOfOrNull { it.findViewById<RecyclerView>(R.id.rvContent) } ?: null.also { list.scrollBy(0, list.height / 2) }
            (comments?.adapter as CommentAdapter?)?.data?.firstOrNull { it.ugcComment?.content == "So true" }
        }
        // Scrolls back so row 0 is the post header again; the like and avatar taps below depend on
        // it.
        list.scrollToPosition(0)

        // a like is counted
        tap(detail.findViewById<View>(R.id.clLike)!!)
        waitFor("like counted") { detail.findViewById<TextView>(R.id.tvLikeCount)!!.text.toString().takeIf { it == "1" } }

        // the author's page lists the post
        tap(rows(list)[0].findViewById<View>(R.id.ivHead)!!)
        val page = next(detail, UgcUserActivity::class.java)
        // Laying out the view pager creates its pages, so the posts fragment can then be found in
        // the activity's fragment manager.
        rows(page.findViewById<ViewGroup>(R.id.viewPager)!!)
        val posts = waitFor("posts page") { page.supportFragmentManager.fragments.filterIsInstance<UserHomePostFragment>().firstOrNull() }
        waitFor("the post on the author's page") {
            (posts.requireView().findViewById<RecyclerView>(R.id.rvData)?.adapter as BaseQuickAdapter<*, *>?)
                ?.data?.firstOrNull { (it as PostsMultiItem).postEntity?.postId == mine.postId }
        }
    }

    @Test
    fun anonymousPostDoesNotOpenItsAuthor() {
        // With the flag false, no agreement dialog appears, and tv_publish sends the post at once.
        MMKV.defaultMMKV().encode("key_first_edit_post", false) // guidelines agreed before
        val main = community()
        tap(main.postsFragment!!.binding!!.fabBtn)
        val editor = next(main, EditPostsActivity::class.java)
        editor.findViewById<EditText>(R.id.et_input)!!.setText("A secret")
        tap(editor.findViewById<View>(R.id.ll_anonymous)!!)
        tap(editor.findViewById<View>(R.id.tv_publish)!!)
        val mine = waitFor("my post on the server") {
            runBlocking { LunaApiClient.safeApiCall { getUserPostList(UserPostReq(null, UserControl.getUserId())) } }
                .data?.data?.list?.firstOrNull()
        }
        // Tapping ll_anonymous before publishing is what makes the server report isAnonymous as 1.
        assertEquals(1, mine.isAnonymous)
        // Opens the detail page straight from the postId rather than through the feed.
        PostDetailActivity.start(main, mine.postId)
        val detail = next(main, PostDetailActivity::class.java)
        val list = detail.findViewById<RecyclerView>(R.id.rvData)!!
        waitFor("post on its page") { (list.adapter as BaseQuickAdapter<*, *>).data.firstOrNull() }
        tap(rows(list)[0].findViewById<View>(R.id.ivHead)!!)
        idle()
        // For an anonymous post, the avatar tap starts no activity and shows the anonymous-user
        // toast instead.
        assertEquals(null, shadowOf(detail).nextStartedActivity)
        assertEquals(detail.getString(R.string.App_Anonymous_User_Toast), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCommentAnotherUserWroteOnMyPostIsListedInMessagesAndOpensItsReplies() {
        // The id is kept so that, after Mia comments, the same account signs in again and Messages
        // shows its inbox.
        val me = "acc-" + System.nanoTime()
        runBlocking {
            assertTrue(UserControl.loginWithGoogle("id-token", me, "Ann", "ann@example.com", null))
            // Publishes through the API rather than the editor, since this test only needs a post
            // to comment on.
            LunaApiClient.safeApiCall { postPublish(PublishPostReq(0, "Mine", 0, emptyList(), emptyList(), 0)) }
        }
        val mine = waitFor("my post on the server") {
            runBlocking { LunaApiClient.safeApiCall { getUserPostList(UserPostReq(null, UserControl.getUserId())) } }.data?.data?.list?.firstOrNull()
        }
        runBlocking { // Mia answers it
            assertTrue(UserControl.loginWithGoogle("id-token", "mia-" + System.nanoTime(), "Mia", "mia@example.com", null))
            // The comment is sent while Mia is signed in, so it counts as another user's comment
            // on the post; signing back in as Ann comes before any screen opens.
            LunaApiClient.safeApiCall { postCommentPublish(UGCCommentPublishReq("Lovely", 0, 0, mine.postId)) }
            assertTrue(UserControl.loginWithGoogle("id-token", me, "Ann", "ann@example.com", null))
        }
        val main = community()
        tap(main.postsFragment!!.binding!!.ivMessage)
        val messages = next(main, MessageActivity::class.java)
        val comments = waitFor("comments tab") { messages.supportFragmentManager.fragments.filterIsInstance<MessageCommentFragment>().firstOrNull() }
        val list = comments.requireView().findViewById<RecyclerView>(R.id.rvData)!!
        // Polls until some row's tvCurComment text is Lovely.
        waitFor("the comment in Messages") { Screens.rows(list, R.id.tvCurComment).firstOrNull { it == "Lovely" } }

        // a tap on it opens its replies, headed by it
        tap(rows(list).first { it.findViewById<TextView>(R.id.tvCurComment)?.text == "Lovely" })
        // The replies open as a dialog fragment in MessageActivity's own fragment manager, found
        // there by type.
        val replies = waitFor("replies") { messages.supportFragmentManager.fragments.filterIsInstance<UGCCommentReplyDialog>().firstOrNull() }
        assertEquals("Lovely", replies.headerBinding.value.icCommentFirst.tvContent.text.toString())
    }

    @Test
    fun emptyPostCannotBePublished() {
        val main = community()
        tap(main.postsFragment!!.binding!!.fabBtn)
        val editor = next(main, EditPostsActivity::class.java)
        val publish = editor.findViewById<View>(R.id.tv_publish)!!
        val input = editor.findViewById<EditText>(R.id.et_input)!!
        // The publish button tracks the text with blanks ignored: off when empty, on with text,
        // off again for only spaces.
        assertFalse(publish.isEnabled)
        input.setText("Hello")
        assertTrue(publish.isEnabled)
        input.setText("   ")
        assertFalse(publish.isEnabled)
    }
}
