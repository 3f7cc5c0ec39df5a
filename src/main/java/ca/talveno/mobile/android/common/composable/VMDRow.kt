package ca.talveno.mobile.android.common.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.hidden
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent

@Composable
fun <C : VMDIdentifiableContent> VMDRow(
    viewModel: VMDListViewModel<C>,
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal = Arrangement.Start,
    vertical: Alignment.Vertical = Alignment.Top,
    content: @Composable RowScope.(C) -> Unit
) {
    // Reading the state subscribes this composable to the list view model, so a change to it, such
    // as isHidden, causes recomposition.
    val state = viewModel.observeAsState()
    Row(
        modifier = Modifier
            .hidden(viewModelFrom(state).isHidden)
            .then(modifier),
        horizontalArrangement = horizontal,
        verticalAlignment = vertical,
    ) {
        // Content is called once per element, in list order, inside the Row scope so each item can
        // use RowScope modifiers like weight.
        viewModel.elements.forEach { content.invoke(this, it) }
    }
}

/**
 * The cast holds because the observed state comes from a VMDListViewModel; it fails at runtime if
 * the state holds anything else.
 */
private fun viewModelFrom(state: State<*>) =
    state.value as VMDListViewModel<*>
