package ca.zenvazo.jasper.viewmodels.player.blackout.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.models.JasperBlackout
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.blackout.JasperBlackoutOverlayViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.startWith
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ImageState
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

open class BlackoutOverlayViewModelImpl(
    i18N: I18N,
    blackout: Publisher<JasperBlackout>,
    shouldShowBackButton: Publisher<Boolean>,
    navigateBackBlock: () -> Unit,
) : MutableViewModel(), JasperBlackoutOverlayViewModel {
    private val blackoutImageFlow = blackout.map { it.toImageFlow() }

    override val backgroundImage = MutableImageViewModel(
        imageFlowProvider = { _, _ -> blackoutImageFlow }
    ).apply {
        isAccessibilityElement = just(true)
        accessibilityLabel = just(i18N.get(JasperKWordTranslation.MANIFEST_ERROR_BLACKOUT_MESSAGE))
        // Starts hidden, and stays hidden for any state other than SUCCESS.
        hidden = imageState
            .distinctUntilChanged()
            .map { it.isImageNotLoaded() }
            .startWith(true)
    }

    // The text is only shown when there is no image or it failed to load
    override val fallbackLabel = label {
        text = just(i18N.get(JasperKWordTranslation.MANIFEST_ERROR_BLACKOUT_MESSAGE))
        // Hidden while an image url exists and has not failed, so the label shows with no url or
        // after an ERROR; before imageState emits, combine produces nothing.
        hidden = safeCombine(
            blackout,
            backgroundImage.imageState
        ).map { (blackout, imageState) ->
            blackout.imageUrlOrDefault() != null && imageState != ImageState.ERROR
        }
    }

    override val backButton: MutableButtonViewModel = button {
        accessibilityLabel = just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_BACK_BUTTON))
        imageResource = just(
            StateSelector(
                JasperImageResource.BACK_BUTTON,
                JasperImageResource.BACK_BUTTON_HIGHLIGHTED
            )
        )
        action = just(ViewModelAction { navigateBackBlock() })
        // Hidden is the negation of shouldShowBackButton.
        hidden = shouldShowBackButton.reverse()
    }

    /**
     * The whole overlay is visible only while the blackout is active; repeated blackout values are
     * dropped before mapping.
     */
    override var hidden = blackout
        .distinctUntilChanged()
        .map { it.active }
        .reverse()

    private fun ImageState.isImageNotLoaded() = this != ImageState.SUCCESS

    /**
     * The url comes from imageUrlOrDefault, which the label also uses to decide whether an image
     * is expected.
     */
    private fun JasperBlackout.toImageFlow(): ImageFlow = SimpleImageFlow(url = imageUrlOrDefault())
}
