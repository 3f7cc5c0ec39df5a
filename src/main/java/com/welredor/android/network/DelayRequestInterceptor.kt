package com.welredor.android.network

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

internal class DelayRequestInterceptor(
    private val jitterTimeEnd: Lazy<Long>,
    private val currentTimeFunc: () -> Long
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The end time is computed once, on first use. Until it passes, every request fails with
        // IOException and never reaches the network.
        if (jitterTimeEnd.value > currentTimeFunc()) {
            throw IOException()
        }

        return chain.proceed(chain.request())
    }
}
