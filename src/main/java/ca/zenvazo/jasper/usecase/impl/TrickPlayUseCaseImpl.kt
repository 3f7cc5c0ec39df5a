package ca.zenvazo.jasper.usecase.impl

import ca.zenvazo.jasper.api.adapter.ManifestDataAdapter
import ca.zenvazo.jasper.api.adapter.ManifestDataAdapter.GetManifestUrlRequest
import ca.zenvazo.jasper.player.JasperManifestType
import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.JasperPlatformWebTvOS
import ca.zenvazo.jasper.player.JasperPlaybackSessionInfo
import ca.zenvazo.jasper.player.models.JasperScottyFilter
import ca.zenvazo.jasper.player.models.JasperSupportedHDRFormat
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.telemetry.dispatchers.JasperLogger
import ca.zenvazo.jasper.usecase.TrickPlayUseCase
import ca.zenvazo.jasper.webvtt.TrickPlayWebVttParser
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.onErrorReturn
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.promise.Promise
import org.reactivestreams.Publisher

internal class TrickPlayUseCaseImpl(
    private val manifestDataAdapter: ManifestDataAdapter,
    private val trickPlayWebVttParser: TrickPlayWebVttParser,
    private val platformInformation: JasperPlatformInformation
) : TrickPlayUseCase {

    override fun fetchTrickPlay(
        contentId: String,
        contentPackageId: String,
        destination: String,
        accessToken: String?,
        encryptedLocation: String?,
        isOffline: Boolean,
        isTrickPlayEnabled: Boolean,
        isLive: Boolean
    ): Publisher<JasperTrickPlay> {
        // Disabled wins over everything: turned off by the caller, live content or a PS4 platform
        // never fetch a manifest, even when offline.
        return if (!isTrickPlayEnabled
            || isLive
            || isPs4Platform()
        ) {
            JasperTrickPlay.Disabled.just()
        } else if (isOffline) {
            // Offline playback cannot reach the manifest service, so scrubbing seeks directly and
            // no cues are loaded.
            JasperTrickPlay.SeekOnScrub.just()
        } else {
            // The manifest service is asked for a WebVTT trickplay reference with no HDR, and the
            // response is read as the URL to load next.
            manifestDataAdapter.getManifestUrl(
                GetManifestUrlRequest(
                    contentId = contentId,
                    contentPackageId = contentPackageId,
                    destination = destination,
                    encryptedLocation = encryptedLocation,
                    accessToken = accessToken,
                    manifestExtension = JasperManifestType.WEB_VTT.extension,
                    scottyFilter = JasperScottyFilter.DATASAVER,
                    supportedHDRFormat = JasperSupportedHDRFormat(false, false),
                    extraParams = listOf("action" to "reference", "filter" to "trickplay")
                )
            ).switchMap {
                // Any error in the URL lookup, the two VTT fetches or parsing ends in
                // trickPlayErrorFallback, so trickplay stays enabled but has no cues.
                fetchTrickPlayManifest(accessToken, it)
            }.onErrorReturn { trickPlayErrorFallback(it) }
        }
    }

    override fun updateTrickPlay(
        sessionInformation: DataState<JasperPlaybackSessionInfo, Throwable>,
        destinationCode: String,
        accessToken: String?,
        isTrickPlayEnabled: Boolean,
        update: (trickPlay: JasperTrickPlay) -> Unit
    ) {
        // Loading and error states are ignored, so update is called only once session data is
        // available.
        if (sessionInformation is DataState.Data) {
            val manifestMetadata = sessionInformation.value.manifestMetadata

            Promise.from(
                fetchTrickPlay(
                    contentId = manifestMetadata.contentId,
                    contentPackageId = manifestMetadata.contentPackageId,
                    destination = destinationCode,
                    accessToken = accessToken,
                    encryptedLocation = manifestMetadata.encryptedLocation,
                    isOffline = sessionInformation.value.playbackRequest.isOffline,
                    isTrickPlayEnabled = isTrickPlayEnabled,
                    isLive = manifestMetadata.isLive
                )
            ).onSuccess(update)
        }
    }

    /**
     * Two steps: the first VTT fetch returns a proxy URL, and the second fetch loads the manifest
     * that URL points to.
     */
    private fun fetchTrickPlayManifest(accessToken: String?, url: String): Publisher<JasperTrickPlay> {
        return manifestDataAdapter.getManifestWebVTT(url, accessToken).switchMap { proxyUrl ->
            val trickPlayCues = if (isTrickPlayManifestUrl(proxyUrl)) {
                // Cue image paths are resolved against the manifest's folder. For example,
                // ".../jpeg/manifest.vtt" gives the base ".../jpeg/".
                manifestDataAdapter.getManifestWebVTT(proxyUrl).map { trickPlayManifest ->
                    val baseUrl = proxyUrl.replace("manifest.vtt", "")

                    JasperTrickPlay.enabledWithCues(
                        trickPlayWebVttParser.parse(
                            trickPlayManifest,
                            baseUrl
                        )
                    )
                }
            } else {
                // A proxy URL that does not end in "jpeg/manifest.vtt" is logged and gives
                // trickplay without cues instead of an error.
                JasperLogger.instance.e("TrickPlayUseCaseImpl", "Invalid trickplay manifest url")
                JasperTrickPlay.enabledWithoutCues().just()
            }

            trickPlayCues
        }
    }

    private fun trickPlayErrorFallback(
        it: Throwable
    ): JasperTrickPlay {
        JasperLogger.instance.e("TrickPlayUseCaseImpl", "Unable to fetch trick play cues: ${it.message}")
        return JasperTrickPlay.enabledWithoutCues()
    }

    private fun isPs4Platform(): Boolean {
        return listOf(JasperPlatformWebTvOS.PS4).contains(platformInformation.webTvOS)
    }

    /**
     * Matches only on the end of the URL, so a query string after "manifest.vtt" makes the check
     * fail.
     */
    private fun isTrickPlayManifestUrl(proxyUrl: String) = proxyUrl.endsWith("jpeg/manifest.vtt")

    companion object
}
