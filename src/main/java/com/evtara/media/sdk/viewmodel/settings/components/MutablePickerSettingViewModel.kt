package com.evtara.media.sdk.viewmodel.settings.components

import com.evtara.media.sdk.viewmodel.components.SportsPickerViewModel
import com.evtara.media.sdk.viewmodel.components.mutable.MutableSportsPickerViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * The picker starts with no entries, so a row that is never configured shows an empty picker
 * rather than failing.
 */
class MutablePickerSettingViewModel : MutableViewModel(), PickerSettingViewModel {
    override var name: LabelViewModel = MutableLabelViewModel()
    override var picker: SportsPickerViewModel = MutableSportsPickerViewModel(emptyList())
}
