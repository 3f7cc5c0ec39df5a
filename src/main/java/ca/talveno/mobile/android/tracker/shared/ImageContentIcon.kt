package ca.talveno.mobile.android.tracker.shared

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

/**
 * Private, so usable only within this file.
 */
private object ImageContentIcon {

    @Composable
    fun renderIcon(content: VMDImageContent) {
        // Purely decorative: no content description, and tinted with the theme's senary image
        // tint.
        Icon(
            painter = painterResource(content.image),
            contentDescription = null,
            tint = SportsTheme.colors.senaryImageTintColor
        )
    }
}
