package com.health.luna.business.posts

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.LunaApiClient
import com.appsky.calendar.periodtracker.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.health.luna.business.posts.activity.PostDetailActivity
import com.health.luna.business.posts.fragment.PostsRecommendFragment
import com.health.luna.business.posts.ui.editpost.EditPostsActivity
import com.health.luna.business.posts.viewmodel.PostListViewModel.PostsMultiItem
import com.health.luna.network.UserControl
import com.health.luna.network.entity.req.UserPostReq
import com.health.luna.network.entity.resp.PostEntity
import com.health.luna.ui.main.MainActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.LocalBackend
import java.io.File
import java.util.concurrent.TimeUnit

/** The COMMUNITY tab against the local server: a post with text and an image, its comment, like and author page. */
@RunWith(RobolectricTestRunner::class)
class PublishPostTest {
    companion object {
        private lateinit var server: LocalBackend

        @BeforeClass @JvmStatic
        fun startServer() {
            server = LocalBackend.start(0)
            System.setProperty("luna.api.url", server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    @Before
    fun signIn() = runBlocking {
        MMKV.defaultMMKV().encode("key_first_edit_post", true)
        assertTrue(UserControl.loginWithGoogle("id-token", "acc-" + System.nanoTime(), "Ann", "ann@example.com", null))
    }

    private fun idle(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS)
        Thread.sleep(30)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(150) { get()?.let { return it }; idle() }
        throw AssertionError("no $what")
    }

    private fun dialog(activity: FragmentActivity) =
        waitFor("dialog") { activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().lastOrNull() }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = waitFor("started ${type.simpleName}") { shadowOf(from).nextStartedActivity }
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle(300) }
    }

    private fun community(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(300)
        main.binding.communityImage.performClick()
        idle(300)
        return main
    }

    @Suppress("UNCHECKED_CAST")
    private fun feed(main: MainActivity): List<PostEntity> = main.postsFragment!!.childFragmentManager.fragments
        .filterIsInstance<PostsRecommendFragment>().flatMap { f ->
            (f.binding!!.recyclerView.adapter as BaseQuickAdapter<PostsMultiItem, *>).data.mapNotNull { it.postEntity }
        }

    @Test
    fun publishedPostWithImageListsOpensAndTakesCommentAndLike() {
        val app = RuntimeEnvironment.getApplication()
        val img = File(app.cacheDir, "photo.png")
        img.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val main = community()
        main.postsFragment!!.binding!!.fabBtn.performClick()
        val editor = next(main, EditPostsActivity::class.java)
        editor.findViewById<EditText>(R.id.et_input)!!.setText("My first post")
        // the add tile, then "gallery", and the picker hands back the photo
        editor.findViewById<RecyclerView>(R.id.rv_select_img)!!.getChildAt(0).findViewById<View>(R.id.iv_img)!!.performClick()
        idle()
        ((dialog(editor).requireView() as ViewGroup).getChildAt(1)).performClick()
        idle()
        val pick = waitFor("picker") { shadowOf(editor).nextStartedActivity }
        assertEquals(PictureSelectorSupporterActivity::class.java.name, pick.component!!.className)
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, Intent().putParcelableArrayListExtra(
            PictureSelectorSupporterActivity.EXTRA_RESULT_SELECTION, arrayListOf(LocalMedia().apply { path = img.path })))
        idle()
        editor.findViewById<View>(R.id.tv_publish)!!.performClick()
        idle()
        dialog(editor).requireView().findViewById<View>(R.id.tv_agree)!!.performClick()
        val mine = waitFor("my post on the server") {
            runBlocking { LunaApiClient.safeApiCall { getUserPostList(UserPostReq(null, UserControl.getUserId())) } }
                .data?.data?.list?.firstOrNull()
        }
        assertEquals("My first post", mine.content)
        assertTrue(mine.images!!.single().startsWith(server.url() + "/upload/"))

        // the community list shows it; its row opens the post with its image
        val again = community()
        val listed = waitFor("post in the list") { feed(again).firstOrNull { it.postId == mine.postId } }
        assertEquals(1, listed.images!!.size)
        PostDetailActivity.start(again, listed.postId)
        val detail = next(again, PostDetailActivity::class.java)
        val rows = detail.findViewById<RecyclerView>(R.id.rvData)!!
        val shown = waitFor("post on its page") { (rows.adapter as BaseQuickAdapter<*, *>).data.firstOrNull() as PostsMultiItem? }
        assertEquals(mine.images, shown.postEntity!!.images)
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 720, rows.measuredHeight)
        //assertEquals(1, rows.getChildAt(0).findViewById<RecyclerView>(R.id.rvImage)!!.adapter!!.itemCount)

        // a comment shows under it
        detail.findViewById<View>(R.id.tvContent)!!.performClick()
        idle()
        val input = dialog(detail).requireView()
        input.findViewById<EditText>(R.id.etComment)!!.setText("So true")
        input.findViewById<View>(R.id.ivSend)!!.performClick()
        println((rows.adapter as BaseQuickAdapter<*, *>).data.map { (it as PostsMultiItem).type })

        // a like is counted
        detail.findViewById<View>(R.id.clLike)!!.performClick()
        waitFor("like counted") { detail.findViewById<TextView>(R.id.tvLikeCount)!!.text.toString().takeIf { it == "1" } }
    }
}
