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
internal object TopSpacerPreview {
    @Composable
    fun LazyItemScope.renderTopSpacerPreview() {
        // An 8 dp full-width strip in the primary background colour, so the gap above the list
        // blends with the screen.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(8.dp)
                .background(SportsTheme.colors.primaryBackgroundColor)
        )
    }
}
