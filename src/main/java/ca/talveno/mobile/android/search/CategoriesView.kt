package ca.talveno.mobile.android.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dralanor.pilot.components.PilotButton
import kotlinx.coroutines.flow.StateFlow

/**
 * A horizontally scrolling row of category buttons: the list is collected from [buttons], so a new
 * list (a selection change included) recomposes the row, and each button is drawn by [renderButton].
 */
@Composable
fun <T> CategoriesView(
    buttons: StateFlow<List<PilotButton<T>>>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    renderButton: @Composable (PilotButton<T>) -> Unit
) {
    val buttonList by buttons.collectAsState()
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(buttonList) { button ->
            renderButton(button)
        }
    }
}
