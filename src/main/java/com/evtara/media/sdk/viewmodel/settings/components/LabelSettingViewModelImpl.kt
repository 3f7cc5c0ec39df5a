package com.evtara.media.sdk.viewmodel.settings.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel

/**
 * Both labels start empty and are meant to be replaced or bound by the caller, usually through
 * labelSetting.
 */
class LabelSettingViewModelImpl : MutableViewModel(), LabelSettingViewModel {
    override var name: LabelViewModel = MutableLabelViewModel()
    override var value: LabelViewModel = MutableLabelViewModel()
}
