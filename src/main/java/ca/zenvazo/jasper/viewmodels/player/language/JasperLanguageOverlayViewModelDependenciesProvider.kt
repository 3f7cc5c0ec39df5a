package ca.zenvazo.jasper.viewmodels.player.language

import ca.zenvazo.jasper.player.JasperPlatformInformation
import ca.zenvazo.jasper.player.models.JasperAudioTrack
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.tracks.JasperPlayerTrack
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.utils.JasperOptional
import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

/**
 * Provider for all dependencies used by the language overlay view model.
 */
public interface JasperLanguageOverlayViewModelDependenciesProvider {
    public val platformInformation: JasperPlatformInformation
    public val playerTracks: Publisher<List<JasperPlayerTrack>>
    public val selectedAudioTrack: Publisher<JasperPlayerTrack.Audio?>
    public val isTextTrackDisabled: Publisher<Boolean>
    public val selectedTextTrack: Publisher<JasperPlayerTrack.Text?>
    /**
     * Extra audio tracks supplied outside the player's own track list; an empty optional means
     * there are none.
     */
    public val extraAudioTracks: Publisher<JasperOptional<Array<JasperAudioTrack>>>
    public val setAudioTrack: (JasperPlayerTrack.Audio) -> Unit
    /**
     * Takes null to turn text tracks off.
     */
    public val setTextTrack: (JasperPlayerTrack.Text) -> Unit
    public val isCasting: Publisher<Boolean>
    /**
     * Switches the content so it uses the given extra audio track.
     */
    public val updateContentWithExtraAudioTrack: (JasperAudioTrack) -> Unit
    public val isFullscreen: Publisher<Boolean>
    public val isFloating: Publisher<Boolean>
    public val isPictureInPictureActive: Publisher<Boolean>
    /**
     * A fixed value rather than a publisher, so it cannot change while the overlay exists.
     */
    public val isTextTrackStylingEnabled: Boolean
    public val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    public val onUserInteraction: (userInteraction: JasperUserInteraction) -> Unit
}
