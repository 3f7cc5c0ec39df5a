package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.primaryFilledColors
import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

/**
 * Small filled button showing text followed by an icon, drawn with the senary button colour and
 * primary text colour from the theme.
 */
@Composable
fun CallToActionButtonView(
    callToActionViewModel: VMDButtonViewModel<VMDTextImagePairContent>,
    modifier: Modifier = Modifier,
) {
    HiddenAsGone(viewModel = callToActionViewModel) {
        SportsVMDFilledButton(
            viewModel = callToActionViewModel,
            modifier = modifier
                .clearAndSetSemantics {}
                .heightIn(max = 30.dp),
            colors = primaryFilledColors().copy(
                containerColor = SportsTheme.colors.senaryButtonColor,
                contentColor = SportsTheme.colors.primaryTextColor
            ),
            values = PaddingValues(0.dp),
        ) {
            // Fills the button width so CenterHorizontally can centre the text and icon pair as a
            // group.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it.text,
                    fontSize = 12.sp
                )
                Icon(
                    painter = painterResource(it.image),
                    contentDescription = it.contentDescription,
                    tint = SportsTheme.colors.primaryTextColor
                )
            }
        }
    }
}
