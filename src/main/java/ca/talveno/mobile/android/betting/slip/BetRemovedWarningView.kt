package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.VMDIconButton
import ca.talveno.mobile.android.ui.Gray900
import ca.talveno.mobile.android.ui.SportsTheme

import com.evtara.media.sdk.viewmodel.betting.betslippage.BetSlipRemovedWarningViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun BetRemovedWarning(warningViewModel: BetSlipRemovedWarningViewModel, modifier: Modifier) {
    // Reading through observeAsState recomposes the row whenever the view model swaps its image,
    // message or close button.
    val vmdState by warningViewModel.observeAsState()

    // The clip must come before background so the yellow fill follows the 8.dp rounded corners.
    // The padding comes first, so it stays outside both and gives the transparent gap around the
    // banner.
    Row(
        modifier = modifier
            .padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
            .fillMaxWidth()
            .heightIn(min = 56.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(SportsTheme.colors.brandYellowColor),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        VMDImage(viewModel = vmdState.image, modifier = Modifier.padding(horizontal = 10.dp))
        // Weight 1F makes the message take all width the icon and close button leave, so long text
        // wraps and centers between them instead of pushing the button off screen.
        VMDText(
            modifier = Modifier.weight(1F),
            viewModel = vmdState.message,
            color = Color.Gray900(),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            lineHeight = 14.sp
        )
        // Nothing on this button describes it to screen readers except
        // closeButtonAccessibility.label, so dropping contentDescription leaves the dismiss action
        // unlabeled. The same Gray900 tint as the message keeps the icon readable on the yellow
        // background.
        VMDIconButton(
            modifier = Modifier.padding(start = 16.dp, end = 10.dp),
            viewModel = vmdState.closeButton,
            content = {
                Image(
                    painterResource(image),
                    contentDescription = vmdState.closeButtonAccessibility.label,
                    colorFilter = ColorFilter.tint(Color.Gray900())
                )
            }
        )
    }
}
