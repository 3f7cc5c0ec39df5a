package ca.talveno.mobile.android.betting.dialog

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource

internal object BettingDialogTextImagesLambda {

    /**
     * Holds a stable lambda reference so callers can pass this renderer as a slot without building
     * a new lambda each time.
     */
    val instance: @Composable (TextTwoImagesContent) -> Unit = { renderTextImages(it) }

    @Composable
    fun renderTextImages(content: TextTwoImagesContent) {
        // Height is IntrinsicSize.Min so the row takes the height of its tallest fixed child;
        // without it the second image's fillMaxHeight would have no bound to fill.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text comes first, so both images sit after it on the same line, vertically
            // centred.
            Text(
                text = content.text,
                style = SportsTheme.typography.primaryBold,
                color = SportsTheme.colors.quaternaryTextColor,
                fontSize = 16.sp
            )
            // Fixed at 16dp high with width from FillHeight, so the icon keeps its aspect ratio
            // and lines up with the 16sp text.
            Image(
                painter = painterResource(content.firstImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .height(16.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor)
            )
            // This image has no fixed height: it fills the row height less 2dp at top and bottom,
            // so it scales with the text line rather than staying at 16dp like the first.
            Image(
                painter = painterResource(content.secondImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(vertical = 2.dp)
                    .fillMaxHeight(),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor)
            )
        }
    }
}
