package com.evtara.media.sdk.viewmodel.settings.components

import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel

/**
 * Settings list row with a label and a toggle button. The implementing class decides what a tap
 * does.
 */
interface ToggleButtonSettingViewModel : ListItemViewModel {

    val label: LabelViewModel

    val toggleButton: ButtonViewModel
}
