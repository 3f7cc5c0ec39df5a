package com.evtara.media.sdk.viewmodel.components.pilot

import com.evtara.media.localization.KWordTranslation
import com.evtara.media.sdk.extensions.lazilyStateIn
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.PilotTextField
import com.dralanor.pilot.components.content.PilotLocalImageContent
import com.dralanor.pilot.components.type.PilotKeyboardReturnKeyType
import com.dralanor.trikot.kword.I18N
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/**
 * A search text field built from Pilot components, with a search icon and a clear button
 * that is only shown while the text is not empty.
 * @param textFlow: A bindable StateFlow to read input text from and write into;
 * @param placeholderText: The string that needs to be displayed when the textField is empty;
 * @param i18N: The I18N for our app, used to retrieve translations
 * @param coroutineScope: The coroutine scope used to create StateFlows in this component
 * @param onReturnKeyTap(): A callback triggered when user taps `Return`. Defaults to a No-op action
 */
class SearchTextField(
    textFlow: MutableStateFlow<String>,
    placeholderText: String,
    i18N: I18N,
    coroutineScope: CoroutineScope,
    onReturnKeyTap: () -> Unit = {}
) {

    // Shares textFlow with the caller, so text typed here and values written by the caller,
    // including the clear action, are seen by both.
    val textField = PilotTextField(
        textFlow = textFlow,
        placeholderText = MutableStateFlow(placeholderText),
        keyboardReturnKeyType = MutableStateFlow(PilotKeyboardReturnKeyType.Search),
        isFocused = MutableStateFlow(false),
        onReturnKeyTap = onReturnKeyTap
    )
    val searchIcon: PilotLocalImageContent =
        PilotLocalImageContent(ZenvaZoImageResources.MAGNIFYING_GLASS)

    // Built once and reused for every non-empty text, so the clear button keeps the same instance
    // while text is present.
    private val cancelButton = PilotButton<PilotLocalImageContent>(
        content = MutableStateFlow(
            PilotLocalImageContent(
                ZenvaZoImageResources.SEARCH_CANCEL,
                i18N.get(KWordTranslation.SEARCH_CANCEL_ACCESSIBILITY)
            )
        ),
        action = {
            textFlow.value = ""
        }
    )

    // Emits null for empty text, hiding the clear button. Starts at null until the mapping runs in
    // coroutineScope, so even a non-empty initial text shows no button at first.
    val clearButton: StateFlow<PilotButton<PilotLocalImageContent>?> =
        textFlow.map { if (it.isEmpty()) null else cancelButton }.lazilyStateIn(coroutineScope, null)

    // Separate from the text field's own isFocused flow, which is fixed at false here; only
    // onFocusChange updates this one.
    private val mutableFocus = MutableStateFlow<Boolean>(false)
    val isFocused: StateFlow<Boolean> = mutableFocus

    fun onFocusChange(isFocused: Boolean){
        mutableFocus.value = isFocused
    }
}
