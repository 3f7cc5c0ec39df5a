package com.evtara.media.sdk.http

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.brand.Brands
import com.evtara.media.sdk.extensions.appendIfNotEmpty
import com.evtara.media.sdk.extensions.prependIfNotEmpty
import com.evtara.media.sdk.extensions.safeReplace
import com.evtara.media.sdk.extensions.wrapApiException
import com.evtara.media.sdk.factories.SportsHttpRequestFactory
import com.evtara.media.sdk.helper.analytics.AnalyticsDeviceInfo
import com.evtara.media.sdk.model.capi.CapiBlackoutResponse
import com.evtara.media.sdk.model.capi.CapiContentPackageResponse
import com.evtara.media.sdk.model.capi.CapiExternalVideoResponse
import com.evtara.media.sdk.model.capi.CapiNestedCollectionResponse
import com.evtara.media.sdk.model.capi.video.ScheduleResponseData
import com.evtara.media.sdk.model.capi.video.VideoItemData
import com.evtara.media.sdk.model.capi.video.VideosResponseData
import com.evtara.media.sdk.platform.Platform
import com.evtara.media.sdk.repository.EnvironmentRepository
import com.evtara.media.sdk.service.onetrust.ConsentService
import com.evtara.media.um.model.Token
import com.evtara.media.um.repository.TokenRepository
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.bodyString
import com.dralanor.trikot.http.header.DefaultHttpHeaderProvider
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.executable.ExecutablePublisher
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.request.url
import io.ktor.http.ParametersBuilder
import io.ktor.http.Url
import io.ktor.http.formUrlEncode
import korlibs.time.Date
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ContentApi(
    override val httpRequestFactory: SportsHttpRequestFactory,
    override val json: Json,
    private val environmentRepository: EnvironmentRepository,
    private val platform: Platform,
    private val brand: Brand,
    private val tokenRepository: TokenRepository,
    private val analyticsDeviceInfo: AnalyticsDeviceInfo,
    private val consentService: ConsentService,
    @Named("CAPI") private val httpClient: HttpClient,
) : BaseApi {
    companion object {
        const val API_IDENTIFIER = "CAPI"
    }

    enum class ContentDestination {
        CAPI,
        SAKURA,
    }

    private fun buildBaseUrl(destination: String): String {
        // Base URL layout: "<capiBaseUrl>destinations/<destination>/platforms/<platform>/".
        // capiBaseUrl is expected to end with "/", since nothing is inserted before
        // "destinations".
        return environmentRepository.currentEnvironment.capiBaseUrl + "destinations/" + destination + "/platforms/" + platform.capiContentPlatformName + "/"
    }

    /**
     * Returns the URL for fetching the DASH manifest.
     */
    fun buildManifestUrl(
        contentId: Int,
        contentPackageId: Int,
    ): String {
        // Any token state other than Token.Value leaves out the "jwt" parameter rather than
        // failing, so the URL is still built for a user who is not signed in.
        val token = tokenRepository.currentToken as? Token.Value
        val accessToken = token?.accessToken
        val query =
            ParametersBuilder()
                .apply {
                    accessToken?.let { append("jwt", it) }
                    // The device id is sent only while analytics consent is granted; the consent
                    // value is read at call time, so a URL built earlier keeps the choice in force
                    // when it was built.
                    if (consentService.analyticsConsent.value) {
                        append("did", analyticsDeviceInfo.deviceId())
                    }
                }
                .build()
                .formUrlEncode()
        // If neither parameter is added, the query is empty and the URL ends with a bare "?".
        return "${buildBaseUrl(getSakuraDestination())}bond/contents/$contentId/contentpackages/$contentPackageId/manifest.mpd?$query"
    }

    suspend fun fetchContent(contentId: String): VideoItemData =
        httpClient
            .prepareRequest {
                // "include=*" asks for every related field of the content in one response.
                url("${buildBaseUrl(resolveCapiDestination(ContentDestination.CAPI))}contents/$contentId?include=*")
            }
            .execute()
            .body<VideoItemData>()

    suspend fun fetchSchedule(
        tvScheduleUrl: String,
        startTime: Date? = null,
        endTime: Date? = null,
    ): ScheduleResponseData =
        httpClient
            .prepareRequest {
                url(
                    "${buildBaseUrl(resolveCapiDestination(ContentDestination.CAPI))}${
                        replaceUrlPlaceholders(tvScheduleUrl, startTime = startTime?.format("yyyy-MM-dd"), endTime = endTime?.format("yyyy-MM-dd"))
                    }",
                )
            }
            .execute()
            .body<ScheduleResponseData>()

    suspend fun fetchMediaCollection(
        url: String,
        collectionId: String?,
    ): VideosResponseData = httpClient
        .prepareRequest(
            buildBaseUrl(resolveCapiDestination(ContentDestination.CAPI)) + replaceUrlPlaceholders(url, collectionId = collectionId),
        )
        .execute()
        .body<VideosResponseData>()

    fun fetchNestedCollection(url: String): Publisher<CapiNestedCollectionResponse> {
        // The request is created only when the publisher is subscribed, so nothing is sent until a
        // subscriber arrives.
        return ColdPublisher { manager ->
            nestedCollectionRequest(url, manager)
        }
    }

    suspend fun fetchNestedCollections(
        url: String,
        collectionId: String?,
    ): CapiNestedCollectionResponse = httpClient
        .prepareRequest(
            buildBaseUrl(resolveCapiDestination(ContentDestination.CAPI)) + replaceUrlPlaceholders(url, collectionId = collectionId ?: ""),
        )
        .execute()
        .body<CapiNestedCollectionResponse>()

    /**
     * Returns the host of the video platform base URL.
     */
    fun getVideoPlatform(): String {
        val baseUrl = buildBaseUrl(getSakuraDestination())
        // Only the host of the Sakura base URL is returned; path and scheme are discarded.
        return Url(baseUrl).host
    }

    /**
     * Checks that the manifest is available by hitting the checkManifest.mpd endpoint.
     */
    fun checkManifest(contentId: Int, contentPackageId: Int, encryptedUserLocation: String? = null): Publisher<Unit> {
        return ColdPublisher { manager ->
            checkManifestRequest(contentId, contentPackageId, encryptedUserLocation, manager)
        }.wrapApiException(
            API_IDENTIFIER,
            "CheckManifest",
        )
    }

    private fun checkManifestRequest(contentId: Int, contentPackageId: Int, encryptedUserLocation: String?, manager: CancellableManager): Publisher<Unit> {
        // The request runs only once a user token is available; requireUserToken decides what
        // happens when there is none.
        return tokenRepository.requireUserToken { token ->
            checkManifestWithToken(contentId, contentPackageId, encryptedUserLocation, token)
        }
    }

    private fun checkManifestWithToken(contentId: Int, contentPackageId: Int, encryptedUserLocation: String?, token: Token.Value): Publisher<Unit> {
        val query =
            ParametersBuilder()
                .apply {
                    append("jwt", token.accessToken)
                    if (consentService.analyticsConsent.value) {
                        append("did", analyticsDeviceInfo.deviceId())
                    }
                }
                .build()
                .formUrlEncode()
        val requestBuilder =
            RequestBuilder().apply {
                this.baseUrl = buildBaseUrl(getSakuraDestination())
                // The query already starts with "?", so the geolocation part uses the default "&"
                // prefix, e.g. "...checkManifest.mpd?jwt=abc&did=xyz&gl=loc".
                this.path = "/bond/contents/$contentId/contentpackages/$contentPackageId/checkManifest.mpd?$query".appendIfNotEmpty(buildGeolocationQuery(encryptedUserLocation))
                headers = mapOf("Accept" to "application/json")
            }
        // The request is started right away when this publisher is built, which happens inside the
        // cold publisher at subscription.
        val publisher: ExecutablePublisher<Unit> =
            httpRequestFactory.createHttpRequestPublisher(requestBuilder, DefaultHttpHeaderProvider())
        publisher.execute()
        return publisher
    }

    /**
     * CAPI resolves to the brand's own destination; SAKURA resolves to the brand-specific Sakura
     * destination and throws for brands without one.
     */
    private fun resolveCapiDestination(destination: ContentDestination) =
        when (destination) {
            ContentDestination.CAPI -> brand.capiDestination
            ContentDestination.SAKURA -> getSakuraDestination()
        }

    /**
     * Fetches the content packages of a content.
     */
    fun fetchContentPackage(contentId: Int, encryptedUserLocation: String? = null): Publisher<CapiContentPackageResponse> {
        return ColdPublisher { manager ->
            contentPackageRequest(contentId, encryptedUserLocation, manager)
        }.wrapApiException(
            API_IDENTIFIER,
            "ContentPackage",
        )
    }

    private fun contentPackageRequest(contentId: Int, encryptedUserLocation: String?, manager: CancellableManager): Publisher<CapiContentPackageResponse> {
        val requestBuilder =
            RequestBuilder().apply {
                this.baseUrl = buildBaseUrl(getSakuraDestination())
                // This path has no query of its own, so the geolocation part must start with "?",
                // e.g. "/contents/12/contentpackages?gl=loc".
                this.path = "/contents/$contentId/contentpackages".appendIfNotEmpty(buildGeolocationQuery(encryptedUserLocation, "?"))
                headers = mapOf("Accept" to "application/json")
            }
        return httpRequestFactory
            .createHttpRequestPublisher(
                CapiContentPackageResponse.serializer(),
                requestBuilder,
                DefaultHttpHeaderProvider(),
                json,
            )
            .also { it.execute() }
    }

    fun getBlackoutAvailability(
        contentId: Int,
        contentPackageId: Int,
        destination: ContentDestination,
        encryptedUserLocation: String? = null,
    ): Publisher<CapiBlackoutResponse> {
        return ColdPublisher { manager ->
            blackoutRequest(destination, contentId, contentPackageId, encryptedUserLocation, manager)
        }.wrapApiException(
            API_IDENTIFIER,
            "BlackoutAvailability",
        )
    }

    private fun blackoutRequest(
        destination: ContentDestination,
        contentId: Int,
        contentPackageId: Int,
        encryptedUserLocation: String?,
        manager: com.dralanor.trikot.streams.cancellable.CancellableManager,
    ): Publisher<CapiBlackoutResponse> {
        val requestBuilder =
            RequestBuilder().apply {
                this.baseUrl = buildBaseUrl(resolveCapiDestination(destination))
                // This path has no query of its own, so the geolocation part starts with "?".
                this.path = "/contents/$contentId/contentPackages/$contentPackageId/constraints/blackouts".appendIfNotEmpty(buildGeolocationQuery(encryptedUserLocation, "?"))
                headers = mapOf("Accept" to "application/json")
            }
        return httpRequestFactory
            .createHttpRequestPublisher(
                CapiBlackoutResponse.serializer(),
                requestBuilder,
                DefaultHttpHeaderProvider(),
                json,
            )
            .also { it.execute() }
    }

    fun getExternalVideo(
        contentPackageId: Int,
        encryptedUserLocation: String? = null,
    ): Publisher<CapiExternalVideoResponse> {
        return ColdPublisher { manager ->
            externalVideoRequest(contentPackageId, encryptedUserLocation, manager)
        }.wrapApiException(
            API_IDENTIFIER,
            "ExternalVideo",
        )
    }

    private fun externalVideoRequest(contentPackageId: Int, encryptedUserLocation: String?, manager: CancellableManager): Publisher<CapiExternalVideoResponse> {
        return tokenRepository.requireUserToken { token ->
            externalVideoWithToken(contentPackageId, encryptedUserLocation, token)
        }
    }

    private fun externalVideoWithToken(contentPackageId: Int, encryptedUserLocation: String?, token: Token.Value): Publisher<CapiExternalVideoResponse> {
        val query =
            ParametersBuilder()
                .apply {
                    append("jwt", token.accessToken)
                    if (consentService.analyticsConsent.value) {
                        append("did", analyticsDeviceInfo.deviceId())
                    }
                }
                .build()
                .formUrlEncode()
        val requestBuilder =
            RequestBuilder().apply {
                this.baseUrl = buildBaseUrl(getSakuraDestination())
                this.path = "/externalvideo/$contentPackageId?$query".appendIfNotEmpty(buildGeolocationQuery(encryptedUserLocation))
                headers = mapOf("Accept" to "application/json")
            }
        return httpRequestFactory
            .createHttpRequestPublisher(
                CapiExternalVideoResponse.serializer(),
                requestBuilder,
                DefaultHttpHeaderProvider(),
                json,
            )
            .also { it.execute() }
    }

    private fun nestedCollectionRequest(url: String, manager: CancellableManager): Publisher<CapiNestedCollectionResponse> {
        val requestBuilder =
            RequestBuilder().apply {
                // The full URL is given as the base URL with an empty path, so the caller's URL is
                // used exactly as passed.
                baseUrl = url
                path = ""
                headers = mapOf("Accept" to "application/json")
            }
        return httpRequestFactory
            .createHttpRequestPublisher(
                CapiNestedCollectionResponse.serializer(),
                requestBuilder,
                DefaultHttpHeaderProvider(),
                json,
            )
            .also { it.execute() }
    }

    /**
     * Only TSN and RDS have a Sakura destination; any other brand throws IllegalStateException, so
     * every Sakura call (manifest, content packages, external video, video platform host) fails
     * for other brands.
     */
    private fun getSakuraDestination(): String =
        when (brand) {
            Brands.TSN -> "sakurapoc"
            Brands.RDS -> "sakurapocrds"
            else -> throw IllegalStateException("Brand not mapped")
        }

    // Adds the "gl" parameter only when a location is given and geolocation consent was granted.
    private fun buildGeolocationQuery(encryptedUserLocation: String?, prefix: String = "&"): String {
        // The location is dropped unless geolocation consent is granted and the string is
        // non-empty; the result is then an empty string, so callers can append it unconditionally.
        // The prefix is "&" when a query already exists and "?" when the path has none.
        return encryptedUserLocation
            ?.takeIf { consentService.geolocationConsent.value && it.isNotEmpty() }
            ?.let {
                listOf("gl" to it)
                    .formUrlEncode()
                    .prependIfNotEmpty(prefix)
            }
            .orEmpty()
    }

    /**
     * Replaces the "{collectionId}", "{startTime}" and "{endTime}" placeholders in a templated URL
     * with the given values.
     */
    private fun replaceUrlPlaceholders(
        url: String,
        collectionId: String? = null,
        startTime: String? = null,
        endTime: String? = null,
    ): String =
        url
            .safeReplace("{collectionId}", collectionId)
            .safeReplace("{startTime}", startTime)
            .safeReplace("{endTime}", endTime)

    fun fetchManifest(contentId: Int, contentPackageId: Int, encryptedUserLocation: String? = null): Publisher<String> {
        return tokenRepository.requireUserToken { token ->
            manifestWithToken(contentId, contentPackageId, encryptedUserLocation, token)
        }.wrapApiException(
            API_IDENTIFIER,
            "Manifest",
        )
    }

    private fun manifestWithToken(contentId: Int, contentPackageId: Int, encryptedUserLocation: String?, token: Token.Value): Publisher<String> {
        val query =
            ParametersBuilder()
                .apply {
                    append("jwt", token.accessToken)
                    if (consentService.analyticsConsent.value) {
                        append("did", analyticsDeviceInfo.deviceId())
                    }
                    // "action=reference" is the only difference from the query built in
                    // buildManifestUrl.
                    append("action", "reference")
                }
                .build()
                .formUrlEncode()
        return RequestBuilder()
            .apply {
                this.baseUrl = buildBaseUrl(getSakuraDestination())
                this.path = "/bond/contents/$contentId/contentpackages/$contentPackageId/manifest.mpd?$query".appendIfNotEmpty(buildGeolocationQuery(encryptedUserLocation))
            }
            .let { requestBuilder ->
                val publisher = httpRequestFactory.createHttpRequestResponsePublisher(requestBuilder, DefaultHttpHeaderProvider())
                publisher.execute()
                // Only the response body text is passed on, so the caller receives the manifest as
                // a String.
                publisher.switchMap { response -> just(response.bodyString.orEmpty()) }
            }
    }
}
