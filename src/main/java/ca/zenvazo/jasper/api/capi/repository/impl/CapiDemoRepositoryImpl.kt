package ca.zenvazo.jasper.api.capi.repository.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.capi.helper.getJasperCapiBaseUrl
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.CapiListResponseSerializer
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repository.DemoRepository
import ca.zenvazo.jasper.api.config.models.getBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.JasperCapiBrandApiConfiguration
import ca.zenvazo.jasper.api.repository.BaseHttpRepository
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger

import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise

import org.reactivestreams.Publisher

/**
 * Repository fetching content lists from CAPI for Jasper demos.
 */
class CapiDemoRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val platformInformation: JasperPlatformInformation,
    private val capiConfiguration: JasperCapiBrandApiConfiguration
) : BaseHttpRepository(httpRequestFactory), DemoRepository {

    override val apiId: String = "CAPI"

    override fun getContentList(
        include: String?,
        language: JasperLanguage,
        destination: String,
        searchValue: String?,
        idList: String?,
        extraParams: Map<String, String>,
        liveStreamOnly: Boolean
    ): Publisher<List<CapiContentItem>> {
        // Cold publisher: the request is built and executed again for each subscriber, under that
        // subscriber's cancellableManager.
        return ColdPublisher { cancellableManager ->
            buildRequest(
                "/contents/",
                destination,
                language.code,
                include,
                searchValue,
                idList,
                extraParams,
                liveStreamOnly
            ).onSuccessReturn {
                executeRequest(cancellableManager, it)
            }.onError {
                // Errors are only logged here; the failed promise still reaches subscribers.
                logError(it)
            }
        }
    }

    private fun logError(it: Throwable) {
        // Throwable.message may be null, so a fixed text keeps the log line non-empty.
        val errorMessage = it.message ?: "unknown error"
        JasperLogger.instance.e("DemoCapiRepositoryImpl", errorMessage)
    }

    private fun buildRequest(
        path: String, destination: String, language: String, include: String?, searchValue: String?,
        idList: String?, extraParams: Map<String, String>, liveStreamOnly: Boolean
    ): Promise<RequestBuilder> {
        val baseUrl = getJasperCapiBaseUrl(capiConfiguration.getBaseUrlOrDefault(), platformInformation, destination)
        return RequestBuilder().apply {
            setBaseUrl(baseUrl)
            setPath(path)
            setHeaders(mapOf("Content-Type" to "application/json"))
            setParameters(
                if (liveStreamOnly) {
                    listOfNotNull(
                        "\$lang" to language,
                        include?.let { "\$include" to it },
                        "\$top" to MAX_RESULT.toString(),
                        "type" to "stream"
                    ).toMap()
                } else {
                    listOfNotNull(
                        "\$lang" to language,
                        include?.let { "\$include" to it },
                        "id" to (idList ?: ""),
                        "\$top" to MAX_RESULT.toString(),
                        "\$search" to (searchValue ?: "")
                    ).toMap()
                }.plus(extraParams)
            )
            setTimeout(3)
        }.run {
            // The builder is wrapped in an already-resolved promise so building and executing
            // chain as one promise.
            Promise.resolve(this)
        }
    }

    private fun executeRequest(
        cancellableManager: CancellableManager,
        requestBuilder: RequestBuilder
    ): Promise<List<CapiContentItem>> {
        // The response is parsed as a CAPI list envelope whose items are CapiContentItem.
        val responseSerializer = CapiListResponseSerializer(CapiContentItem.serializer())
        return Promise.from(this.execute(requestBuilder, responseSerializer, cancellableManager = cancellableManager))
    }

    companion object {
        /**
         * Upper bound sent as "$top", so at most 50 items per request unless extraParams overrides
         * it.
         */
        const val MAX_RESULT = 50
    }
}
