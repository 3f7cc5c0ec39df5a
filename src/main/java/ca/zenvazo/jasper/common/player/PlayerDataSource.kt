package ca.zenvazo.jasper.common.player

import android.content.Context
import android.net.Uri
import android.os.Build

import androidx.annotation.OptIn
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.drm.DrmSessionManager
import androidx.media3.exoplayer.drm.ExoMediaDrm
import androidx.media3.exoplayer.drm.FrameworkMediaDrm
import androidx.media3.exoplayer.drm.UnsupportedDrmException
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

import ca.zenvazo.jasper.player.models.JasperStreamingControlConfiguration

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import io.ktor.http.HttpHeaders

/**
 * Instrumented lets the monitoring agent rewrite the logging calls below into LogInstrumentation.
 */
@OptIn(UnstableApi::class)
@Instrumented
internal class PlayerDataSource(
    context: Context,
    private val streamingControlConfiguration: JasperStreamingControlConfiguration?,
) {
    private companion object {
        private val userAgent =
            "(Linux;Android ${Build.VERSION.RELEASE})ExoPlayerLib/1.3.1.0011"
    }

    /**
     * Exposed so the player can share it; it is also set as the transfer listener, so every HTTP
     * load feeds bandwidth estimates.
     */
    val bandwidthMeter: DefaultBandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
    /**
     * Kept as a single factory so later Authorization headers set on it reach all media sources
     * created afterwards.
     */
    private var httpDataSourceFactory = buildHttpDataSourceFactory()
    private val loadErrorHandlingPolicy =
        object : DefaultLoadErrorHandlingPolicy() {
            // Remote retry overrides apply only when the error strategy is enabled; otherwise the
            // library defaults are used.
            private val androidErrorStrategy =
                if (streamingControlConfiguration?.errorStrategyConfiguration?.enabled == true) {
                    streamingControlConfiguration?.errorStrategyConfiguration?.android
                } else {
                    null
                }

            override fun getMinimumLoadableRetryCount(dataType: Int): Int {
                return androidErrorStrategy?.minimumNumberOfRetries
                    ?: super.getMinimumLoadableRetryCount(dataType)
            }

            // The configured value acts as a ceiling on the default backoff, not a fixed delay: a
            // default of 3000 ms with a configured 1000 gives 1000.
            override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
                return androidErrorStrategy?.minimumDelayBetweenRetriesInMilliseconds?.let {
                    super.getRetryDelayMsFor(loadErrorInfo).coerceAtMost(it.toInt().toLong())
                } ?: super.getRetryDelayMsFor(loadErrorInfo)
            }

            fun getErrorStrategyConfiguration() = androidErrorStrategy
        }

    /**
     * Each timeout falls back to the library default on its own, so a partial configuration still
     * gets sane values.
     */
    private fun applyTimeouts(dataSourceFactory: DefaultHttpDataSource.Factory): DefaultHttpDataSource.Factory {
        if (streamingControlConfiguration?.errorStrategyConfiguration?.enabled == true) {
            val configuration = streamingControlConfiguration?.errorStrategyConfiguration?.android
            return dataSourceFactory
                .setConnectTimeoutMs(
                    configuration?.connectionTimeoutInMilliseconds
                        ?: DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS,
                )
                .setReadTimeoutMs(
                    configuration?.readTimeoutInMilliseconds
                        ?: DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS,
                )
        }
        return dataSourceFactory
    }

    fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return applyTimeouts(DefaultHttpDataSource.Factory())
            .setUserAgent(userAgent)
            .setTransferListener(bandwidthMeter)
    }

    @OptIn(UnstableApi::class)
    fun createAdsMediaSource(
        contentMediaSource: MediaSource,
        adMediaSourceFactory: MediaSource.Factory,
        adTag: String,
        adsLoader: AdsLoader,
        adViewProvider: AdViewProvider,
        contentId: String,
    ): AdsMediaSource {
        return AdsMediaSource(
            contentMediaSource,
            DataSpec(Uri.parse(adTag)),
            contentId,
            adMediaSourceFactory,
            adsLoader,
            adViewProvider,
        )
    }

    /**
     * Any failure to build or configure the DRM instance is logged and replaced by the default
     * provider, so playback still starts without the override.
     */
    @OptIn(UnstableApi::class)
    fun createMediaDrmProvider(drmLevel: JasperDrmLevel?): ExoMediaDrm.Provider {
        val mediaDrm: FrameworkMediaDrm? =
            try {
                drmLevel
                    ?.securityLevel
                    ?.let { securityLevel ->
                        FrameworkMediaDrm.newInstance(C.WIDEVINE_UUID).apply {
                            // Must be set before any session opens; an unsupported level throws
                            // IllegalArgumentException, which is caught below.
                            setPropertyString("securityLevel", securityLevel)
                        }
                    }
            } catch (e: IllegalArgumentException) {
                LogInstrumentation.e(PlayerDataSource::class.java.simpleName, "Failed to set DRM security level.", e)
                null
            } catch (e: UnsupportedDrmException) {
                LogInstrumentation.e(PlayerDataSource::class.java.simpleName, "Failed to create DRM instance.", e)
                null
            }

        return if (mediaDrm != null) {
            ExoMediaDrm.AppManagedProvider(mediaDrm)
        } else {
            // Fallback: no security level override
            FrameworkMediaDrm.DEFAULT_PROVIDER
        }
    }

    fun createMediaSource(uri: Uri, drmSessionManager: DrmSessionManager, mediaItem: MediaItem, bearerAuthToken: String?): MediaSource {
        // Set before any factory is built so manifest and segment requests carry the token.
        setAuthorizationHeader(bearerAuthToken)
        // Content type is inferred from the URI extension; anything other than DASH, HLS or
        // progressive throws.
        return when (val type = Util.inferContentType(uri)) {
            C.CONTENT_TYPE_DASH -> DashMediaSource.Factory(httpDataSourceFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setDrmSessionManagerProvider { drmSessionManager }
                .createMediaSource(mediaItem)
            C.CONTENT_TYPE_HLS -> HlsMediaSource.Factory(httpDataSourceFactory)
                .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                .setDrmSessionManagerProvider { drmSessionManager }
                .createMediaSource(mediaItem)
            C.CONTENT_TYPE_OTHER -> {
                ProgressiveMediaSource.Factory(httpDataSourceFactory)
                    .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
                    .setDrmSessionManagerProvider { drmSessionManager }
                    .createMediaSource(mediaItem)
            }
            else -> {
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    fun getVttMediaSource(uri: Uri, vttLang: String?): MediaSource {
        // Subtitles with no declared language are labeled English.
        val lang = vttLang ?: "en"
        val subtitleFormat =
            MediaItem.SubtitleConfiguration.Builder(uri)
                .setMimeType(MimeTypes.TEXT_VTT)
                .setLanguage(lang)
                .build()
        return SingleSampleMediaSource.Factory(httpDataSourceFactory)
            .createMediaSource(subtitleFormat, C.TIME_UNSET)
    }

    fun setAuthorizationHeader(bearerAuthToken: String?) {
        // A null token leaves any earlier header in place rather than clearing it, and a new token
        // replaces all default request properties.
        bearerAuthToken?.let {
            httpDataSourceFactory.setDefaultRequestProperties(
                mapOf(HttpHeaders.Authorization to bearerAuthToken),
            )
        }
    }
}
