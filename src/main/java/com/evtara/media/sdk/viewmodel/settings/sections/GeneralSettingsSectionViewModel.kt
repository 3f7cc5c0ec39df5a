package com.evtara.media.sdk.viewmodel.settings.sections

import com.evtara.media.sdk.viewmodel.settings.SettingsSectionViewModel
import com.evtara.media.sdk.viewmodel.settings.components.LabelSettingViewModel

/**
 * Section holding the app version row.
 */
interface GeneralSettingsSectionViewModel : SettingsSectionViewModel {
    val versionButton: LabelSettingViewModel
}
