package ca.talveno.mobile.android.playerprops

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

object ContentImageRowLambda {

    @Composable
    fun renderContentRow(content: VMDTextImageDescriptorPairContent) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                content.text,
                style = SportsTheme.typography.alternateCondensedBold,
                fontSize = 12.sp
            )
            VMDImage(
                content.image,
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor)
            )
        }
    }
}
