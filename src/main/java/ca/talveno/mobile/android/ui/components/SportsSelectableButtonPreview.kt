package ca.talveno.mobile.android.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evtara.media.sdk.factories.VMDViewModelFactoryPreview
import com.evtara.media.sdk.viewmodel.components.pilot.content.SelectedTextContent
import com.dralanor.pilot.components.PilotButton

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Preview showing one selected and one unselected button side by side, so both visual states can
 * be compared in a single render. The factory parameter is not used here.
 */
internal val SportsSelectableButtonPreview: @Composable (VMDViewModelFactoryPreview) -> Unit = {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        val selectedContent = SelectedTextContent(
            text = "Top Results",
            isSelected = true,
        )
        // The button takes its content as a flow; a MutableStateFlow with a fixed initial value
        // keeps the preview static, since nothing ever emits a new value.
        val buttonContent =  MutableStateFlow(selectedContent)
        val topButton = PilotButton(
            content = buttonContent,
            action = {},
        )
        SportsSelectableButton(topButton)

        // Fixed 16dp gap keeps the two buttons from touching, since the Row uses Arrangement.Start
        // with no spacing of its own.
        Spacer(modifier = Modifier.width(16.dp))

        val nonSelectedContent = SelectedTextContent(
            text = "Articles",
            isSelected = false,
        )
        // Same text content type as above, but selected is false, so this button renders the
        // unselected state.
        val buttonContent2 =  MutableStateFlow(nonSelectedContent)
        val articlesButton = PilotButton(
            content = buttonContent2,
            action = {},
        )
        SportsSelectableButton(articlesButton)
    }
}
