package ca.talveno.mobile.android.debug.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

/**
 * Text label drawn from a text view model with the theme's primary text colour at 16sp.
 */
@Composable
fun DebugLabel(model: VMDTextViewModel?) {
    // Nothing is shown until a text model is available
    val viewModel = model?.observeAsState() ?: return
    VMDText(
        viewModel = viewModel.value,
        color = SportsTheme.colors.primaryTextColor,
        fontSize = 16.sp
    )
}
