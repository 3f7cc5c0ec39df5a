package ca.zenvazo.jasper.viewmodels.player.livechannelswitcher

import ca.zenvazo.jasper.jwt.subscriptions
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.JasperPlaybackSessionContext
import ca.zenvazo.jasper.player.models.JasperContentMetadata
import ca.zenvazo.jasper.player.models.JasperPlaybackRequest
import ca.zenvazo.jasper.player.userinteraction.UserInteractionFactory
import ca.zenvazo.jasper.viewmodels.player.livechannelswitcher.impl.LiveChannelSwitcherViewModelImpl
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.promise.Promise

class JasperLiveChannelSwitcherOverlayComponent(
    private val dependenciesProvider: JasperLiveChannelSwitcherOverlayComponentDependenciesProvider
) {
    /**
     * Emits only once a playback request is loaded, and repeats only when the content id actually
     * changes.
     */
    private val currentContentIds = dependenciesProvider.playbackRequest.filterIsData()
        .map { it.extractContentId() }
        .distinctUntilChanged()

    private val subscriptions = dependenciesProvider.authenticationUseCase.jwtPayload.subscriptions

    private val liveChannelSwitcherViewModel = LiveChannelSwitcherViewModelImpl(
        i18n = dependenciesProvider.i18n,
        platform = dependenciesProvider.platform,
        liveRelatedContentMetadatas = dependenciesProvider.liveRelatedContentMetadatas,
        updateCurrentPlaybackRequestWithContentId = ::updateCurrentPlaybackRequest,
        handleNavigationToSubscription = dependenciesProvider.handleNavigationToSubscription,
        currentContentId = currentContentIds,
        userSubscriptionList = subscriptions,
        displayUnsubscribedChannels = dependenciesProvider.displayUnsubscribedChannels,
        fallbackThumbnail = dependenciesProvider.fallbackThumbnail
    )
    /**
     * Held weakly, so the delegate must be kept alive by its owner; if it is released, dismissing
     * on tvOS does nothing.
     */
    var tvOSNavigationDelegate by weakAtomicReference<JasperLiveChannelSwitcherTvOSNavigationDelegate?>()

    val viewModel: JasperLiveChannelSwitcherViewModel
        get() = liveChannelSwitcherViewModel

    private fun DataState.Data<JasperPlaybackRequest, Throwable>.extractContentId(): String = value.contentId

    private fun dismissOverlay() {
        // On tvOS the native controls are closed through the delegate; every other platform uses
        // the dismiss callback from the provider.
        if (dependenciesProvider.platform == JasperPlatform.TVOS) {
            tvOSNavigationDelegate?.dismissNativeControls()
        } else {
            dependenciesProvider.dismissControls()
        }
    }

    /**
     * Choosing the channel already playing just closes the overlay; any other channel switches
     * playback and reports the switch.
     */
    internal fun updateCurrentPlaybackRequest(
        contentId: String,
        playbackSessionContext: JasperPlaybackSessionContext
    ) {
        // Takes a single current id from the stream rather than staying subscribed.
        Promise.from(currentContentIds)
            .onSuccess { currentContentId ->
                when (currentContentId) {
                    contentId -> {
                        dismissOverlay()
                    }

                    else -> {
                        dependenciesProvider.updateCurrentPlaybackRequestWithContentId(contentId, playbackSessionContext)

                        // Metadata is read after the request update, so the entry point reported
                        // may be whatever metadata is current at that moment.
                        Promise.from(dependenciesProvider.contentMetadata.filterIsData())
                            .onSuccess { metadata ->
                                sendRelatedContentEpisodeStart(contentId = contentId, metadata = metadata)
                            }
                    }
                }
            }
    }

    private fun sendRelatedContentEpisodeStart(
        contentId: String,
        metadata: DataState.Data<JasperContentMetadata, Throwable>
    ) {
        // Reports the metadata content id as the entry point and the chosen channel as the source.
        dependenciesProvider.onUserInteraction(
            UserInteractionFactory.relatedContentEpisodeStart(
                currentContentId = metadata.value.contentId,
                nextContentId = contentId
            )
        )
    }
}
