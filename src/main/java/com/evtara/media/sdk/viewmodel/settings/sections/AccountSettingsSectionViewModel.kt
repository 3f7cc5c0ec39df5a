package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.sdk.viewmodel.settings.SettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.components.LabelSettingViewModel
import com.dralanor.trikot.viewmodels.ButtonViewModel

/**
 * Settings section for account actions; every button and the email label is exposed as a view
 * model the UI binds to.
 */
interface AccountSettingsSectionViewModel : SettingsSectionViewModel {
    val signInButton: ButtonViewModel
    val subscribeButton: ButtonViewModel
    val restorePurchaseButton: ButtonViewModel
    val deleteAccountButton: ButtonViewModel
    val emailLabel: LabelSettingViewModel
}
