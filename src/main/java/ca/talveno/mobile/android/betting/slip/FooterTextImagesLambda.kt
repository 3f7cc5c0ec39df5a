package ca.talveno.mobile.android.betting.slip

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

/**
 * Renders the footer text followed by two tinted images.
 */
object FooterTextImagesLambda {
    val instance = @Composable { it: TextTwoImagesContent -> renderFooterImages(it) }

    @Composable
    private fun renderFooterImages(it: TextTwoImagesContent) {
        // The IntrinsicSize.Min height sizes the row to its tallest intrinsic child, which is the
        // text or the first image's 16dp. That bounded height is what lets the second image's
        // fillMaxHeight resolve, instead of taking all the available space.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = it.text,
                fontSize = 14.sp,
                style = SportsTheme.typography.primaryBold,
                color = SportsTheme.colors.quaternaryTextColor,
            )
            // The 16dp height with FillHeight scales the image to that height and keeps its aspect
            // ratio, so its width follows the asset.
            Image(
                painter = painterResource(it.firstImage),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 12.dp)
                    .height(16.dp),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor),

                )
            // The second image fills the row height minus 2dp top and bottom. With 14sp text it is
            // therefore about 4dp shorter than the row.
            Image(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(vertical = 2.dp)
                    .fillMaxHeight(),
                contentScale = ContentScale.FillHeight,
                painter = painterResource(it.secondImage),
                contentDescription = null,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor)
            )
        }
    }
}
