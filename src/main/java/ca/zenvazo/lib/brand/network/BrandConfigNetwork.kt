package ca.zenvazo.lib.brand.network

import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.logic.BrandConfigController
import ca.zenvazo.lib.network.NetworkServer
import ca.zenvazo.lib.network.VidiLoggingInterceptor
import ca.zenvazo.lib.shared.network.AbstractNetworkRequestListener
import ca.zenvazo.lib.vidi.util.log.Log
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import retrofit2.Call
import retrofit2.Response
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url
import java.io.IOException

class BrandConfigNetwork(
    private val brandConfigUrl: String,
    private var networkService: Api?
) {
    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(BrandConfigData::class.java, LanguageDeserializer())
        val gsonConverterFactory = GsonConverterFactory.create(gsonBuilder.create())

        // An injected Api is kept as is; only a null one gets a client built with the brand
        // deserializer, logging and retry.
        if (networkService == null) {
            networkService = NetworkServer(
                brandConfigUrl.toHttpUrl(),
                listOf(gsonConverterFactory),
                listOf(
                    VidiLoggingInterceptor(BrandConfigNetwork::class.simpleName ?: "BrandConfigNetwork"),
                    RetryInterceptor()
                )
            ).create(Api::class.java)
        }
    }

    fun getConfigForBrand(callback: BrandConfigController.Callback) {
        // The full config URL is passed through @Url, so it overrides the base URL that
        // NetworkServer trims to scheme, host and port.
        val request = networkService?.getConfigForBrand(brandConfigUrl)

        request?.enqueue(NetworkListener(callback))
    }

    class RetryInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            var totalTry = 0
            val request = chain.request()
            var response = chain.proceed(request)

            // Retries an unsuccessful request once
            while (!response.isSuccessful && totalTry < 1) {
                Log.getInstance(RetryInterceptor::class.simpleName).d("Request is not successful - $totalTry")
                totalTry++
                response.close()
                response = chain.proceed(request)
            }
            return response
        }
    }

    private class NetworkListener(private val callback: BrandConfigController.Callback) :
        AbstractNetworkRequestListener<BrandConfigData>() {
        override fun onSuccess(call: Call<BrandConfigData>, response: Response<BrandConfigData>?) {
            // A success with no parsed body is reported as an error, so the controller falls back
            // to the offline cache.
            response?.body()?.let { callback.onResult(it) } ?: run {
                callback.onError()
            }
        }

        override fun onFailure(call: Call<BrandConfigData>?, response: Response<BrandConfigData>?, t: Throwable?) {
            callback.onError()
        }
    }

    interface Api {
        @GET
        fun getConfigForBrand(@Url brandConfigUrl: String): Call<BrandConfigData>
    }
}
