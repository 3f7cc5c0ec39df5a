package com.evtara.media.sdk.declarativeviewmodel.debug

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.trikot.viewmodels.declarative.components.VMDPickerViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDContentPickerItemViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDPickerViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

/**
 * Text field whose value can also be set by picking one of the environment's preset values; a pick
 * overwrites the typed text.
 */
class OverridePropertyListItemTextFieldViewModel(
    coroutineScope: CoroutineScope,
    valuesForEnvironment: List<Pair<String, String>>
) : VMDTextFieldViewModelImpl(coroutineScope), OverridePropertyListItemValueViewModel {

    val picker: VMDPickerViewModel<VMDContentPickerItemViewModelImpl<VMDTextContent>> = VMDComponents.Picker.withElements(
        coroutineScope,
        valuesForEnvironment.map {
            // The first string of each pair is shown as the picker item and the second is the
            // value written into the field.
            VMDContentPickerItemViewModelImpl(
                coroutineScope,
                content = VMDTextContent(it.first),
                it.second
            )
        }
    ) {
        observeSelection(
            coroutineScope,
            valuesForEnvironment,
            viewModel = this@OverridePropertyListItemTextFieldViewModel,
            picker = this
        )
    }

    private fun observeSelection(
        scope: CoroutineScope,
        list: List<Pair<String, String>>,
        viewModel: OverridePropertyListItemTextFieldViewModel,
        picker: VMDPickerViewModelImpl<VMDContentPickerItemViewModelImpl<VMDTextContent>>
    ) {
        scope.launch {
            // Skip the current selection and only react to later changes
            picker.flowForProperty(picker::selectedIndex)
                .drop(1)
                .collectLatest {
                    // An index outside the list leaves the text unchanged instead of throwing.
                    list.getOrNull(it)?.let {
                        // Writes through onValueChange, the same path as user typing.
                        viewModel.onValueChange(it.second)
                    }
                }
        }
    }

    /**
     * Arrow shown beside the field to open the picker.
     */
    val image: VMDImageViewModelImpl = VMDComponents.Image.local(
        ZenvaZoImageResources.ARROW_DOWN,
        coroutineScope,
    )
}
