package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.sdk.viewmodel.settings.SettingsSectionViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Section exposing the privacy notice and privacy settings entry points.
 */
interface PrivacySettingsSectionViewModel : SettingsSectionViewModel {

    val privacyNoticeButton: ButtonViewModel
    val privacySettingButton: ButtonViewModel
}
