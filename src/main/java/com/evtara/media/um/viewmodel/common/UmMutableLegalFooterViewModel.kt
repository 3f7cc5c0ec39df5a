package com.evtara.media.um.viewmodel.common

import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.configuration.getTranslatedValue
import com.evtara.media.um.configuration.mapConfigurationValue
import com.evtara.media.um.i18n.Language
import com.evtara.media.um.localization.UmKWordTranslation
import com.evtara.media.um.resource.UmZenvaZoImageResources
import com.evtara.media.um.viewmodel.button
import com.evtara.media.um.viewmodel.label
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.Publishers
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.viewmodels.ImageFlow
import com.dralanor.trikot.viewmodels.mutable.MutableImageViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.SimpleImageFlow
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class UmMutableLegalFooterViewModel internal constructor(
    private val remoteConfigurationPublisher: Publisher<UmRemoteConfiguration>,
    private val language: Language,
    private val navigationAction: (UmLocalizedText) -> Unit,
    i18N: I18N
) : MutableViewModel(), UmLegalFooterViewModel {

    private companion object {
        const val LEFT_LABEL_PLACEHOLDER = "leftLabel"
        const val RIGHT_LABEL_PLACEHOLDER = "rightLabel"
    }

    /**
     * Starts as false so the combined hidden stream can emit before the first keyboard report
     * arrives.
     */
    private var keyboardOpenSubject = Publishers.behaviorSubject(false)

    // Hidden when the footer has no content or while the keyboard is open
    override var hidden: Publisher<Boolean> =
        remoteConfigurationPublisher.mapConfigurationValue { it.isFooterEmpty(language) }
            .safeCombine(keyboardOpenSubject)
            .map { it.combineHidden() }

    private val leftTextPublisher = remoteConfigurationPublisher.mapConfigurationValue { it.leftText() }

    private val rightTextPublisher = remoteConfigurationPublisher.mapConfigurationValue { it.rightText(language) }

    override val leftLabel: MutableLabelViewModel = label {
        text = leftTextPublisher
        hidden = leftTextPublisher.map { it.isLeftTextEmpty() }
        accessibilityLabel = leftTextPublisher.safeCombine(rightTextPublisher)
            .map { pair -> i18N.copyrightAccessibilityLabel(pair) }
    }

    private fun String.isLeftTextEmpty(): Boolean {
        return this.isEmpty()
    }

    private fun I18N.copyrightAccessibilityLabel(pair: Pair<String, String>): String {
        // The placeholder names must match the keys inside the translated template, or the text
        // will not be substituted.
        return this.t(
            UmKWordTranslation.ACCESSIBILITY_LEGAL_FOOTER_COPYRIGHT,
            Pair(LEFT_LABEL_PLACEHOLDER, pair.first),
            Pair(RIGHT_LABEL_PLACEHOLDER, pair.second)
        )
    }

    /**
     * This is not localized, unlike the right text, and it falls back to an empty string, which
     * hides the left label.
     */
    private fun UmRemoteConfiguration.Value?.leftText(): String {
        return this?.legalFooterConfiguration?.leftText.orEmpty()
    }

    /**
     * The size arguments are ignored, and the same flow is returned for any requested dimensions.
     */
    override val logoImage = MutableImageViewModel { _, _ ->
        remoteConfigurationPublisher.mapConfigurationValue { it.toLogoImageFlow() }
    }.apply {
        hidden = remoteConfigurationPublisher.map { it.isLogoHidden() }
    }

    private fun UmRemoteConfiguration.Value?.toLogoImageFlow(): ImageFlow {
        // The image resource works as a fallback when the URL provider is null.
        return SimpleImageFlow(
            imageResource = UmZenvaZoImageResources.WHITE_BACKGROUND,
            url = this?.legalFooterConfiguration?.logoImageUrl,
        )
    }

    private fun UmRemoteConfiguration.isLogoHidden(): Boolean {
        // This checks the raw configuration rather than a mapped value, so any non-Value
        // configuration hides the logo.
        return (this as? UmRemoteConfiguration.Value)?.legalFooterConfiguration?.logoImageUrl.isNullOrBlank()
    }

    override val leftButton = button {
        text = remoteConfigurationPublisher.mapConfigurationValue { it.leftButtonText(language) }
        action =
            remoteConfigurationPublisher.mapConfigurationValue { it.privacyPolicyAction(navigationAction) }
        hidden =
            remoteConfigurationPublisher.mapConfigurationValue { it.isLeftButtonHidden(language) }
    }

    private fun UmRemoteConfiguration.Value?.leftButtonText(language: Language): String {
        return this?.legalFooterConfiguration?.leftButtonText?.getTranslatedValue(language).orEmpty()
    }

    private fun UmRemoteConfiguration.Value?.privacyPolicyAction(navigationAction: (UmLocalizedText) -> Unit): ViewModelAction {
        // If the privacy policy entry is missing, the action is none, so tapping does nothing even
        // when the button is visible.
        return this?.webViewUrls?.privacyPolicy?.let { title ->
            ViewModelAction {
                navigationAction(title)
            }
        } ?: ViewModelAction.none
    }

    /**
     * Blank text also hides the button. The text stream itself keeps whitespace, so the visible
     * state and the text can disagree.
     */
    private fun UmRemoteConfiguration.Value?.isLeftButtonHidden(language: Language): Boolean {
        return this?.legalFooterConfiguration?.leftButtonText?.getTranslatedValue(language).isNullOrBlank()
    }

    override val rightLabel = label {
        text = rightTextPublisher
        // Only an empty string hides the label, so whitespace-only right text stays visible.
        // Footer emptiness, by contrast, uses a blank check.
        hidden = rightTextPublisher.map { it.isRightTextEmpty() }
    }

    private fun String.isRightTextEmpty(): Boolean {
        return this.isEmpty()
    }

    private fun UmRemoteConfiguration.Value?.rightText(language: Language): String {
        return this?.legalFooterConfiguration?.rightText?.getTranslatedValue(language).orEmpty()
    }

    override val rightButton = button {
        text = remoteConfigurationPublisher.mapConfigurationValue { it.rightButtonText(language) }
        action =
            remoteConfigurationPublisher.mapConfigurationValue { it.termsAndConditionsAction(navigationAction) }
        hidden =
            remoteConfigurationPublisher.mapConfigurationValue { it.isRightButtonHidden(language) }
    }

    private fun UmRemoteConfiguration.Value?.rightButtonText(language: Language): String {
        return this?.legalFooterConfiguration?.rightButtonText?.getTranslatedValue(language).orEmpty()
    }

    private fun UmRemoteConfiguration.Value?.termsAndConditionsAction(navigationAction: (UmLocalizedText) -> Unit): ViewModelAction {
        // If the terms and conditions entry is missing, the action is none.
        return this?.webViewUrls?.termsAndConditions?.let { title ->
            ViewModelAction {
                navigationAction(title)
            }
        } ?: ViewModelAction.none
    }

    private fun UmRemoteConfiguration.Value?.isRightButtonHidden(language: Language): Boolean {
        return this?.legalFooterConfiguration?.rightButtonText?.getTranslatedValue(language).isNullOrBlank()
    }

    override val divider = MutableViewModel().apply {
        hidden = remoteConfigurationPublisher.map { configuration ->
            configuration.isDividerHidden(language)
        }
    }

    /**
     * Anything that is not a Value hides the divider. With a Value, the divider shows only when
     * both button texts are non-blank, since it sits between the two buttons.
     */
    private fun UmRemoteConfiguration.isDividerHidden(language: Language): Boolean {
        return if (this is UmRemoteConfiguration.Value) {
            this.legalFooterConfiguration?.leftButtonText?.getTranslatedValue(language).isNullOrBlank() ||
                    this.legalFooterConfiguration?.rightButtonText?.getTranslatedValue(language).isNullOrBlank()
        } else {
            true
        }
    }

    private fun UmRemoteConfiguration.Value?.isFooterEmpty(language: Language): Boolean {
        // A null configuration value, or one without a legal footer section, counts as empty
        // because the let yields null and null is not false. Otherwise the footer is empty only
        // when all five parts are null or blank in the given language.
        return this?.legalFooterConfiguration?.let { legalFooterConfiguration ->
            legalFooterConfiguration.leftText.isNullOrBlank() &&
                    legalFooterConfiguration.rightText?.getTranslatedValue(language).isNullOrBlank() &&
                    legalFooterConfiguration.logoImageUrl.isNullOrBlank() &&
                    legalFooterConfiguration.leftButtonText?.getTranslatedValue(language).isNullOrBlank() &&
                    legalFooterConfiguration.rightButtonText?.getTranslatedValue(language).isNullOrBlank()
        } != false
    }

    private fun Pair<Boolean, Boolean>.combineHidden(): Boolean {
        return first || second
    }

    /**
     * This updates the footer's hidden state right away through the subject.
     */
    override fun setKeyboardOpen(open: Boolean) {
        keyboardOpenSubject.value = open
    }
}
