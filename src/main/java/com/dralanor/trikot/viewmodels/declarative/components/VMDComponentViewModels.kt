package com.dralanor.trikot.viewmodels.declarative.components

import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDProgressDetermination
import com.dralanor.trikot.viewmodels.declarative.properties.VMDRichTextSpan
import com.dralanor.trikot.viewmodels.declarative.properties.VMDTextContentType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import kotlinx.coroutines.CoroutineScope

interface VMDTextViewModel : VMDViewModel {
    val text: String
    /**
     * The default is no spans, i.e. plain text.
     */
    val spans: List<VMDRichTextSpan>
        get() = emptyList()
}

/** A text holding HTML; links call urlActionBlock with their url. */
interface VMDHtmlTextViewModel : VMDViewModel {
    val text: String
    val urlActionBlock: (String) -> Unit
}

interface VMDImageViewModel : VMDViewModel {
    val image: VMDImageDescriptor
    val contentDescription: String
}

interface VMDButtonViewModel<C : VMDContent> : VMDViewModel {
    val content: C
    val isEnabled: Boolean
    val actionBlock: () -> Unit
}

interface VMDListViewModel<E : VMDIdentifiableContent> : VMDViewModel {
    val elements: List<E>
}

interface VMDLoadingViewModel : VMDViewModel {
    val isLoading: Boolean
}

interface VMDProgressViewModel : VMDViewModel {
    /** Null while the progress is indeterminate. */
    val determination: VMDProgressDetermination?
}

interface VMDToggleViewModel<C : VMDContent> : VMDViewModel {
    val label: C
    val isOn: Boolean
    val isEnabled: Boolean
    fun onValueChange(isOn: Boolean)
}

interface VMDTextFieldViewModel : VMDViewModel {
    val text: String
    val placeholder: String
    val isEnabled: Boolean
    val keyboardType: VMDKeyboardType
    val keyboardReturnKeyType: VMDKeyboardReturnKeyType
    val contentType: VMDTextContentType?
    /** Shows the stored text to the user, e.g. a phone number with its dashes. */
    val formatText: (String) -> String get() = { it }
    val autoCorrect: Boolean get() = true
    fun onValueChange(text: String)
    fun onReturnKeyTap()
}

/**
 * Picker items are matched for the initial selection by their identifier.
 */
interface VMDPickerItemViewModel : VMDViewModel, VMDIdentifiableContent

/** A picker: one of elements is selected, by index (-1 for none). */
abstract class VMDPickerViewModel<E : VMDPickerItemViewModel>(coroutineScope: CoroutineScope) : VMDViewModelImpl(coroutineScope) {
    abstract var selectedIndex: Int
    abstract var elements: List<E>
    /**
     * getOrNull gives null rather than throwing for -1 or for an index past the end, e.g. after
     * elements shrink.
     */
    val selectedElement: E? get() = elements.getOrNull(selectedIndex)
}

/**
 * INDEFINITE stays until dismissed; SHORT is the default in VMDSnackbarViewData.
 */
enum class VMDSnackbarDuration { SHORT, LONG, INDEFINITE }

data class VMDSnackbarViewData(val message: String, val duration: VMDSnackbarDuration = VMDSnackbarDuration.SHORT)
