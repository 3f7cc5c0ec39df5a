package ca.zenvazo.lib.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 *
 * Interceptor for adding various headers to the request
 *
 * @property networkHeaders Set of headers to add to the network request
 */
class RequestHeaderInterceptor(networkHeaders: Set<Pair<String, String>>) : Interceptor {
    /**
     * A set, so duplicate name/value pairs are added once; pairs with the same name and different
     * values end with the last one iterated.
     */
    private val networkHeaders: MutableSet<Pair<String, String>> = mutableSetOf()

    init {
        networkHeaders.forEach {
            this.networkHeaders.add(it)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        networkHeaders.forEach {
            // header() replaces any existing value for that name instead of appending.
            builder.header(it.first, it.second)
        }
        return chain.proceed(builder.build())
    }
}
