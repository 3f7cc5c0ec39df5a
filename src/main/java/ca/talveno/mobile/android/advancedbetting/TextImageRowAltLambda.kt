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
 * Same layout as TextImageRowLambda: label then tinted image, centered vertically with 6dp spacing
 * between them.
 */
public object TextImageRowAltLambda {
    @Composable
    public fun RenderTextImageRowAlt(content: VMDTextImageDescriptorPairContent) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Text and size match TextImageRowLambda, keeping both rows visually identical.
            Text(
                text = content.text,
                fontSize = 12.sp,
                style = SportsTheme.typography.alternateCondensedBold,
            )
            // Tint comes from the theme, so the image follows theme color changes.
            VMDImage(
                content.image,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor),
            )
        }
    }
}
