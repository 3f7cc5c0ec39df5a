package ca.zenvazo.jasper.viewmodels.player.impl

import ca.zenvazo.jasper.localization.JasperKWordTranslation
import ca.zenvazo.jasper.player.JasperPlatform
import ca.zenvazo.jasper.player.userinteraction.JasperUserInteraction
import ca.zenvazo.jasper.telemetry.models.JasperUserInteractionType
import ca.zenvazo.jasper.viewmodels.JasperLoadingTimeoutWarningViewModel
import ca.zenvazo.jasper.viewmodels.button
import ca.zenvazo.jasper.viewmodels.label

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.reverse
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction

import org.reactivestreams.Publisher

internal class LoadingTimeoutWarningViewModelImpl(
    i18n: I18N,
    platform: JasperPlatform,
    isSmallPlayerDisplayMode: Publisher<Boolean>,
    reloadPlayer: () -> Unit,
    loadingTimeoutReached: Publisher<Boolean>,
    private val onUserInteraction: (JasperUserInteraction) -> Unit
) : MutableViewModel(), JasperLoadingTimeoutWarningViewModel {

    /**
     * In small display mode the warning is always hidden; otherwise it shows only while the
     * loading timeout has been reached. switchMap drops the timeout subscription whenever the mode
     * flips to small.
     */
    override var hidden = isSmallPlayerDisplayMode.switchMap { isSmallPlayerDisplayMode ->
        if (isSmallPlayerDisplayMode) just(true) else loadingTimeoutReached.reverse()
    }

    override var title: LabelViewModel = label {
        text = just(i18n.get(JasperKWordTranslation.LOADING_TIMEOUT_WARNING_TITLE))
        // On Android TV the title is never focusable because the retry button's label already
        // speaks it; elsewhere it is readable exactly while the warning is visible.
        isAccessibilityElement = if (platform == JasperPlatform.ANDROID_TV) just(false) else this@LoadingTimeoutWarningViewModelImpl.hidden.reverse()
    }

    override var retryButton: ButtonViewModel = button {
        isAccessibilityElement = this@LoadingTimeoutWarningViewModelImpl.hidden.reverse()
        // Android TV folds the title into the button label, giving "<title>. <retry>", so focus on
        // the button alone announces the whole warning.
        accessibilityLabel = if (platform == JasperPlatform.ANDROID_TV) {
            just("${i18n.get(JasperKWordTranslation.LOADING_TIMEOUT_WARNING_TITLE)}." +
                    " ${i18n.get(JasperKWordTranslation.LOADING_TIMEOUT_WARNING_RETRY_BUTTON)}")
        } else {
            just(i18n.get(JasperKWordTranslation.LOADING_TIMEOUT_WARNING_RETRY_BUTTON))
        }

        val retryButtonTitle = i18n.get(JasperKWordTranslation.LOADING_TIMEOUT_WARNING_RETRY_BUTTON)
        text = just(retryButtonTitle)
        // Reload happens before the LOADING_RETRY interaction is reported.
        action = just(ViewModelAction {
            reloadPlayer()
            onUserInteraction(JasperUserInteractionType.LOADING_RETRY.toUserInteraction())
        })
    }
}
