package ca.zenvazo.jasper.common

import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MergingMediaSource
import ca.zenvazo.jasper.JasperBootstrap
import ca.zenvazo.jasper.common.player.PlayerDataSource
import ca.zenvazo.jasper.player.models.JasperPlaybackInformation
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.utils.randomUUID
import com.dralanor.trikot.streams.reactive.subscribe

internal class MediaSourceLoader(
    private val information: JasperPlaybackInformation,
    private val source: PlayerDataSource,
    private val manager: DefaultDrmSessionManager,
    private val wrapper: AndroidPlayerWrapper,
    private val adTagUrl: String?,
    private val onPrepared: () -> Unit
) {
    fun load() {
        val manifestUrl = information.manifestMetadata.manifestUrl
        if (manifestUrl == null) {
            JasperLogger.instance.d("AndroidPlayerWrapper", "No manifest url provided")
        } else {
            val uri = Uri.parse(manifestUrl)
            JasperLogger.instance.d("AndroidPlayerWrapper", "Manifest URL: $uri")
            val item = MediaItem.Builder().setUri(uri).build()
            var mediaSource: MediaSource = source.createMediaSource(
                uri,
                manager,
                item,
                information.manifestMetadata.bearerAuthToken
            )
            // Each load cancels the previous token subscription, so only the latest source
            // receives refreshed authorization headers.
            JasperBootstrap.authenticationUseCase.bearerAuthToken.subscribe(wrapper.cancellableProvider.cancelPreviousAndCreate()) {
                JasperLogger.instance.d("Refresh", "Exo header refreshed")
                // Later segment requests use the refreshed token; the manifest token passed at
                // creation is only the initial value.
                source.setAuthorizationHeader(it.value)
            }
            val manifestWebVTTUrl = information.manifestMetadata.manifestWebVTTUrl
            if (manifestWebVTTUrl != null) {
                val vttUri = Uri.parse(manifestWebVTTUrl)
                val vttMediaSource = source.getVttMediaSource(vttUri, information.manifestMetadata.language)
                // Sideloaded WebVTT captions are merged alongside the main stream rather than
                // replacing any of its tracks.
                mediaSource = MergingMediaSource(mediaSource, vttMediaSource)
            }
            // Ads wrap the already merged source, so ad breaks apply to both the stream and its
            // captions.
            if (wrapper.adExoPlayer != null && adTagUrl != null) {
                val mediaSourceFactory = wrapper.adExoPlayer!!.mediaSourceFactory
                val imaAdsLoader = wrapper.adExoPlayer!!.imaAdsLoader
                mediaSource = source.createAdsMediaSource(
                    mediaSource,
                    mediaSourceFactory,
                    adTagUrl,
                    imaAdsLoader,
                    wrapper.adExoPlayer!!.adViewProvider,
                    randomUUID()
                )
                // Marks that ad view obstructions still need registering once the ads player is
                // ready.
                wrapper.obstructionsPending = true
            }
            wrapper.exoPlayer?.playWhenReady = true
            // Live streams start at the default live position, so the requested start position is
            // ignored here.
            if (wrapper.live) {
                wrapper.exoPlayer?.setMediaSource(mediaSource)
            } else {
                wrapper.exoPlayer?.setMediaSource(
                    mediaSource,
                    (information.startPositionInSeconds * 1000).toLong()
                )
            }
            wrapper.exoPlayer?.prepare()
            // Runs after prepare() so callers observe a player that already holds the media
            // source.
            onPrepared()
            // Bandwidth is observed only when a manifest URL exists; without one nothing is
            // prepared or observed.
            wrapper.observeBandwidth(source.bandwidthMeter, wrapper.selectedVideoTrackAnalyticsInformation)
        }
    }
}
