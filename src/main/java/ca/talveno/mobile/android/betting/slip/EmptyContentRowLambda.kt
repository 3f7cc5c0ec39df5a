package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.declarativeviewmodel.content.TextTwoImagesContent
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource

/**
 * Renders the text followed by two images for the empty state.
 */
object EmptyContentRowLambda {
    val instance = @Composable { content: TextTwoImagesContent -> renderTextWithImages(content) }

    @Composable
    private fun renderTextWithImages(content: TextTwoImagesContent) {
        // Uses the Material button content padding so the row lines up with button content
        // elsewhere in the slip.
        Row(
            modifier = Modifier.padding(ButtonDefaults.ContentPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text is dropped from the accessibility tree, and both images pass a null
            // description, so this row exposes nothing to screen readers.
            Text(
                text = content.text,
                modifier = Modifier.clearAndSetSemantics {},
                fontSize = 14.sp,
                style = SportsTheme.typography.primaryBold,
                color = SportsTheme.colors.quaternaryTextColor,
            )
            // Only the first image gets a fixed 16dp height. The second keeps its intrinsic size,
            // so the row grows to the taller of the two.
            Image(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .height(16.dp),
                painter = painterResource(content.firstImage),
                contentDescription = null
            )
            Image(
                modifier = Modifier
                    .padding(start = 8.dp),
                painter = painterResource(content.secondImage),
                contentDescription = null
            )
        }
    }
}
