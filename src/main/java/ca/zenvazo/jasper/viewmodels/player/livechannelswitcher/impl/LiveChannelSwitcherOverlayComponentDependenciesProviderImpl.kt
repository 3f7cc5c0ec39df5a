package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.impl

import ca.zenvazo.jasper.api.config.models.getShouldDisplayUnsubscribedChannels
import ca.zenvazo.jasper.authentication.JasperAuthenticationUseCase
import ca.zenvazo.jasper.player.JasperKorePlayer
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.playbackRequest
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.JasperLiveChannelSwitcherOverlayComponentDependenciesProvider

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.viewmodels.ImageFlow

import org.reactivestreams.Publisher

class LiveChannelSwitcherOverlayComponentDependenciesProviderImpl(
    player: JasperKorePlayer,
    override val i18n: I18N,
    override val authenticationUseCase: JasperAuthenticationUseCase,
    override val fallbackThumbnail: ImageFlow,
    override val liveRelatedContentMetadatas: Publisher<DataState<List<JasperContentMetadata>, Throwable>>,
    override val dismissControls: () -> Unit,
) : JasperLiveChannelSwitcherOverlayComponentDependenciesProvider {
    override val platform: JasperPlatform = player.platformInformation.platform

    /**
     * Taken from the brand's player configuration; a missing player configuration is still passed
     * to the extension, which decides the default.
     */
    override val displayUnsubscribedChannels = player.brandConfiguration.playerConfiguration?.liveChannelSwitcher.getShouldDisplayUnsubscribedChannels()

    override val contentMetadata = player.contentMetadata

    /**
     * Derived once from the player's current playback session when the provider is built.
     */
    override val playbackRequest = player.currentPlaybackSession.playbackRequest()

    /**
     * Selecting a channel replaces the current playback request through the player, using the
     * chosen content ID.
     */
    override val updateCurrentPlaybackRequestWithContentId = player::setPlaybackRequestWithContentId

    override val handleNavigationToSubscription = player::handleNavigationToSubscription

    override val onUserInteraction = player::onUserInteraction
}
