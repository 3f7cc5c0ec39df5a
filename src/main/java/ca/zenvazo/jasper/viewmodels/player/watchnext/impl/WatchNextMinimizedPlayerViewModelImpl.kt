package ca.zenvazo.jasper.viewmodels.player.watchnext.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.viewmodels.label
import ca.zenvazo.jasper.viewmodels.player.watchnext.JasperWatchNextMinimizedPlayerViewModel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

/**
 * View model for the minimized player shown during watch next; tapping it only forwards to
 * onBackAction.
 */
class WatchNextMinimizedPlayerViewModelImpl(private val i18n: I18N,
                                            hidden: Publisher<Boolean>,
                                            override val fadeOutMinimizedPlayer: Publisher<Boolean>,
                                            private val onBackAction: () -> Unit) : MutableViewModel(), JasperWatchNextMinimizedPlayerViewModel {

    /**
     * The same publisher also hides the back-to-video label, so both disappear together.
     */
    override var hidden: Publisher<Boolean> = hidden
    override var action: Publisher<ViewModelAction> = just(ViewModelAction(::invokeBackAction))

    override var accessibilityLabel: Publisher<String> = just(i18n[JasperKWordTranslation.ACCESSIBILITY_WATCH_NEXT_MINIMIZED_PLAYER_BACK_TO_VIDEO])

    override val backToVideoLabel: MutableLabelViewModel = label {
        configureBackToVideoLabel(this)
    }

    /**
     * The ViewModelAction payload is ignored; every tap triggers the back action.
     */
    private fun invokeBackAction(action: Any?) {
        onBackAction()
    }

    private fun configureBackToVideoLabel(label: MutableLabelViewModel) {
        // The label is excluded from accessibility because the view model exposes its own
        // accessibilityLabel for the whole control.
        label.isAccessibilityElement = just(false)
        label.text = just(i18n[JasperKWordTranslation.WATCH_NEXT_MINIMIZED_PLAYER_BACK_TO_VIDEO])
        label.hidden = hidden
    }
}
