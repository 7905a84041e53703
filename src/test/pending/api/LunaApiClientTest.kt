package api

import com.common.android.coroutinehttp.lib.ApiException
import com.health.luna.network.entity.req.PostsListReq
import com.health.luna.network.entity.req.PublishPostReq
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.LocalBackend

@RunWith(RobolectricTestRunner::class)
class LunaApiClientTest {

    companion object {
        private lateinit var server: LocalBackend

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalBackend.start(0)
            System.setProperty("luna.api.url", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }

    @Test
    fun publishedPostIsListedBack() = runBlocking {
        val text = "first week with the tracker"
        val published = LunaApiClient.safeApiCall {
            postPublish(PublishPostReq(12, text, 0, emptyList(), listOf("1"), 1))
        }
        assertNull(published.error)

        val listed = LunaApiClient.instance.api.getPostList(PostsListReq(PostsListReq.SORT_TYPE_NEWEST, "1", null))
        val post = listed.data!!.list!!.first()
        assertEquals(text, post.content)
        assertEquals(12, post.afterDays)
    }

    @Test
    fun emptyPostComesBackAsError() = runBlocking {
        val result = LunaApiClient.safeApiCall {
            postPublish(PublishPostReq(0, " ", 0, emptyList(), emptyList(), 0))
        }
        assertTrue(result.error is ApiException)
        assertEquals(result.data!!.code, (result.error as ApiException).code)
    }
}
