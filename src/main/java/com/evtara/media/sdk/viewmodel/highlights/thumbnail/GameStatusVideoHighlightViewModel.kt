package com.evtara.media.sdk.viewmodel.highlights.thumbnail

import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.orDefault
import com.evtara.media.sdk.model.nextgensports.SealedGameEventStatus
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.gamestatus.GenericTeamGameStatusUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.autoplay.PlaybackAuthenticationListener
import com.evtara.media.sdk.viewmodel.components.mutable.MutableScoreboardImageViewModel
import com.evtara.media.sdk.viewmodel.eventdetails.HighlightListener
import com.evtara.media.sdk.viewmodel.highlights.HighlightsAutoPlayActionHandler
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Thumbnail view model for a team game status event, showing that event's first highlight for the
 * current brand.
 */
class GameStatusVideoHighlightViewModel(
    private val teamGameStatusUseCase: GenericTeamGameStatusUseCase,
    gameStatusEvent: SealedGameEventStatus.SealedTeamEventStatus,
    brand: Brand,
    highlightListener: HighlightListener?,
    private val playbackAuthenticationListener: PlaybackAuthenticationListener,
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val cancellableManager: CancellableManager,
    onUserLocationPermissionRequested: Publisher<Boolean>
) : MutableViewModel(), VideoHighlightThumbnailViewModel {

    /**
     * Only the first highlight for the brand is used; null when the brand has none, which turns
     * off the action and forces the lock icon below.
     */
    private val highlight = gameStatusEvent.highlights[brand].firstOrNull()
    private val autoPlayActionHandler = HighlightsAutoPlayActionHandler(
        highlight,
        highlightListener
    )

    /**
     * Computed once at construction, so later changes to the game status do not show or hide the
     * button.
     */
    private val isHighlightButtonHidden = !teamGameStatusUseCase.shouldShowHighlightButton(
        gameStatusEvent,
        brand
    )

    override val isAlwaysHidden: Boolean = isHighlightButtonHidden

    /**
     * With no highlight, tapping does nothing instead of starting authentication.
     */
    override var action: Publisher<ViewModelAction> = highlight?.let { highlightInfo ->
        autoPlayActionFactory
            .createHighlightsAuthenticationAction(
                highlightInfo,
                playbackAuthenticationListener,
                cancellableManager,
                autoPlayActionHandler::onReadyToPlayRegularVideo
            )
            .just()
    } ?: ViewModelAction.none.just()

    /**
     * The false operand has no effect, so hidden always equals isAlwaysHidden and never changes
     * after construction.
     */
    override var hidden: Publisher<Boolean> = (false || isAlwaysHidden).just()

    /**
     * The icon follows the authentication requirement as it is emitted: lock while authentication
     * is needed, play otherwise.
     */
    override val playbackIcon: ImageViewModel = MutableScoreboardImageViewModel { _, _ ->
        highlight
            ?.let { videoInfo ->
                teamGameStatusUseCase
                    .userShouldAuthenticateForHighlights(videoInfo)
                    .map { userShouldAuthenticateForHighlight ->
                        SimpleImageFlow(
                            imageResource = if (userShouldAuthenticateForHighlight) {
                                ZenvaZoImageResources.VIDEO_LOCK_ICON
                            } else {
                                ZenvaZoImageResources.VIDEO_PLAY_ICON
                            }
                        )
                    }
            } ?: SimpleImageFlow(
                imageResource = ZenvaZoImageResources.VIDEO_LOCK_ICON
            )
            .just()
    }.apply {
        // Kept in step with the button visibility so the icon is not drawn while the button is
        // hidden.
        isAlwaysHidden = isHighlightButtonHidden
    }

    /**
     * A missing highlight or URL falls back to orDefault and relies on the brand placeholder
     * image.
     */
    override val thumbnail: ImageViewModel = MutableScoreboardImageViewModel { _, _ ->
        SimpleImageFlow(
            url = highlight?.thumbnailUrl.orDefault(),
            placeholderImageResource = ZenvaZoImageResources.BRAND_FALLBACK_THUMBNAIL
        ).just()
    }.apply {
        isAlwaysHidden = isHighlightButtonHidden
    }
}
