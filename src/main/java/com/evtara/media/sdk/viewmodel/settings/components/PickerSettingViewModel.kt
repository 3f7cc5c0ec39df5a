package com.evtara.media.sdk.viewmodel.settings.components

import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A setting row that shows a name label next to a sports picker.
 */
interface PickerSettingViewModel : ViewModel {
    var name: LabelViewModel

    var picker: SportsPickerViewModel
}
