package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.ui.SportsTheme

internal object SearchIconLambda {

    @Composable
    fun renderSearchIcon() {
        // The content description is null, so accessibility services skip this icon; its meaning
        // must come from the surrounding control.
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = null,
            tint = SportsTheme.colors.tertiaryImageTintColor,
        )
    }
}
