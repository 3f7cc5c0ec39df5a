package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageFlow
import org.reactivestreams.Publisher

/**
 * Everything the live channel switcher overlay needs from the player, supplied by the host.
 */
interface JasperLiveChannelSwitcherOverlayComponentDependenciesProvider {
    val i18n: I18N
    val platform: JasperPlatform
    val liveRelatedContentMetadatas: Publisher<DataState<List<JasperContentMetadata>, Throwable>>
    /**
     * Called with the chosen content id to start playing it in the current session context.
     */
    val updateCurrentPlaybackRequestWithContentId: (String, JasperPlaybackSessionContext) -> Unit
    /**
     * Receives the content id of a channel the user lacks a subscription for.
     */
    val handleNavigationToSubscription: (String) -> Unit
    val contentMetadata: Publisher<DataState<JasperContentMetadata, Throwable>>
    val onUserInteraction: (JasperUserInteraction) -> Unit
    val playbackRequest: Publisher<DataState<JasperPlaybackRequest, Throwable>>
    val authenticationUseCase: JasperAuthenticationUseCase
    val dismissControls: () -> Unit
    /**
     * When false, channels outside the user's subscriptions are left out of the list.
     */
    val displayUnsubscribedChannels: Boolean
    /**
     * Shown when a channel has no thumbnail of its own.
     */
    val fallbackThumbnail: ImageFlow
}
