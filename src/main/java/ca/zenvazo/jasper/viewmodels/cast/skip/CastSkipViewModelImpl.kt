package ca.zenvazo.jasper.viewmodels.cast.skip

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.image
import ca.zenvazo.jasper.viewmodels.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher
import java.util.Locale

class CastSkipViewModelImpl(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    override val customHiddenPublisher: Publisher<Boolean>
) : MutableViewModel(), JasperCastSkipViewModel {

    /**
     * Inactive skip items are dropped, so the label keeps its last message instead of clearing.
     * Matching ignores case, so "SkipIntro" and "skipintro" both map to the intro text; any other
     * message yields an empty string. Shared so the label and accessibility label reuse one
     * upstream subscription.
     */
    private val skipMessage: Publisher<String> = castRemoteUseCase.skipItem
        .filter { skipItem ->
            skipItem.isActive
        }
        .map { skipItem ->
            when (skipItem.skipMessage.lowercase(Locale.ROOT)) {
                "skiprecap" -> i18N.get(JasperKWordTranslation.SKIP_RECAP)
                "skipintro" -> i18N.get(JasperKWordTranslation.SKIP_INTRO)
                else -> ""
            }
        }
        .shared()

    override val messageLabel: MutableLabelViewModel = label {
        text = skipMessage
    }

    override val skipImage: MutableImageViewModel = image(JasperImageResource.SKIP_BREAKS_BUTTON)

    /**
     * The element is exposed to accessibility only while the custom hidden publisher says false.
     */
    override var isAccessibilityElement: Publisher<Boolean> = customHiddenPublisher.reverse()
    override var accessibilityLabel: Publisher<String> = skipMessage
    /**
     * Tapping always asks the remote to skip, whatever message is currently shown.
     */
    override var action: Publisher<ViewModelAction> = just(ViewModelAction {
        castRemoteUseCase.skipBreak()
    })
}
