package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.common.resource.JasperImageFlowProvider
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.utils.JasperOptional
import ca.zenvazo.jasper.viewmodels.base.JasperTvEndScreenOverlayRemoteAction
import ca.zenvazo.jasper.viewmodels.base.JasperViewModelTvAction
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.JasperTvEndScreenViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * End-screen overlay for TV, shown when playback has ended and neither the up-next nor the
 * watch-next overlay is visible.
 */
internal class TvEndScreenViewModelImpl(
    i18n: I18N,
    thumbnailUrl: Publisher<JasperOptional<String>>,
    brandImageFlowProvider: JasperImageFlowProvider,
    playbackEnded: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    isWatchNextOverlayHidden: Publisher<Boolean>,
    playerDidStartPlayingContent: Publisher<Boolean>,
    watchAgainAction: () -> Unit,
    navigateBack: () -> Unit
) : MutableViewModel(), JasperTvEndScreenViewModel {

    companion object {

        private fun configureReplayButton(
            i18n: I18N,
            watchAgainAction: () -> Unit,
            replayButton: MutableButtonViewModel
        ) {
            replayButton.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_REPLAY_BUTTON))
            replayButton.imageResource = just(StateSelector(JasperImageResource.TV_REPLAY_ICON))
            replayButton.action = just(
                ViewModelAction {
                    watchAgainAction.invoke()
                }
            )
        }

        private fun configureReplayButtonTooltip(
            i18n: I18N,
            replayButtonTooltip: MutableLabelViewModel
        ) {
            replayButtonTooltip.text = just(i18n.get(JasperKWordTranslation.TOOLTIP_REPLAY_BUTTON))
        }

        private fun configureBackButton(
            i18n: I18N,
            navigateBack: () -> Unit,
            backButton: MutableButtonViewModel
        ) {
            backButton.accessibilityLabel = just(i18n.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON))
            backButton.imageResource = just(StateSelector(JasperImageResource.TV_BACK_ICON))
            backButton.action = just(
                ViewModelAction {
                    navigateBack.invoke()
                }
            )
        }

        private fun configureBackButtonTooltip(
            i18n: I18N,
            backButtonTooltip: MutableLabelViewModel
        ) {
            backButtonTooltip.text = just(i18n.get(JasperKWordTranslation.TOOLTIP_BACK_BUTTON))
        }

        private fun toImageFlow(
            brandImageFlowProvider: JasperImageFlowProvider,
            url: JasperOptional<String>
        ): ImageFlow {
            // A null, empty or whitespace-only URL falls back to the brand placeholder. That also
            // keeps the non-null assertion below from ever seeing null.
            return if (url.value.isNullOrBlank()) {
                brandImageFlowProvider.contentPlaceholderImageFlow()
            } else {
                SimpleImageFlow(
                    url = url.value!!,
                    onError = just(brandImageFlowProvider.contentPlaceholderImageFlow())
                )
            }
        }

        /**
         * The only remote action handled is BACK, which navigates back and reports the key as
         * consumed.
         */
        private fun handleRemoteAction(navigateBack: () -> Unit, remoteAction: JasperTvEndScreenOverlayRemoteAction): Boolean {
            return when (remoteAction) {
                JasperTvEndScreenOverlayRemoteAction.BACK -> {
                    navigateBack()
                    true
                }
            }
        }
    }

    private val thumbnailImageFlow: Publisher<ImageFlow> = thumbnailUrl.map {
        toImageFlow(brandImageFlowProvider, it)
    }

    // The requested size is ignored: the same thumbnail flow is used for every size
    override val backgroundImage = MutableImageViewModel { _, _ -> thumbnailImageFlow }.apply {
        // Hidden until the image state is known, and hidden again if loading fails, so a broken
        // thumbnail never shows. Repeated identical states are dropped before mapping.
        hidden = imageState.distinctUntilChanged().map { it == ImageState.ERROR }.startWith(true)
    }

    override val replayButton = button { configureReplayButton(i18n, watchAgainAction, this) }

    override val replayButtonTooltip = label { configureReplayButtonTooltip(i18n, this) }

    override val backButton = button { configureBackButton(i18n, navigateBack, this) }

    override val backButtonTooltip = label { configureBackButtonTooltip(i18n, this) }

    /**
     * Starts hidden until every combined publisher has emitted at least once. The result is shared
     * so several observers reuse one combination.
     */
    override var hidden: Publisher<Boolean> = playbackEnded.safeCombine(
        isUpNextOverlayHidden,
        playerDidStartPlayingContent,
        isWatchNextOverlayHidden
    ).map {
        // Hidden when any input is false. Example: playback ended (true), up-next hidden (true),
        // content started (true), watch-next hidden (false) gives hidden = true, so the watch-next
        // overlay takes the screen instead.
        !it.component1() || !it.component2() || !it.component3() || !it.component4()
    }.startWith(true).shared().distinctUntilChanged()

    override val remoteAction =
        JasperViewModelTvAction<JasperTvEndScreenOverlayRemoteAction> { remoteAction ->
            handleRemoteAction(navigateBack, remoteAction)
        }
}
