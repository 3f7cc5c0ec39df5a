package ca.talveno.mobile.android.betting.reusable

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.material3.VMDText

@Composable
fun EmptyBettingMessageView(viewModel: VMDTextViewModel) {
    val theme = SportsTheme
    // Border is drawn before padding, so it wraps the padded area rather than the text alone.
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .border(1.dp, theme.colors.quaternaryBorderColor)
            .padding(vertical = 16.dp, horizontal = 32.dp)
    ) {
        // Line height equals font size, keeping wrapped lines tight inside the padded box.
        VMDText(
            viewModel = viewModel,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            lineHeight = 14.sp,
            color = theme.colors.primaryTextColor
        )
    }
}
