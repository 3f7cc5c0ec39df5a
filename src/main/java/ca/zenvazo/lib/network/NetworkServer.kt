package ca.zenvazo.lib.network

import android.net.Uri
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 *
 * A network server for API calls
 *
 * @property baseUrl Base URL of the server to target
 * @property converterFactories List of converters the server should use to process received data
 * @property interceptors List of interceptors the server should use to process API calls
 */
class NetworkServer(
    private val baseUrl: HttpUrl,
    private val converterFactories: List<Converter.Factory> = listOf(GsonConverterFactory.create()),
    private val interceptors: List<Interceptor> = listOf(VidiLoggingInterceptor())
) {
    val baseUri: Uri = Uri.parse(baseUrl.toUri().toString())

    /**
     * Create the API service
     *
     * @return Instance of service of type <T>
     */
    fun <T> create(clazz: Class<T>): T {
        val retrofit = Retrofit.Builder()
        val client = OkHttpClient.Builder()

        // Path and query are dropped; callers pass full URLs or paths relative to the root.
        retrofit.baseUrl(baseUrl.scheme + "://" + baseUrl.host + ":" + baseUrl.port + "/")

        converterFactories.forEach {
            retrofit.addConverterFactory(it)
        }

        // Added as application interceptors, which run in list order, so the first one sees the
        // request first and the response last.
        interceptors.forEach {
            client.addInterceptor(it)
        }

        retrofit.client(client.build())

        return retrofit.build().create(clazz)
    }
}
