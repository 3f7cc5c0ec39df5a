package ca.talveno.mobile.android.search

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.components.SportsSelectableButton
import com.evtara.media.sdk.viewmodel.components.pilot.content.SelectedTextContent
import com.dralanor.pilot.components.PilotButton

@Suppress("UnusedPrivateMember")
internal object SearchButtonPreview {
    @Composable
    fun renderSelectableButton(button: PilotButton<SelectedTextContent>) {
        // IntrinsicSize.Max sizes the button to its tallest child's intrinsic height, so the label
        // measures at full height instead of being clipped.
        SportsSelectableButton(
            button = button,
            modifier = Modifier
                .height(IntrinsicSize.Max)
        )
    }
}
