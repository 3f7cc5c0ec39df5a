package com.evtara.media.sdk.viewmodel.settings.components

import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ViewModel

/**
 * A setting row made of a name label and a value label; both are vars so they can be replaced
 * after creation.
 */
interface LabelSettingViewModel : ViewModel {
    var name: LabelViewModel

    var value: LabelViewModel
}
