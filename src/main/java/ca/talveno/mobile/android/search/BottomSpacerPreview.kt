package ca.talveno.mobile.android.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ca.talveno.mobile.android.ui.SportsTheme

@Suppress("UnusedPrivateMember")
internal object BottomSpacerPreview {
    @Composable
    fun LazyItemScope.renderBottomSpacerPreview() {
        // Mirrors the top spacer: the same 8 dp height and background colour, keeping the spacing
        // at both ends of the list even.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(SportsTheme.colors.primaryBackgroundColor)
        )
    }
}
