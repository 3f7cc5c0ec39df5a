package ca.zenvazo.jasper.viewmodels.player.breaks

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * Shared skip-break button: the visible text may be shortened, while screen readers always get the
 * full skip message.
 */
internal class SkipBreaksButtonViewModelImpl(
    private val i18n: I18N,
    useShortText: Publisher<Boolean>,
    override var action: Publisher<ViewModelAction>,
    skipMessage: Publisher<String>,
    isAccessibilityElement: Publisher<Boolean>
) : MutableViewModel(), JasperSkipBreaksButtonViewModel {

    /**
     * Short mode shows the fixed translated label; otherwise the text tracks skipMessage.
     * distinctUntilChanged stops repeat emissions when the mode flips but the string stays the
     * same.
     */
    override val label: MutableLabelViewModel = label {
       text = useShortText
            .switchMap { short ->
                when {
                    short -> i18n[JasperKWordTranslation.SKIP_BREAK].just()
                    else -> skipMessage
                }
            }
            .distinctUntilChanged()
    }

    /**
     * Kept as the full message regardless of useShortText, so the spoken label never loses detail.
     */
    override var accessibilityLabel: Publisher<String> = skipMessage

    override var isAccessibilityElement: Publisher<Boolean> = isAccessibilityElement

    override val image: MutableImageViewModel = image(JasperImageResource.SKIP_BREAKS_BUTTON)
}
