package ca.zenvazo.lib.network

import ca.zenvazo.lib.vidi.util.log.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException

/**
 *
 * Basic logging implementation for the client
 */
class VidiLoggingInterceptor(tag: String = "ZenvaZo") : Interceptor {
    private val log: Log = Log.getInstance(tag)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        log.d("Request received: " + chain.request())

        val response = chain.proceed(chain.request())
        // string() reads the whole body and closes it, so the body is rebuilt below for later
        // readers. A null body turns into an IOException.
        val contentString = response.body?.string()

        return response.newBuilder()
            .body(ResponseBody.create(response.body?.contentType(), contentString ?: throw IOException("Empty Body")))
            .build()
    }
}
