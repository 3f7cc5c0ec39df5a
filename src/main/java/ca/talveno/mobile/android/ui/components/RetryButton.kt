package ca.talveno.mobile.android.ui.components

import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.pilot.components.PilotButton

/**
 * Outlined retry button driven by a PilotButton: the click runs its action and the label follows
 * its content flow. The minimum width of 142dp keeps short labels from shrinking the button.
 */
@Composable
fun RetryButton(
    retryButton: PilotButton<String>,
    modifier: Modifier = Modifier,
) = OutlinedButton(
    modifier = modifier.widthIn(min = 142.dp),
    onClick = retryButton.action,
    colors = ButtonColors(
        containerColor = Color.Transparent,
        contentColor = SportsTheme.colors.primaryTextColor,
        disabledContainerColor = Color.Transparent,
        disabledContentColor = SportsTheme.colors.secondaryTextColor,
    ),
    shape = RoundedCornerShape(5.dp),
    border = BorderStroke(1.dp, SportsTheme.colors.quaternaryBorderColor),
    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp),
) {
    // Collected as state so the label recomposes whenever the PilotButton content flow emits a new
    // string.
    val content by retryButton.content.collectAsState()

    // Text color is set explicitly to the primary color, so the label keeps that color even when
    // the button is disabled.
    Text(
        text = content,
        color = SportsTheme.colors.primaryTextColor,
        style = SportsTheme.typography.primaryBold,
    )
}

@Composable
@PreviewSmallLarge
fun RetryButtonPreview() = SportsPreview {
    RetryButton(PilotButton(content = MutableStateFlow("Retry"), action = {}))
}
