package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.ui.BrandTheme
import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun MajorSigningView(vmdTextViewModel: VMDTextViewModel) {
    // HiddenAsGone lets the view model's hidden flag remove the banner from layout rather than
    // leave an empty red strip.
    HiddenAsGone(viewModel = vmdTextViewModel) {
        VMDText(
            viewModel = vmdTextViewModel,
            fontSize = 13.sp,
            style = BrandTheme.typographyPrimaryBold,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .background(ca.talveno.mobile.android.ui.SportsTheme.colors.brandRedColor)
                .clearAndSetSemantics { }
        )
    }
}
