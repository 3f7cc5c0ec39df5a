package com.evtara.media.sdk.viewmodel.settings.dialog

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.extensions.rangeOf
import com.evtara.media.sdk.model.configuration.getTranslatedValue
import com.evtara.media.sdk.usecase.ConfigurationUseCase
import com.evtara.media.sdk.usecase.UserPreferencesUseCase
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.dralanor.trikot.foundation.ref.weakAtomicReference
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import com.dralanor.trikot.viewmodels.text.RichText
import com.dralanor.trikot.viewmodels.text.RichTextRange
import com.dralanor.trikot.viewmodels.text.StyleTransform

class MobileNetworksConfirmationDialogViewModelImpl(
    private val i18N: I18N,
    private val brand: Brand,
    private val userPreferencesUseCase: UserPreferencesUseCase,
    configurationUseCase: ConfigurationUseCase,
    listener: MobileNetworksConfirmationDialogListener
) : MutableViewModel(), MobileNetworksConfirmationDialogViewModel {

    /**
     * Held weakly, so the view model does not keep its controller alive.
     */
    private var listener: MobileNetworksConfirmationDialogListener by weakAtomicReference()

    init {
        this.listener = listener
    }

    /**
     * A missing legal URL block, URL or translation collapses to "", which hides the learn-more
     * button below.
     */
    private val cellularDataUsageUrlPublisher = configurationUseCase.configuration.map {
        it.legalUrls?.cellularDataUsageUrl?.getTranslatedValue(brand).orEmpty()
    }

    override val title = label {
        text = i18N[KWordTranslation.MOBILE_NETWORKS_DIALOG_TITLE].just()
    }
    override val description = label {
        text = i18N[KWordTranslation.MOBILE_NETWORKS_DIALOG_DESCRIPTION].just()
    }
    override val learnMoreButton = button {
        val learnMoreText = i18N[KWordTranslation.MOBILE_NETWORKS_DIALOG_LEARN_MORE_BUTTON]
        // The underline range covers the whole label, because the text is searched for itself.
        richText = RichText(
            text = learnMoreText,
            ranges = listOf(
                RichTextRange(
                    transform = StyleTransform(StyleTransform.Style.UNDERLINE),
                    range = learnMoreText.rangeOf(learnMoreText)
                )
            )
        ).just()

        // hidden and action share one URL stream, so an empty URL gives a hidden button that also
        // does nothing.
        hidden = cellularDataUsageUrlPublisher.map { it.isEmpty() }
        action = cellularDataUsageUrlPublisher.map { url ->
            if (url.isNotEmpty()) {
                ViewModelAction { listener.navigateToWebView(url) }
            } else {
                ViewModelAction.none
            }
        }
    }
    override val prompt = label {
        text = i18N[KWordTranslation.MOBILE_NETWORKS_DIALOG_PROMPT].just()
    }
    override val confirmButton = button {
        text = i18N[KWordTranslation.MOBILE_NETWORKS_DIALOG_ENABLE_BUTTON].just()
        // The preference is saved before the dialog closes, so the setting is on by the time the
        // user returns to it.
        action = ViewModelAction {
            userPreferencesUseCase.setUserHasEnabledVideosOverMobileNetworks(true)
            listener.onClose()
        }.just()
    }
    override val closeButton = button {
        text = i18N[KWordTranslation.MOBILE_NETWORKS_DIALOG_CANCEL].just()
        // Cancel closes without touching the preference. The settings row reads the stored value,
        // so it still shows off.
        action = ViewModelAction { listener.onClose() }.just()
    }
}
