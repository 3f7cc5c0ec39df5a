package ca.talveno.mobile.android.tracker.shared

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.common.composable.HiddenAsGone
import ca.talveno.mobile.android.ui.BrandTheme
import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun CommentView(vmdTextViewModel: VMDTextViewModel) {
    // When the view model is hidden, the text takes no space, so its 8dp top padding disappears
    // with it.
    HiddenAsGone(viewModel = vmdTextViewModel) {
        // Full width with top padding separates the comment from content above; colour and size
        // override the brand typography style.
        VMDText(
            viewModel = vmdTextViewModel,
            fontSize = 12.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            color = SportsTheme.colors.secondaryTextColor,
            style = BrandTheme.typographyPrimary
        )
    }
}
