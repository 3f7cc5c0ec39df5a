package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.composable.AnimatedHiddenVisibility
import ca.talveno.mobile.android.common.composable.SportsVMDFilledButton
import ca.talveno.mobile.android.common.composable.primaryFilledColors
import ca.talveno.mobile.android.preview.SportsPreview
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.viewmodel.betting.betslippage.content.BetSlipPageEmptyContentViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Preview
@Composable
fun BettingSlipEmptyContentViewPreview() {
    // Renders the screen inside the preview theme with a default-constructed view model.
    SportsPreview(true) {
        BettingSlipEmptyContentView(
            emptyContentViewModel = BetSlipPageEmptyContentViewModel(),
        )
    }
}
