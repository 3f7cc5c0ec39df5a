package com.evtara.media.articles.network

import com.evtara.media.articles.configuration.AcConfiguration
import com.evtara.media.articles.configuration.AcMetaApiConfiguration
import com.evtara.media.articles.model.AcOEmbedResponse
import com.evtara.media.articles.model.OEmbedType
import com.evtara.media.articles.model.oEmbedApiUrl
import com.evtara.media.articles.repository.AcConfigurationRepository
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.call.body
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
internal class AcOEmbedApi(
    @Named("ARTICLE") httpClient: HttpClient,
    private val configurationRepository: AcConfigurationRepository,
) {
    /**
     * config() derives a client from the shared "ARTICLE" client, adding JSON negotiation and
     * strict status checks for this API only.
     */
    private val httpClient = httpClient.config(clientConfigurer())

    /**
     * Read on every access, so a configuration update applies to the next request; the cast fails
     * if the repository holds another configuration type.
     */
    private val currentMetaApiConfiguration: AcMetaApiConfiguration
        get() = (configurationRepository.configuration.value as AcConfiguration).metaApiConfiguration

    internal suspend fun fetchMetaOEmbed(
        embedType: OEmbedType,
        url: String,
        maxWidth: Int,
    ): AcOEmbedResponse {
        // Fails with IllegalStateException before any request when either value is empty, instead
        // of sending an unusable token.
        check(currentMetaApiConfiguration.appId.isNotEmpty() && currentMetaApiConfiguration.clientToken.isNotEmpty()) {
            "No meta app id or client token configured"
        }
        return httpClient.get(embedType.oEmbedApiUrl) {
            parameter("url", url)
            parameter(
                "maxwidth",
                if (embedType == OEmbedType.INSTAGRAM) maxWidth.coerceIn(320, 658) else maxWidth,
            )
            // The token is the app id and client token joined by a pipe, for example "123|abc".
            parameter("access_token", "${currentMetaApiConfiguration.appId}|${currentMetaApiConfiguration.clientToken}")
        }.body()
    }

    internal suspend fun fetchTiktokOEmbed(
        embedType: OEmbedType,
        url: String,
    ): AcOEmbedResponse = httpClient.get(embedType.oEmbedApiUrl) {
        parameter("url", url)
    }.body()

    internal suspend fun fetchTwitterOEmbed(
        embedType: OEmbedType,
        url: String,
        isDark: Boolean,
        maxWidth: Int,
    ): AcOEmbedResponse = httpClient.get(embedType.oEmbedApiUrl) {
        parameter("url", url)
        if (isDark) {
            parameter("theme", "dark")
        }
        parameter("maxwidth", maxWidth)
        parameter("align", "center")
    }.body()

    companion object {
        private fun clientConfigurer(): (HttpClientConfig<*>.() -> Unit) = {
            configureClient()
        }

        private fun HttpClientConfig<*>.configureClient() {
            // Non-2xx responses throw instead of reaching body() as an error payload.
            expectSuccess = true
            install(ContentNegotiation) {
                json(createJson())
            }
        }

        private fun createJson() = Json {
            configureJsonBuilder()
        }

        private fun JsonBuilder.configureJsonBuilder() {
            ignoreUnknownKeys = true
            isLenient = true
            // Together these let responses with extra fields, loose JSON, or nulls for non-null
            // defaults still decode.
            coerceInputValues = true
        }
    }
}
