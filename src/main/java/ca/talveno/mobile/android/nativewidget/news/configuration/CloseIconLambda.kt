package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.ui.SportsTheme

internal object CloseIconLambda {

    @Composable
    fun renderCloseIcon() {
        // The content description is null, so accessibility services skip this icon; its meaning
        // must come from the surrounding control.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
            tint = SportsTheme.colors.tertiaryImageTintColor,
        )
    }
}
