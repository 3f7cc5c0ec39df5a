package ca.zenvazo.jasper.player

import ca.zenvazo.jasper.api.config.models.JasperBrandConfiguration
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperManifestMetadata
import ca.zenvazo.jasper.player.models.JasperPlayerViewSize
import ca.zenvazo.jasper.player.models.JasperTrickPlay
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import kotlin.time.Duration
import org.reactivestreams.Publisher

/**
 * Read side of a kore player: static configuration values plus publishers that emit as playback
 * changes.
 */
interface JasperKorePlayerProperties : JasperPlayerProperties, JasperPlayerDebugProperties {

    /**
     * Provides the application specific override configuration configured for this current instance of [JasperKorePlayer]
     *
     * @return Application specific override configuration configured for this instance of [JasperKorePlayer]
     */
    val brandConfiguration: JasperBrandConfiguration

    /**
     * Contains information about the configuration that has been overridden for this configuration.
     */
    val configurationOverrideInfo: JasperBrandConfiguration

    /**
     * The current [JasperContentMetadata] describing the current media displayed in the player.
     */
    val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>

    /**
     * The current [JasperManifestMetadata] describing the current stream displayed in the player.
     */
    val manifestMetadata: Publisher<DataState<JasperManifestMetadata, Throwable>>

    /**
     * The current active closed captions/subtitles displayed on the video
     */
    val currentClosedCaptions: Publisher<List<String>>

    /**
     * The current player state
     */
    val playerState: Publisher<JasperPlayerState>

    /**
     * The media duration, if available
     */
    val mediaDuration: Publisher<JasperOptional<Duration>>

    /**
     * The current timestamp of the media
     */
    val currentTimestamp: Publisher<Duration>

    /**
     * The current size of the player view
     */
    val playerViewSize: Publisher<JasperPlayerViewSize>

    /**
     * Whether or not the player has text track active
     */
    val textTrackActive: Publisher<Boolean>

    /**
     * The current state of the trick play
     */
    val trickPlay: Publisher<JasperTrickPlay>

    /**
     * Whether the player currently requires linear playback
     */
    val requiresLinearPlayback: Publisher<Boolean>

    /**
     * The platform information
     */
    val platformInformation: JasperPlatformInformation

    /**
     * Whether or not the player has described video active
     */
    val isDescribedVideoActive: Publisher<Boolean>

    /**
     * Whether the player is "floating", i.e. in a player view that's not filling the whole screen.
     */
    val isFloating: Publisher<Boolean>

    /**
     * Contains whether the video is live or not
     */
    val isLive: Publisher<Boolean>

    /**
     * Writes the state observed through the playerState publisher.
     */
    fun setPlayerState(state: JasperPlayerState)
}
