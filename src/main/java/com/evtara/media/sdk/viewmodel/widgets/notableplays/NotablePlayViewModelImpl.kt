package com.evtara.media.sdk.viewmodel.widgets.notableplays

import com.evtara.media.sdk.extensions.toColor
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.HighlightsUseCase
import com.evtara.media.sdk.viewmodel.autoplay.AutoPlayActionFactory
import com.evtara.media.sdk.viewmodel.components.MutableRawValueImageViewModel
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.highlights.HighlightsAutoPlayActionHandler
import com.evtara.media.sdk.viewmodel.widgets.HighlightAuthenticationListener
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.ImageHeight
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.ImageWidth
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

internal class NotablePlayViewModelImpl(
    private val autoPlayActionFactory: AutoPlayActionFactory,
    private val highlightsUseCase: HighlightsUseCase,
    highlightAuthenticationListener: HighlightAuthenticationListener?,
    cancellableManager: CancellableManager,
    onUserLocationPermissionRequested: Publisher<Boolean>,
    private val viewData: NotablePlayViewData,
    private val deviceWidth: Int
) : MutableViewModel(), NotablePlayViewModel {

    /**
     * Passes the possibly null highlight and listener through; it is used only as the
     * ready-to-play callback of the tap action.
     */
    private val actionHandler = HighlightsAutoPlayActionHandler(viewData.highlight, highlightAuthenticationListener)

    override val playId: Int = viewData.playId
    /**
     * A null image URL hides the image, while a URL that fails to load falls back to the team
     * placeholder.
     */
    override val teamImage: ImageViewModel =
        MutableRawValueImageViewModel(viewData.teamImageUrl, rawPlaceholder = ZenvaZoImageResources.TEAM_PLACEHOLDER, rawHidden = viewData.teamImageUrl == null)
    override val topLabel: LabelViewModel = MutableRawValueLabelViewModel(
        rawHidden = viewData.topRichText.text.isEmpty(),
        rawRichText = viewData.topRichText
    )
    override val middleLabel: LabelViewModel =
        MutableRawValueLabelViewModel(viewData.middleText, rawHidden = viewData.middleText.isEmpty())
    override val bottomLabel: LabelViewModel =
        MutableRawValueLabelViewModel(viewData.bottomText, rawHidden = viewData.bottomText.isEmpty())
    override val playButtonLogo: ImageViewModel = MutableImageViewModel { imageWidth, imageHeight ->
        getPlayButtonFlowFor(imageWidth, imageHeight)
    }.apply { hidden = just(viewData.highlight == null) }
    /**
     * A null or unparsable colour string is handled by toColor.
     */
    override val teamColor: Color = viewData.competitorPrimaryColor.toColor()
    /**
     * The list diff uses the play id, so two rows with the same play id are treated as the same
     * item.
     */
    override var comparableId: String = viewData.playId.toString()
    /**
     * The action is only set when both a highlight and a listener exist; otherwise tapping does
     * nothing.
     */
    override var action: Publisher<ViewModelAction> = just(
        viewData.highlight?.let { highlight ->
            highlightAuthenticationListener?.let {
                autoPlayActionFactory.createHighlightsAuthenticationAction(
                    highlight,
                    highlightAuthenticationListener,
                    cancellableManager,
                    actionHandler::onReadyToPlayRegularVideo
                )
            }
        } ?: ViewModelAction.none
    )

    /**
     * Content is equal only if the view data and the device width both match, so a width change
     * rebuilds the row.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return if (this === other) {
            true
        } else if (other is NotablePlayViewModelImpl) {
            if (viewData != other.viewData) return false
            deviceWidth == other.deviceWidth
        } else {
            false
        }
    }

    // Shows a lock icon when the user must authenticate to watch the highlight
    private fun getPlayButtonFlowFor(width: ImageWidth, height: ImageHeight): Publisher<ImageFlow> {
        // The icon follows the authentication publisher, so it switches between lock and play
        // whenever that value changes; the requested width and height are not used.
        return viewData.highlight?.let {
            highlightsUseCase.userShouldAuthenticate(it)
                .map { shouldAuthenticate ->
                    playButtonIconFor(shouldAuthenticate)
                }
                .map {
                    toImageFlow(it)
                }
        } ?: just(SimpleImageFlow())
    }

    private fun playButtonIconFor(shouldAuthenticate: Boolean): ZenvaZoImageResources {
        return if (shouldAuthenticate) {
            ZenvaZoImageResources.VIDEO_LOCK_ICON
        } else {
            ZenvaZoImageResources.VIDEO_DARK_PLAY_ICON
        }
    }

    private fun toImageFlow(resources: ZenvaZoImageResources): ImageFlow = SimpleImageFlow(resources)
}
