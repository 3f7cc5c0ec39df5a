package ca.talveno.mobile.android.preview

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evtara.media.sdk.preview.UIState

/**
 * One preview per UI state: content, loading, error and empty.
 */
class UIStateParameterProvider : PreviewParameterProvider<UIState> {
    override val values: Sequence<UIState> = sequenceOf(
        UIState.CONTENT, UIState.LOADING, UIState.ERROR, UIState.EMPTY
    )
}
