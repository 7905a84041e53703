package api

import hl.c0_2
import hl.t
import ml.g_2
import java.util.concurrent.TimeUnit

class PutTimeoutInterceptor : t {
    override fun a(chain: g_2): c0_2 {
        val request = chain.f
        // Only an exact, case-sensitive "PUT" gets the adjusted chain; every other request
        // proceeds unchanged.
        return if (request.c == "PUT") {
            // PUT 请求单独设置超时时间
            val unit = TimeUnit.SECONDS
            chain.d(unit)
                .e(unit)
                .f(unit)
                .c(request)
        } else {
            chain.c(request)
        }
    }
}
