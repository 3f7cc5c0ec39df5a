package ca.zenvazo.jasper.viewmodels.player.strip.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripItemViewModel
import ca.zenvazo.jasper.viewmodels.player.strip.JasperContentStripViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

import org.reactivestreams.Publisher

class ContentStripViewModelImpl(
    override val items: Publisher<List<JasperContentStripItemViewModel>>,
    isEndScreenOverlayHidden: Publisher<Boolean>,
    isFloating: Publisher<Boolean>,
    isUpNextOverlayHidden: Publisher<Boolean>,
    platform: JasperPlatform,
    isRelatedContentEnabled: Boolean,
    i18n: I18N
) : MutableViewModel(), JasperContentStripViewModel {

    override val title = label {
        text = i18n[JasperKWordTranslation.END_SCREEN_WATCH_NEXT].just()
    }

    override val nextButton = button {
        accessibilityLabel = i18n[JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_NEXT_BUTTON].just()
    }
    override val previousButton = button {
        accessibilityLabel = i18n[JasperKWordTranslation.ACCESSIBILITY_END_SCREEN_PREVIOUS_BUTTON].just()
    }
    /**
     * safeCombine emits only once all four publishers have emitted, so hidden has no value until
     * then.
     */
    override var hidden = safeCombine(isEndScreenOverlayHidden, isFloating, items, isUpNextOverlayHidden)
        .map { (isEndScreenHidden, isFloating, items, isUpNextOverlayHidden) ->
            computeHidden(isRelatedContentEnabled, platform, isEndScreenHidden, isFloating, items, isUpNextOverlayHidden)
        }

    /**
     * Returns true when the strip must be hidden. The checks run in order and the first match
     * wins. Visible only when related content is enabled, the end screen is shown, the player is
     * not floating, and there is at least one item. Outside tvOS the up next overlay must also be
     * hidden.
     */
    private fun computeHidden(
        isRelatedContentEnabled: Boolean,
        platform: JasperPlatform,
        isEndScreenOverlayHidden: Boolean,
        isFloating: Boolean,
        items: List<JasperContentStripItemViewModel>,
        isUpNextOverlayHidden: Boolean,
    ): Boolean = when {
        !isRelatedContentEnabled -> true
        isEndScreenOverlayHidden -> true
        isFloating -> true
        items.isEmpty() -> true
        (platform != JasperPlatform.TVOS) && !isUpNextOverlayHidden -> true
        else -> false
    }
}
