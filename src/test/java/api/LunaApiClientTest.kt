/*
 * Checks that safeApiCall returns a publish request the local backend rejects as an ApiException
 * with the same code as the response body.
 */
package api

import com.common.android.coroutinehttp.lib.ApiException
import com.health.luna.Backend
import com.health.luna.network.entity.req.PublishPostReq
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LunaApiClientTest {

    @Test
    fun emptyPostComesBackAsError() = runBlocking {
        // Read only to start the shared backend and set the API URL before the client is built.
        Backend.url
        val result = LunaApiClient.safeApiCall {
            postPublish(PublishPostReq(0, " ", 0, emptyList(), emptyList(), 0))
        }
        assertTrue(result.error is ApiException)
        assertEquals(result.data!!.code, (result.error as ApiException).code)
    }
}
