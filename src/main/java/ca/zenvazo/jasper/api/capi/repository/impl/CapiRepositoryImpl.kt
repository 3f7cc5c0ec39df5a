package ca.zenvazo.jasper.api.capi.repository.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.JasperRequestContext
import ca.zenvazo.jasper.api.capi.helper.getJasperCapiBaseUrl
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.models.CapiCollection
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.CapiContentPackage
import ca.zenvazo.jasper.api.capi.models.CapiEpisode
import ca.zenvazo.jasper.api.capi.models.CapiEpisodesResponse
import ca.zenvazo.jasper.api.capi.models.CapiListResponseSerializer
import ca.zenvazo.jasper.api.capi.models.CapiManifestResponse
import ca.zenvazo.jasper.api.capi.models.CapiSeason
import ca.zenvazo.jasper.api.capi.models.CapiSeasonListResponse
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.models.blackout.CapiBlackout
import ca.zenvazo.jasper.api.capi.models.playback.JasperNextContentResponse
import ca.zenvazo.jasper.api.capi.repository.CapiRepository
import ca.zenvazo.jasper.api.capi.repository.DemoRepository
import ca.zenvazo.jasper.api.config.models.getBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getExcludedDevicesOrDefault
import ca.zenvazo.jasper.api.config.models.getMultiLanguageEnabledOrDefault
import ca.zenvazo.jasper.api.config.models.getShouldUsePlaybackEndpoint
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerUHDConfiguration
import ca.zenvazo.jasper.api.config.models.JasperCapiBrandApiConfiguration
import ca.zenvazo.jasper.api.repository.BaseHttpRepository
import ca.zenvazo.jasper.player.JasperManifestQueryParametersBuilder
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.usecase.request.BlackoutRequest
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.HttpStatusCode
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise
import io.ktor.http.HttpHeaders
import kotlinx.serialization.json.Json
import org.reactivestreams.Publisher

/**
 * Every request built through buildRequest, and the manifest check, send this JSON content type.
 */
private const val CONTENT_TYPE = "Content-Type"
private const val CONTENT_TYPE_APPLICATION_JSON = "application/json"

@Suppress("LongParameterList")
internal class CapiRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val platformInformation: JasperPlatformInformation,
    private val deviceId: String?,
    private val capiConfiguration: JasperCapiBrandApiConfiguration,
    private val isDescribedVideoEnabled: Boolean,
    private val useSegmentedTextTracks: Boolean,
    private val uhdConfiguration: JasperBrandPlayerUHDConfiguration,
    private val brandPlayerHttpBackoffPolicyConfiguration: JasperBrandPlayerHttpBackoffPolicyConfiguration?
) : BaseHttpRepository(httpRequestFactory), CapiRepository, DemoRepository {

    /**
     * Content list lookups are delegated to this repository, which shares the same request factory
     * and configuration.
     */
    private val demoRepository: CapiDemoRepositoryImpl = CapiDemoRepositoryImpl(
        httpRequestFactory = httpRequestFactory,
        platformInformation = platformInformation,
        capiConfiguration = capiConfiguration
    )

    override val apiId: String = "CAPI"
    /**
     * The "playback" or "bond" segment is fixed when the repository is built. A configuration
     * change needs a new instance for paths, while methods that re-read the configuration see the
     * change right away.
     */
    private val endpointSegment: String = if (capiConfiguration.getShouldUsePlaybackEndpoint()) "playback" else "bond"
    private val playbackEndpointEnabled: Boolean = capiConfiguration.getShouldUsePlaybackEndpoint()
    /**
     * A missing backoff configuration turns off retries for every request group. Each flag only
     * enables retries for its own group of calls.
     */
    private val enabledForInitialPlayback = brandPlayerHttpBackoffPolicyConfiguration?.enabledForInitialPlayback == true
    private val enabledForUpNext = brandPlayerHttpBackoffPolicyConfiguration?.enabledForUpNext == true
    private val enabledForRelatedContent = brandPlayerHttpBackoffPolicyConfiguration?.enabledForRelatedContent == true
    private val enabledForLiveSchedule = brandPlayerHttpBackoffPolicyConfiguration?.enabledForLiveSchedule == true
    private val enabledForEpisodeSelector = brandPlayerHttpBackoffPolicyConfiguration?.enabledForEpisodeSelector == true

    private fun buildManifestQueryParameters(
        scottyFilter: JasperScottyFilter,
        desiredSupportedHDRFormat: JasperSupportedHDRFormat,
        accessToken: String?,
        encryptedLocation: String?
    ): Map<String, String> {
        // The playback endpoint takes UHD, described video, text track and language options. The
        // bond endpoint takes only platform, filter, HDR, location, token and device id.
        return when {
            capiConfiguration.getShouldUsePlaybackEndpoint() -> {
                JasperManifestQueryParametersBuilder.buildPlaybackEndpointQueryParameters(
                    scottyFilter = scottyFilter,
                    shouldUseHeadersForAuthorization = playbackEndpointEnabled,
                    platform = platformInformation.platform,
                    isDescribedVideoEnabled = isDescribedVideoEnabled,
                    useSegmentedTextTracks = useSegmentedTextTracks,
                    supportedHDRFormat = desiredSupportedHDRFormat,
                    isUHDEnabled = uhdConfiguration.getEnabledOrDefault() && !platformInformation.shouldPreventUHDStream,
                    uhdExcludedDevices = uhdConfiguration.getExcludedDevicesOrDefault(),
                    deviceModel = platformInformation.model,
                    accessToken = accessToken,
                    encryptedLocation = encryptedLocation,
                    deviceId = deviceId,
                    multiLanguageEnabled = capiConfiguration.getMultiLanguageEnabledOrDefault()
                )
            }

            else -> {
                JasperManifestQueryParametersBuilder.buildBondEndpointQueryParameters(
                    platform = platformInformation.platform,
                    scottyFilter = scottyFilter,
                    supportedHDRFormat = desiredSupportedHDRFormat,
                    encryptedLocation = encryptedLocation,
                    accessToken = accessToken,
                    deviceId = deviceId
                )
            }
        }
    }

    /**
     * Returns the manifest URL without sending any request, so no retry or error wrapping applies
     * here.
     */
    override fun getBaseManifestUrl(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        accessToken: String?,
        manifestExtension: String,
        scottyFilter: JasperScottyFilter,
        supportedHDRFormat: JasperSupportedHDRFormat,
        extraParams: List<Pair<String, String>>,
        forOfflineDownload: Boolean
    ): Publisher<String> {
        val url = buildManifestPath(
            contentId = contentId,
            contentPackageId = contentPackageId,
            manifestExtension = manifestExtension,
            forOfflineDownload = forOfflineDownload
        )
        val queryParams = buildManifestQueryParameters(
            scottyFilter = scottyFilter,
            desiredSupportedHDRFormat = supportedHDRFormat,
            accessToken = accessToken,
            encryptedLocation = encryptedLocation
        )
        // Later maps win in this sum, so the built manifest query parameters override a caller's
        // "ssl" or matching extraParams. "ssl" itself overrides an "ssl" entry in extraParams.
        return buildRequest(
            destination = destination,
            path = url,
            accessToken = accessToken,
            extraParams = extraParams.toMap() + mapOf("ssl" to "true") + queryParams
        ).buildUrl()
            .just()
    }

    override fun getChannelAffiliates(
        channelCode: String,
        destination: String,
        include: String?
    ): Publisher<List<CapiChannelAffiliate>> {
        return ColdPublisher<List<CapiChannelAffiliate>> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/channelAffiliates",
                    destination = destination,
                    include = include,
                    extraParams = mapOf("channel" to channelCode)
                ),
                deserializer = CapiListResponseSerializer(CapiChannelAffiliate.serializer()),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext(
                    "getChannelAffiliates",
                    channelCode,
                    destination,
                    include
                )
            )
        }.applyHttpRetryBackoff(enabledForLiveSchedule, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("getChannelAffiliates")
    }

    override fun getCollectionContents(
        collectionId: String,
        language: JasperLanguage,
        destination: String,
        include: String?,
        extraParams: List<Pair<String, String>>
    ): Promise<List<CapiContentItem>> {
        val publisher = ColdPublisher<List<CapiContentItem>> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/collections/$collectionId/contents",
                    destination = destination,
                    language = language.code,
                    include = include,
                    extraParams = extraParams.toMap()
                ),
                deserializer = CapiListResponseSerializer(CapiContentItem.serializer()),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext(
                    "getCollectionContents",
                    collectionId,
                    language,
                    destination,
                    include,
                    extraParams
                )
            )
        }.applyHttpRetryBackoff(enabledForRelatedContent, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("GetCollectionContents")
        // Wrapping in a promise keeps the cold publisher from running until the promise is
        // subscribed.
        return Promise.from(publisher)
    }

    override fun getContentById(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        encryptedLocation: String?,
        include: String?
    ): Publisher<CapiContentItem> {
        return ColdPublisher<CapiContentItem> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/contents/$contentId",
                    destination = destination,
                    language = language.code,
                    include = include,
                    encryptedLocation = encryptedLocation
                ),
                deserializer = CapiContentItem.serializer(),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext(
                    "getContentById",
                    contentId,
                    language,
                    destination,
                    encryptedLocation,
                    include
                )
            )
        }.applyHttpRetryBackoff(enabledForInitialPlayback, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("GetContentById")
    }

    override fun getContentList(
        include: String?,
        language: JasperLanguage,
        destination: String,
        searchValue: String?,
        idList: String?,
        extraParams: Map<String, String>,
        liveStreamOnly: Boolean
    ): Publisher<List<CapiContentItem>> = demoRepository.getContentList(
        include = include,
        language = language,
        destination = destination,
        searchValue = searchValue,
        idList = idList,
        extraParams = extraParams,
        liveStreamOnly = liveStreamOnly
    )

    override fun getContentPackageForLanguage(
        contentId: String,
        destination: String,
        playbackLanguage: JasperLanguage
    ): Publisher<List<CapiContentPackage>> {
        return ColdPublisher<List<CapiContentPackage>> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/contents/$contentId/contentPackages",
                    destination = destination,
                    language = playbackLanguage.code
                ),
                deserializer = CapiListResponseSerializer(CapiContentPackage.serializer()),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext(
                    "getContentPackageForLanguage",
                    contentId,
                    destination,
                    playbackLanguage
                )
            )
        }
            .applyHttpRetryBackoff(enabledForInitialPlayback, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("getContentPackageForLanguage")
    }

    override fun getContentPackagesById(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        include: String?
    ): Publisher<CapiContentPackage> {
        return ColdPublisher<CapiContentPackage> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/contents/$contentId/contentPackages/$contentPackageId",
                    destination = destination,
                    include = include,
                    encryptedLocation = encryptedLocation
                ),
                deserializer = CapiContentPackage.serializer(),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext(
                    "getContentPackagesById",
                    contentId,
                    contentPackageId,
                    destination,
                    encryptedLocation,
                    include
                )
            )
        }
            .applyHttpRetryBackoff(enabledForInitialPlayback, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("GetContentPackageById")
    }

    override fun getEpisodeList(
        destination: String,
        mediaId: String,
        seasonId: String,
        language: JasperLanguage,
        include: String?
    ): Publisher<List<CapiEpisode>> {
        return ColdPublisher<CapiEpisodesResponse> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/medias/$mediaId/seasons/$seasonId/contents",
                    destination = destination,
                    language = language.code,
                    include = include
                ),
                deserializer = CapiEpisodesResponse.serializer(),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext("getEpisodeList", destination, mediaId, seasonId, language, include)
            )
        }.applyHttpRetryBackoff(enabledForEpisodeSelector, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("GetEpisodeList")
            .map { episodeResponse -> episodeResponse.items }
    }

    override fun getManifestUrl(
        contentId: String,
        contentPackageId: String,
        destination: String,
        encryptedLocation: String?,
        accessToken: String?,
        manifestExtension: String,
        scottyFilter: JasperScottyFilter,
        supportedHDRFormat: JasperSupportedHDRFormat,
        extraParams: List<Pair<String, String>>,
        forOfflineDownload: Boolean
    ): Publisher<String> {
        val url = buildManifestPath(
            contentId = contentId,
            contentPackageId = contentPackageId,
            manifestExtension = manifestExtension,
            forOfflineDownload = forOfflineDownload
        )

        // This context is built once and shared by every retry of the request below.
        val requestContext = JasperRequestContext(
            "getManifestUrl",
            contentId,
            contentPackageId,
            destination,
            encryptedLocation,
            accessToken,
            manifestExtension,
            scottyFilter,
            extraParams,
            forOfflineDownload
        )

        // WebVTT manifests are returned as a plain URL with the device id and no extra query
        // parameters. Every other extension is fetched with "action=reference" and the response
        // body is returned as the URL.
        return when (manifestExtension) {
            JasperManifestType.WEB_VTT.extension -> {
                buildRequest(
                    destination = destination,
                    path = url,
                    accessToken = accessToken,
                    deviceId = deviceId,
                    extraParams = extraParams.toMap()
                ).buildUrl()
                    .just()
            }

            else -> {
                // The query parameters are built inside the cold publisher, so every subscription
                // and every retry rebuilds them from the current configuration.
                ColdPublisher<String> { cancellableManager ->
                    val queryParams = buildManifestQueryParameters(
                        scottyFilter = scottyFilter,
                        desiredSupportedHDRFormat = supportedHDRFormat,
                        accessToken = accessToken,
                        encryptedLocation = encryptedLocation
                    )
                    execute(
                        request = buildRequest(
                            path = url,
                            destination = destination,
                            accessToken = accessToken,
                            extraParams = extraParams.toMap() + mapOf("action" to "reference", "ssl" to "true") + queryParams
                        ),
                        cancellableManager = cancellableManager,
                        requestContext = requestContext
                    )
                }
                    .applyHttpRetryBackoff(enabledForInitialPlayback, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
                    .wrapApiException("GetManifestUrl")
            }
        }
    }

    override fun getManifestWebVTT(manifestWebVTTUrl: String, accessToken: String?): Promise<String> {
        return Promise.from(
            ColdPublisher<String> { cancellableManager ->
                Promise.from(
                    execute(
                        request = RequestBuilder().apply {
                            // The URL is used as given, without the configured base URL or the
                            // standard JSON content-type header.
                            baseUrl = manifestWebVTTUrl
                            // Only the playback endpoint gets a bearer header here. A
                            // bond-endpoint WebVTT URL is expected to already carry its token in
                            // the query string built by getManifestUrl.
                            if (playbackEndpointEnabled && accessToken?.isNotBlank() == true) {
                                headers = headers + (HttpHeaders.Authorization to "Bearer $accessToken")
                            }
                        },
                        cancellableManager = cancellableManager
                    )
                )
            }
        )
    }

    override fun getRelatedCollections(
        mediaId: String,
        language: JasperLanguage,
        destination: String,
        include: String?
    ): Promise<List<CapiCollection>> {
        val publisher = ColdPublisher<List<CapiCollection>> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/medias/$mediaId/relatedCollections",
                    destination = destination,
                    language = language.code,
                    include = include,
                    extraParams = mapOf(
                        "ItemsType" to "content"
                    )
                ),
                deserializer = CapiListResponseSerializer(CapiCollection.serializer()),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext("getRelatedCollections", mediaId, language, destination, include)
            )
        }.applyHttpRetryBackoff(enabledForRelatedContent, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("GetRelatedCollections")
        return Promise.from(publisher)
    }

    override fun getRelatedContents(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        include: String?,
        extraParams: List<Pair<String, String>>
    ): Promise<List<CapiContentItem>> {
        val publisher = ColdPublisher<List<CapiContentItem>> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/contents/$contentId/relatedContents",
                    destination = destination,
                    language = language.code,
                    include = include,
                    extraParams = extraParams.toMap()
                ),
                deserializer = CapiListResponseSerializer(CapiContentItem.serializer()),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext(
                    "getRelatedContents",
                    contentId,
                    language,
                    destination,
                    include,
                    extraParams
                )
            )
        }.applyHttpRetryBackoff(enabledForRelatedContent, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("GetRelatedContents")
        return Promise.from(publisher)
    }

    override fun getSchedulesForChannelAffiliate(
        channelCode: String,
        destination: String,
        startTime: String,
        endTime: String,
        include: String?
    ): Publisher<List<CapiChannelAffiliateSchedule>> {
        return ColdPublisher<List<CapiChannelAffiliateSchedule>> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/channelAffiliates/$channelCode/schedules",
                    destination = destination,
                    include = include,
                    extraParams = mapOf(
                        "startTime" to startTime,
                        "endTime" to endTime
                    )
                ),
                deserializer = CapiListResponseSerializer(CapiChannelAffiliateSchedule.serializer()),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext(
                    "getSchedulesForChannelAffiliate",
                    channelCode,
                    destination,
                    startTime,
                    endTime,
                    include
                )
            )
        }.applyHttpRetryBackoff(enabledForLiveSchedule, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("getSchedulesForChannelAffiliate")
    }

    override fun getSeasonList(
        destination: String,
        mediaId: String,
        language: JasperLanguage,
        include: String?
    ): Publisher<List<CapiSeason>> {
        return ColdPublisher<CapiSeasonListResponse> { cancellableManager ->
            execute(
                request = buildRequest(
                    path = "/medias/$mediaId/seasons",
                    destination = destination,
                    language = language.code,
                    include = include
                ),
                deserializer = CapiSeasonListResponse.serializer(),
                cancellableManager = cancellableManager,
                requestContext = JasperRequestContext("getSeasonList", destination, mediaId, language, include)
            )
        }.applyHttpRetryBackoff(enabledForEpisodeSelector, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
            .wrapApiException("GetSeasonList")
            .map { seasonResponse -> seasonResponse.items }
    }

    override fun getUpNextProposal(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        include: String?,
        subscriptions: List<String>?
    ): Promise<JasperNextContentResponse> {
        // The subscriptions are left out of this context, so two calls that differ only in
        // subscriptions share the same context.
        val requestContext = JasperRequestContext(
            "getUpNextProposal",
            contentId,
            language,
            destination,
            include
        )

        return when {
            capiConfiguration.getShouldUsePlaybackEndpoint() -> {
                // Sorting makes the same subscription set always produce the same value; for
                // example ["b","a"] becomes "a,b". Null subscriptions omit the parameter. An empty
                // list still sends it with an empty value.
                val extraParams = buildList<Pair<String, String>> {
                    subscriptions?.let { subs ->
                        add("sortedSubs" to subs.sorted().joinToString(","))
                    }
                }
                // The playback path does not send the include argument. It decodes the
                // next-content response directly.
                val publisher = ColdPublisher<JasperNextContentResponse> { cancellableManager ->
                    execute(
                        request = buildRequest(
                            path = "/playback/contents/$contentId/nextContent",
                            destination = destination,
                            language = language.code,
                            extraParams = extraParams.toMap()
                        ),
                        deserializer = JasperNextContentResponse.serializer(),
                        cancellableManager = cancellableManager,
                        requestContext = requestContext
                    )
                }
                    .applyHttpRetryBackoff(enabledForUpNext, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
                    .wrapApiException("GetUpNextProposalPlayback")
                Promise.from(publisher)
            }

            else -> {
                // The bond path decodes a full content item and keeps only its id, with the
                // requested destination as the response destination.
                val publisher = ColdPublisher<JasperNextContentResponse> { cancellableManager ->
                    execute(
                        request = buildRequest(
                            path = "/contents/$contentId/nextContent",
                            destination = destination,
                            language = language.code,
                            include = include
                        ),
                        deserializer = CapiContentItem.serializer(),
                        cancellableManager = cancellableManager,
                        requestContext = requestContext
                    )
                        .map { content -> JasperNextContentResponse(id = content.id, destination = destination) }
                }
                    .applyHttpRetryBackoff(enabledForUpNext, getBackoffPolicy(brandPlayerHttpBackoffPolicyConfiguration))
                    .wrapApiException("GetUpNextProposalBond")
                Promise.from(publisher)
            }
        }
    }

    override fun heartbeat(
        contentId: String,
        contentPackageId: String,
        destination: String,
        accessToken: String
    ): Promise<String> {
        // Without a device id no heartbeat is sent, and the promise resolves to an empty string
        // instead of failing.
        return when (deviceId) {
            null -> {
                Promise.Companion.resolve("")
            }

            else -> {
                val publisher = ColdPublisher<String> { cancellableManager ->
                    execute(
                        request = buildRequest(
                            destination = destination,
                            path = when {
                                // Example for the playback endpoint with content "42":
                                // "/playback/contents/42/hb". The bond form also carries the
                                // package: "/bond/contents/42/contentPackages/7/hb".
                                capiConfiguration.getShouldUsePlaybackEndpoint() -> "/$endpointSegment/contents/$contentId/hb"
                                else -> "/$endpointSegment/contents/$contentId/contentPackages/$contentPackageId/hb"
                            },
                            accessToken = accessToken,
                            deviceId = deviceId
                        ).apply {
                            // The heartbeat is a POST. Unlike the fetches above it has no retry
                            // backoff, so a failed beat is reported once and not repeated.
                            method = HttpMethod.POST
                        },
                        cancellableManager = cancellableManager
                    )
                }
                    .wrapApiException("heartbeat")
                Promise.from(publisher)
            }
        }
    }

    /**
     * The blackout check reads the content package with past blackouts included. It has no retry
     * backoff, so one failure rejects the promise.
     */
    override fun verifyBlackout(
        blackoutRequest: BlackoutRequest
    ): Promise<CapiBlackout> = Promise.from(
        ColdPublisher<CapiBlackout> { cancellableManager ->
            Promise.from(
                execute(
                    request = buildRequest(
                        destination = blackoutRequest.destination,
                        path = "/contents/${blackoutRequest.contentId}/contentPackages/${blackoutRequest.contentPackageId}",
                        include = "[blackouts.past]",
                        encryptedLocation = blackoutRequest.encryptedLocation
                    ),
                    deserializer = CapiBlackout.serializer(),
                    cancellableManager = cancellableManager,
                    requestContext = JasperRequestContext("verifyBlackout", blackoutRequest)
                )
            )
        }
    )

    override fun verifyManifest(
        manifestUrl: String,
        accessToken: String?
    ): Promise<CapiManifestResponse> {
        return Promise.from(
            ColdPublisher<CapiManifestResponse> { cancellableManager ->
                Promise.from(
                    execute(
                        request = RequestBuilder().apply {
                            baseUrl = manifestUrl
                            // Assigned before the authorization header, because this assignment
                            // replaces the whole header map.
                            headers = mapOf(
                                CONTENT_TYPE to CONTENT_TYPE_APPLICATION_JSON
                            )
                            if (playbackEndpointEnabled && accessToken?.isNotBlank() == true) {
                                headers = headers + (HttpHeaders.Authorization to "Bearer $accessToken")
                            }
                        },
                        cancellableManager = cancellableManager
                    )
                )
                    .onSuccessReturn { response ->
                        return@onSuccessReturn try {
                            // A body that decodes is returned as is, with whatever status it
                            // reports.
                            Promise.resolve(Json.decodeFromString(CapiManifestResponse.serializer(), response))
                        } catch (exception: Exception) {
                            // A body that cannot be decoded still counts as a successful manifest check
                            Promise.resolve(
                                CapiManifestResponse(
                                    code = HttpStatusCode.SUCCESS.statusCode.toString()
                                )
                            )
                        }
                    }
            }
        )
    }

    /**
     * Builds every request sent to the content API. Blank token strings still reach the bond "jwt"
     * parameter.
     */
    private fun buildRequest(
        path: String,
        destination: String,
        language: String? = null,
        include: String? = null,
        encryptedLocation: String? = null,
        accessToken: String? = null,
        deviceId: String? = null,
        extraParams: Map<String, String> = emptyMap()
    ): RequestBuilder {
        return RequestBuilder().apply {
            // The host is resolved per call from the configured base URL, the platform and the
            // destination, so requests for different destinations can reach different hosts.
            baseUrl = getJasperCapiBaseUrl(
                capiConfiguration.getBaseUrlOrDefault(),
                platformInformation = platformInformation,
                destination = destination
            )
            this.path = path
            // This assignment replaces the builder's headers, so any headers must be added after
            // it.
            headers = mapOf(
                CONTENT_TYPE to CONTENT_TYPE_APPLICATION_JSON
            )
            // The playback endpoint takes the token as a bearer header, the bond endpoint as a query parameter
            if (playbackEndpointEnabled && accessToken?.isNotBlank() == true) {
                headers = headers + (HttpHeaders.Authorization to "Bearer $accessToken")
            }
            // Later entries win in this map sum, so a key in extraParams replaces a standard one
            // such as "$lang" or "did". Null arguments are dropped rather than sent empty. On the
            // bond endpoint the token goes out as "jwt" whenever it is non-null; the header rule
            // above only applies to the playback endpoint.
            parameters = listOfNotNull(
                language?.let { "\$lang" to it },
                include?.let { "\$include" to it },
                encryptedLocation?.let { "gl" to it },
                if (playbackEndpointEnabled) null else accessToken?.let { "jwt" to it },
                deviceId?.let { "did" to it }
            ).toMap() + extraParams
        }
    }

    /**
     * Examples with content "42", package "7" and extension "mpd": online
     * "/playback/contents/42/contentPackages/7/manifest.mpd". Offline on the playback endpoint it
     * is ".../contentPackages/7/offline/manifest.mpd". Offline on bond it is
     * "/offline/contents/42/contentPackages/7/manifest.mpd".
     */
    private fun buildManifestPath(
        contentId: String,
        contentPackageId: String,
        manifestExtension: String,
        forOfflineDownload: Boolean
    ): String {
        return when {
            // Bond offline manifests live under their own "/offline" root rather than under the
            // endpoint segment.
            forOfflineDownload -> {
                when {
                    capiConfiguration.getShouldUsePlaybackEndpoint() -> {
                        "/$endpointSegment/contents/$contentId/contentPackages/$contentPackageId/offline/manifest.$manifestExtension"
                    }

                    else -> {
                        "/offline/contents/$contentId/contentPackages/$contentPackageId/manifest.$manifestExtension"
                    }
                }
            }

            else -> {
                "/$endpointSegment/contents/$contentId/contentPackages/$contentPackageId/manifest.$manifestExtension"
            }
        }
    }
}
