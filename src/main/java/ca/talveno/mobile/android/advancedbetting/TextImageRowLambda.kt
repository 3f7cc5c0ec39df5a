package ca.talveno.mobile.android.advancedbetting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.components.vmd.VMDTextImageDescriptorPairContent
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage

/**
 * Renders a text label followed by an image in one horizontal row, both taken from the same
 * descriptor pair content.
 */
public object TextImageRowLambda {
    @Composable
    public fun RenderTextImageRow(content: VMDTextImageDescriptorPairContent) {
        // Children are centered vertically so the 12sp label and the image line up regardless of
        // the image height; 6dp separates them.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(
                text = content.text,
                fontSize = 12.sp,
                style = SportsTheme.typography.alternateCondensedBold,
            )
            // The image is tinted with the theme's primary image tint, so its own colors are
            // replaced by that single theme color.
            VMDImage(
                content.image,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor),
            )
        }
    }
}
