package ca.talveno.mobile.android.welcome

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.common.LoadingVMDContent
import com.evtara.media.sdk.viewmodel.welcome.AccountWelcomePageViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Reads the loading flag from a Compose State so text visibility follows it on recomposition.
 */
private class ContentRenderer(private val state: State<AccountWelcomePageViewModel.DataStateViewModel>) {
    @Composable
    fun renderContent(content: VMDContent) {
        // Only loading and text content are drawn; any other VMDContent renders nothing.
        when (content) {
            is LoadingVMDContent -> CircularProgressIndicator(
                modifier = Modifier
                    .padding(vertical = buttonVerticalPadding)
                    .size(16.dp),
                color = SportsTheme.colors.secondaryTextColor,
                strokeWidth = 2.dp,
            )

            is VMDTextContent -> {
                // Padding comes before hiding, so the hidden text still reserves its padded space
                // and the button keeps its size while loading.
                val modifier = Modifier
                    .padding(
                        horizontal = buttonHorizontalPadding,
                        vertical = buttonVerticalPadding
                    )
                    .hideWhenLoading(isLoading = state.value.isLoading)

                // Limited to one centred line so the label cannot grow the button vertically.
                Text(
                    text = content.text,
                    modifier = modifier,
                    fontSize = buttonTextSize,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = SportsTheme.typography.alternateCondensedBold
                )
            }
        }
    }
}

// Hidden by transparency, so the content keeps its place and size while loading.
private fun Modifier.hideWhenLoading(isLoading: Boolean): Modifier = alpha(if (isLoading) 0f else 1f)
