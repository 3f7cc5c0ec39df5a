package com.evtara.media.articles.viewmodel.main

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * View model for the article navigation bar: image, navigation button, title and font size
 * controls.
 */
interface AcNavigationBarViewModel : VMDViewModel {
    val image: VMDImageViewModel
    val navigationButton: VMDButtonViewModel<VMDImageContent>
    val title: VMDTextViewModel

    /**
     * Each item carries its text content as the label for one font size choice.
     */
    val fontSizePicker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    val fontSizeImage: VMDImageViewModel
    val loadingShimmer: VMDViewModel

    /**
     * Plain strings rather than view models, so they are not observable and are read as fixed
     * values.
     */
    val closeFontSizeAccessibilityText: String
    val selectedFontSizeItemAccessibilityText: String
}
