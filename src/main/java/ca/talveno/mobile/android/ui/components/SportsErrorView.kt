package ca.talveno.mobile.android.ui.components

import kotlinx.coroutines.flow.MutableStateFlow
import com.evtara.media.sdk.resource.ZenvaZoImageResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.preview.PreviewSmallLarge
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.pilot.content.ErrorContent
import com.dralanor.pilot.components.PilotAction
import com.dralanor.pilot.components.PilotButton
import com.dralanor.pilot.components.ui.pilotImageResourcePainter

@Composable
fun SportsErrorView(
    errorContent: ErrorContent,
    modifier: Modifier = Modifier
) {
    // Padding is applied after the caller's modifier, so the 32dp and 20dp insets fall inside any
    // size or background the caller sets.
    Column(
        modifier = modifier.padding(horizontal = 32.dp, vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is tinted with the theme colour, so whatever colours the resource has are
        // replaced by a single theme tint. Its contentDescription is null because the title and
        // message beneath it carry the meaning.
        Image(
            painter = pilotImageResourcePainter(errorContent.icon),
            contentDescription = null,
            colorFilter = ColorFilter.tint(SportsTheme.colors.senaryImageTintColor)
        )

        // fillMaxWidth is needed for TextAlign.Center to take effect across the column; without
        // it, the text box wraps its content and multi-line titles align only within that narrow
        // box.
        Text(
            text = errorContent.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            color = SportsTheme.colors.primaryTextColor,
            textAlign = TextAlign.Center,
            style = SportsTheme.typography.alternateBold
        )

        Text(
            text = errorContent.message,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = SportsTheme.colors.secondaryTextColor,
            textAlign = TextAlign.Center,
            style = SportsTheme.typography.primary
        )

        // The retry button is optional: when retryButton is null nothing is drawn after the
        // message, so the column ends with no trailing 24dp gap.
        errorContent.retryButton?.let {
            RetryButton(
                retryButton = it,
                modifier = Modifier.padding(top = 24.dp)
            )
        }
    }
}

@Composable
@PreviewSmallLarge
fun SportsErrorViewPreview() {
    SportsPreview {
        SportsErrorView(
            ErrorContent(
                icon = ZenvaZoImageResources.EMPTY_INJURIES,
                title = "Title",
                message = "Description",
                retryButton = PilotButton(
                    content = MutableStateFlow("Retry"),
                    // The preview never invokes the click action.
                    action = {}
                )
            )
        )
    }
}
