package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.tracker.TrackerTableEmptyViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun EmptyContentView(
    emptyViewModel: TrackerTableEmptyViewModel
) {
    // Observing the view model as Compose state makes this view recompose when the image or
    // message changes, rather than only reading the first values.
    val state: State<TrackerTableEmptyViewModel> = emptyViewModel.observeAsState()

    // The box fills the screen and centres the column, so the empty message sits in the middle of
    // the table area with 20dp side margins.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp)
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(28.dp),
            modifier = Modifier.widthIn(max = 480.dp)
        ) {
            VMDImage(
                viewModel = state.unwrapEmptyViewModel().image,
                colorFilter = ColorFilter.tint(
                    SportsTheme.colors.tertiaryImageTintColor
                )
            )
            VMDText(
                viewModel = state.unwrapEmptyViewModel().emptyMessage,
                textAlign = TextAlign.Center,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                color = ca.talveno.mobile.android.ui.SportsTheme.colors.primaryTextColor,
                style = ca.talveno.mobile.android.ui.SportsTheme.typography.primary
            )

        }
    }
}

/**
 * Reads the current state value at each use, so both children see the latest view model after
 * recomposition.
 */
private fun State<TrackerTableEmptyViewModel>.unwrapEmptyViewModel(): TrackerTableEmptyViewModel {
    return this.value
}
