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
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Renders the footer text followed by a tinted image.
 */
object FooterTextImagePairLambda {
    val instance = @Composable { it: VMDTextImagePairContent -> renderFooterTextImagePair(it) }

    @Composable
    private fun renderFooterTextImagePair(it: VMDTextImagePairContent) {
        // The intrinsic minimum height is driven by the text plus its 3dp vertical padding. The
        // image then fills that height, so it scales with the text's line height.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.padding(vertical = 3.dp),
                text = it.text,
                fontSize = 14.sp,
                style = SportsTheme.typography.primaryBold,
                color = SportsTheme.colors.primaryTextColor,
            )
            // The image is tinted with a border color rather than an image tint, and spacedBy puts
            // 8dp between it and the text.
            Image(
                modifier = Modifier
                    .fillMaxHeight(),
                contentScale = ContentScale.FillHeight,
                painter = painterResource(it.image),
                contentDescription = null,
                colorFilter = ColorFilter.tint(SportsTheme.colors.quinaryBorderColor)
            )
        }
    }
}
