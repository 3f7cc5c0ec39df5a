package ca.zenvazo.jasper.api.capi.repository.impl

import ca.zenvazo.jasper.api.JasperHttpRequestFactory
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliate
import ca.zenvazo.jasper.api.capi.models.CapiChannelAffiliateSchedule
import ca.zenvazo.jasper.api.capi.models.CapiContentItem
import ca.zenvazo.jasper.api.capi.models.CapiEpisode
import ca.zenvazo.jasper.api.capi.models.CapiEpisodesResponse
import ca.zenvazo.jasper.api.capi.models.CapiListResponseSerializer
import ca.zenvazo.jasper.api.capi.models.CapiSeason
import ca.zenvazo.jasper.api.capi.models.CapiSeasonListResponse
import ca.zenvazo.jasper.api.capi.models.JasperLanguage
import ca.zenvazo.jasper.api.capi.repository.CastCapiRepository
import ca.zenvazo.jasper.api.config.JasperCastConfigurationUseCase
import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.api.config.models.JasperBrandPlayerHttpBackoffPolicyConfiguration
import ca.zenvazo.jasper.api.config.models.getBaseUrlOrDefault
import ca.zenvazo.jasper.api.config.models.getCapiConfigurationOrLegacy
import ca.zenvazo.jasper.api.repository.BaseHttpRepository
import ca.zenvazo.jasper.utils.applyHttpRetryBackoff
import ca.zenvazo.jasper.utils.LinearBackoffPolicy
import com.dralanor.trikot.streams.reactive.backoff.BackoffPolicy

import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.ColdPublisher
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.promise.Promise

import kotlin.time.Duration.Companion.milliseconds

import org.reactivestreams.Publisher

class CastCapiRepositoryImpl(
    httpRequestFactory: JasperHttpRequestFactory,
    private val castConfigurationUseCase: JasperCastConfigurationUseCase
) : BaseHttpRepository(httpRequestFactory), CastCapiRepository {

    override val apiId = "CAST_CAPI_REPOSITORY"

    // A new shared publisher is built on every access
    private val capiBaseUrlPublisher: Publisher<String>
        get() = castConfigurationUseCase.configuration
            .map { it.apiConfiguration.getCapiConfigurationOrLegacy().getBaseUrlOrDefault() }
            .shared()

    /**
     * Not shared, so each subscriber maps the current configuration on its own.
     */
    private val backoffPolicyConfig = castConfigurationUseCase.configuration
        .map { it.getHttpBackoffPolicyOrDefault() }

    /**
     * Each flag is off unless the configuration sets it to true, so a missing value never turns on
     * retries.
     */
    private val initialPlaybackBackoffEnabled = backoffPolicyConfig.map { it.enabledForInitialPlayback ?: false }
    private val liveScheduleBackoffEnabled = backoffPolicyConfig.map { it.enabledForLiveSchedule ?: false }
    private val episodeSelectorBackoffEnabled = backoffPolicyConfig.map { it.enabledForEpisodeSelector ?: false }

    override fun getContentById(
        contentId: String,
        language: JasperLanguage,
        destination: String,
        encryptedLocation: String?,
        include: String?
    ): Publisher<CapiContentItem> {
        // Cold so that each subscription, including every retry made by applyHttpRetryBackoff,
        // rebuilds the URL and sends a fresh request instead of replaying one result.
        val contentByIdPublisher = ColdPublisher<CapiContentItem> { cancellableManager ->
            buildRequestPublisher(
                path = "/contents/$contentId",
                destination = destination,
                language = language.code,
                include = include,
                encryptedLocation = encryptedLocation
            ).onSuccessReturn {
                // The same cancellableManager that built the request is passed to execute, so
                // cancelling the cold subscription also cancels the in-flight HTTP call.
                Promise.from(execute(it, CapiContentItem.serializer(), cancellableManager))
            }
        }
        // Whether retries happen and how they are spaced both follow the configuration publisher,
        // so a changed configuration takes effect on later requests without rebuilding this
        // repository.
        val backoffPublisher = contentByIdPublisher.applyHttpRetryBackoff(
            enabled = initialPlaybackBackoffEnabled,
            backoffPolicy = backoffPolicyConfig.applyBackoffPolicy()
        )
        // The tag names the call in any wrapped API error, so each method uses its own tag.
        return backoffPublisher.wrapApiException("Cast_GetContentById")
    }

    override fun getEpisodeList(
        destination: String,
        mediaId: String,
        seasonId: String,
        language: JasperLanguage,
        include: String?
    ): Promise<List<CapiEpisode>> {
        val episodesPublisher = ColdPublisher<CapiEpisodesResponse> { cancellableManager ->
            buildRequestPublisher(
                path = "/medias/$mediaId/seasons/$seasonId/contents",
                destination = destination,
                language = language.code,
                include = include,
                cancellableManager = cancellableManager
            ).onSuccessReturn {
                Promise.from(execute(it, CapiEpisodesResponse.serializer(), cancellableManager))
            }
        }
        // Seasons and episodes both use the episode-selector flag, so one setting turns retries on
        // or off for both calls.
        val backoffPublisher = episodesPublisher.applyHttpRetryBackoff(
            enabled = episodeSelectorBackoffEnabled,
            backoffPolicy = backoffPolicyConfig.applyBackoffPolicy()
        )
        // Only the items list is passed on; the rest of the response is dropped.
        return Promise.from(
            backoffPublisher.wrapApiException("Cast_GetEpisodeList")
                .map { it.items }
        )
    }

    override fun getSeasonList(
        destination: String,
        mediaId: String,
        language: JasperLanguage,
        include: String?
    ): Promise<List<CapiSeason>> {
        val seasonsPublisher = ColdPublisher<CapiSeasonListResponse> { cancellableManager ->
            buildRequestPublisher(
                path = "/medias/$mediaId/seasons",
                destination = destination,
                language = language.code,
                include = include,
                cancellableManager = cancellableManager
            ).onSuccessReturn {
                Promise.from(execute(it, CapiSeasonListResponse.serializer(), cancellableManager))
            }
        }
        val backoffPublisher = seasonsPublisher.applyHttpRetryBackoff(
            enabled = episodeSelectorBackoffEnabled,
            backoffPolicy = backoffPolicyConfig.applyBackoffPolicy()
        )
        return Promise.from(
            backoffPublisher.wrapApiException("Cast_GetSeasonList")
                .map { it.items }
        )
    }

    override fun getChannelAffiliates(
        channelCode: String,
        destination: String,
        include: String?
    ): Promise<List<CapiChannelAffiliate>> {
        val affiliatesPublisher = ColdPublisher<List<CapiChannelAffiliate>> { cancellableManager ->
            buildRequestPublisher(
                path = "/channelAffiliates",
                destination = destination,
                language = null,
                include = include,
                encryptedLocation = null,
                extraParameters = mapOf("channel" to channelCode),
                cancellableManager = cancellableManager
            ).onSuccessReturn {
                Promise.from(execute(it, CapiListResponseSerializer(CapiChannelAffiliate.serializer()), cancellableManager))
            }
        }
        // Channel affiliates and their schedules share the live-schedule flag.
        val backoffPublisher = affiliatesPublisher.applyHttpRetryBackoff(
            enabled = liveScheduleBackoffEnabled,
            backoffPolicy = backoffPolicyConfig.applyBackoffPolicy()
        )
        return Promise.from(backoffPublisher.wrapApiException("Cast_GetChannelAffiliates"))
    }

    override fun getSchedulesForChannelAffiliate(
        channelCode: String,
        destination: String,
        startTime: String,
        endTime: String,
        include: String?
    ): Promise<List<CapiChannelAffiliateSchedule>> {
        val schedulesPublisher = ColdPublisher<List<CapiChannelAffiliateSchedule>> { cancellableManager ->
            buildRequestPublisher(
                path = "/channelAffiliates/$channelCode/schedules",
                destination = destination,
                language = null,
                include = include,
                encryptedLocation = null,
                extraParameters = mapOf("startTime" to startTime, "endTime" to endTime),
                cancellableManager = cancellableManager
            ).onSuccessReturn {
                Promise.from(execute(it, CapiListResponseSerializer(CapiChannelAffiliateSchedule.serializer()), cancellableManager))
            }
        }
        val backoffPublisher = schedulesPublisher.applyHttpRetryBackoff(
            enabled = liveScheduleBackoffEnabled,
            backoffPolicy = backoffPolicyConfig.applyBackoffPolicy()
        )
        return Promise.from(backoffPublisher.wrapApiException("Cast_GetSchedulesForChannelAffiliate"))
    }

    private fun Publisher<JasperBrandPlayerHttpBackoffPolicyConfiguration>.applyBackoffPolicy() =
        map { it.toLinearBackoffPolicy() }

    /**
     * When cancellableManager is null, as in getContentById, reading the base URL is not tied to
     * the subscription's cancellation.
     */
    private fun buildRequestPublisher(
        path: String,
        destination: String,
        language: String? = null,
        include: String? = null,
        encryptedLocation: String? = null,
        extraParameters: Map<String, String> = emptyMap(),
        cancellableManager: CancellableManager? = null
    ) = resolvePlatformUrl(destination, cancellableManager).onSuccessReturn {
        buildRequestBuilder(path, language, include, encryptedLocation, extraParameters, it)
    }

    private fun resolvePlatformUrl(destination: String, cancellableManager: CancellableManager?) =
        Promise.from(capiBaseUrlPublisher, cancellableManager).onSuccessReturn {
            buildPlatformUrl(destination, it)
        }

    companion object {
        /**
         * With no player configuration or no backoff policy in it, the DEFAULT policy is used.
         */
        private fun JasperBrandConfiguration.getHttpBackoffPolicyOrDefault() =
            this.playerConfiguration?.httpBackoffPolicy ?: JasperBrandPlayerHttpBackoffPolicyConfiguration.DEFAULT

        /**
         * Any unset field falls back to a fixed default: no initial delay, 1000 ms between
         * retries, capped at 5000 ms, and at most 3 retries.
         */
        private fun JasperBrandPlayerHttpBackoffPolicyConfiguration.toLinearBackoffPolicy(): BackoffPolicy = LinearBackoffPolicy(
            initialInterval = (initialIntervalInMilliseconds ?: 0).milliseconds,
            maximumInterval = (maximumIntervalInMilliseconds ?: 5000).milliseconds,
            retryInterval = (retryIntervalInMilliseconds ?: 1000).milliseconds,
            maximumNumberOfRetries = (maximumNumberOfRetries ?: 3).toInt()
        )

        private fun buildRequestBuilder(
            path: String,
            language: String?,
            include: String?,
            encryptedLocation: String?,
            extraParameters: Map<String, String>,
            baseUrl: String
        ) = Promise.resolve(RequestBuilder().apply {
            this.baseUrl = baseUrl
            this.path = path
            headers = mapOf(
                "Content-Type" to "application/json"
            )
            // Optional query parameters are only sent when present
            val allParameters = listOfNotNull(
                language?.let { "\$lang" to it },
                include?.let { "\$include" to it },
                encryptedLocation?.let { "gl" to it }
            ).toMap() + extraParameters
            parameters = allParameters
        })

        private fun buildPlatformUrl(destination: String, capiBase: String) =
            Promise.resolve("$capiBase/destinations/$destination/platforms/chromecast")
    }
}
