@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ca.talveno.mobile.android.ui.components

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.TopAppBarState
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import com.evtara.media.sdk.viewmodel.components.pilot.appbar.TopAppBarContent

/**
 * Top-bar scrolling works only because the same behavior drives both the scaffold's nested scroll
 * and the app bar.
 */
@Composable
fun DefaultRootScaffold(
    topAppBarContent: TopAppBarContent,
    modifier: Modifier = Modifier,
    state: TopAppBarState = rememberTopAppBarState(),
    behavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(state),
    floatingActionButton: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (PaddingValues) -> Unit,
) {
    Scaffold(
        modifier = modifier
            .nestedScroll(behavior.nestedScrollConnection),

        topBar = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This must receive the same behavior that is attached to the scaffold modifier,
                // or the bar ignores scroll.
                SportsTopAppBar(
                    content = topAppBarContent,
                    behavior = behavior
                )
            }
        },

        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        content = content
    )
}

@PreviewSmallLarge
@Composable
fun DefaultRootScaffoldPreview() {
    SportsPreview {
        DefaultRootScaffold(
            topAppBarContent = TopAppBarContent(title = MutableStateFlow(TopAppBarContent.TitleContent.Text("Home")))
        ) {
            // The preview shows only the bar, so the content padding is left unused.
            padding ->
        }
    }
}
