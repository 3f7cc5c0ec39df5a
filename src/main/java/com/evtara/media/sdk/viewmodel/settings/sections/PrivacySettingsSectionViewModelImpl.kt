package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.brand.Brand
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.settings.SettingsListener
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

/**
 * Privacy section shown only for brands with the consent flag enabled.
 */
class PrivacySettingsSectionViewModelImpl(
    i18N: I18N,
    brand: Brand,
    settingsListener: SettingsListener
) : MutableViewModel(), PrivacySettingsSectionViewModel {

    /**
     * Brand flag is read once at construction; the section and both buttons hide together when it
     * is off.
     */
    override var hidden: Publisher<Boolean> = (!brand.oneTrustEnabled).just()
    override val sectionTitle: LabelViewModel = label {
        bindSectionTitle(i18N, this)
    }
    /**
     * Both buttons share the same visibility rule as the section itself.
     */
    override val privacyNoticeButton: ButtonViewModel = button {
        bindPrivacyNoticeButton(i18N, brand, settingsListener, this)
    }
    override val privacySettingButton: ButtonViewModel = button {
        bindPrivacySettingButton(i18N, brand, settingsListener, this)
    }

    private fun bindPrivacyNoticeButton(i18N: I18N, brand: Brand, listener: SettingsListener, button: MutableButtonViewModel) {
        button.text = i18N.get(KWordTranslation.SETTINGS_PRIVACY_NOTICE).just()
        button.hidden = (!brand.oneTrustEnabled).just()
        // Navigation is delegated to the listener; this view model holds no navigation state.
        button.action = ViewModelAction { listener.navigateToPrivacyNotice() }
            .just()
    }

    private fun bindPrivacySettingButton(i18N: I18N, brand: Brand, listener: SettingsListener, button: MutableButtonViewModel) {
        button.text = i18N.get(KWordTranslation.SETTINGS_PRIVACY_BUTTON).just()
        button.hidden = (!brand.oneTrustEnabled).just()
        button.action = ViewModelAction { listener.navigateToPrivacySettings() }
            .just()
    }

    private fun bindSectionTitle(i18N: I18N, labelViewModel: MutableLabelViewModel) {
        labelViewModel.text = i18N.get(KWordTranslation.SETTINGS_PRIVACY_SECTION_TITLE)
            .just()
    }
}
