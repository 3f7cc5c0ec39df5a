package ca.zenvazo.jasper.viewmodels.cast.upnext

import ca.zenvazo.jasper.cast.usecase.JasperCastRemoteUseCase
import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.resource.JasperImageResource
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.viewmodels.ViewModelAccessibilityHint
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class CastUpNextViewModelImpl(
    i18N: I18N,
    castRemoteUseCase: JasperCastRemoteUseCase,
    hidden: Publisher<Boolean>
) : MutableViewModel(), JasperCastUpNextViewModel {

    override var hidden: Publisher<Boolean> = hidden

    /**
     * Shared so the content, episode and play-button subscribers reuse one upstream subscription
     * to the up-next item.
     */
    private val upNextItems = castRemoteUseCase.upNextItem.shared()

    override val titleLabel: MutableLabelViewModel = label {
        // Labels are kept out of accessibility; their content is read through the play button's
        // label instead.
        isAccessibilityElement = just(false)
        text = just(i18N.get(JasperKWordTranslation.UP_NEXT_CONTINUE_WATCHING))
    }

    override val contentLabel: MutableLabelViewModel = label {
        isAccessibilityElement = just(false)
        // Only active items update the text; an inactive item leaves the previous content name in
        // place.
        text = upNextItems.filter { item -> item.isActive }
            .map { upNextItem -> upNextItem.contentName }
    }

    override val episodeLabel: MutableLabelViewModel = label {
        isAccessibilityElement = just(false)
        text = upNextItems.filter { item -> item.isActive }
            .map { upNextItem -> upNextItem.episodeInfo }
    }

    override val playButton: MutableButtonViewModel = button {
        // Both buttons are reachable by accessibility only while the card is not hidden.
        isAccessibilityElement = this@CastUpNextViewModelImpl.hidden.reverse()
        // Unlike the labels, this is not filtered by isActive, so inactive items still update the
        // spoken text, joined as "contentName, episodeInfo".
        accessibilityLabel = upNextItems.map { item ->
            i18N.t(
                JasperKWordTranslation.ACCESSIBILITY_CAST_UP_NEXT_PROGRESS,
                "nextContent" to item.contentName + ", " + item.episodeInfo
            )
        }
        accessibilityHint = just(ViewModelAccessibilityHint(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_PLAY)))
        imageResource = just(
            StateSelector(
                JasperImageResource.PLAY_BUTTON,
                JasperImageResource.PLAY_BUTTON_HIGHLIGHTED
            )
        )
        action = just(ViewModelAction { castRemoteUseCase.playNextContent() })
    }

    override val stopButton: MutableButtonViewModel = button {
        isAccessibilityElement = this@CastUpNextViewModelImpl.hidden.reverse()
        accessibilityLabel =
            just(i18N.get(JasperKWordTranslation.ACCESSIBILITY_UP_NEXT_DISMISS))
        imageResource = just(
            StateSelector(
                JasperImageResource.CAST_DISMISS_BUTTON,
                JasperImageResource.CAST_DISMISS_BUTTON_HIGHLIGHTED
            )
        )
        action = just(ViewModelAction { castRemoteUseCase.stopNextContent() })
    }

    /**
     * The container itself is never an accessibility element, so focus goes to its buttons.
     */
    override var isAccessibilityElement: Publisher<Boolean> = just(false)
}
