package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.sdk.viewmodel.settings.SettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.components.PickerSettingViewModel
import com.evtara.media.sdk.viewmodel.settings.components.ToggleButtonSettingViewModel

/**
 * Settings section with the app-wide display choices and the toggle for streaming over the
 * network.
 */
interface AppSettingsSectionViewModel : SettingsSectionViewModel {
    val appearanceButton: PickerSettingViewModel
    val fontSizeButton: PickerSettingViewModel
    val streamingOverNetworkButton: ToggleButtonSettingViewModel
}
