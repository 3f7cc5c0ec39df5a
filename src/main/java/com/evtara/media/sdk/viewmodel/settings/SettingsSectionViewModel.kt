package com.evtara.media.sdk.viewmodel.settings

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * One titled block of the settings screen.
 */
interface SettingsSectionViewModel : ViewModel {
    val sectionTitle: LabelViewModel
}
