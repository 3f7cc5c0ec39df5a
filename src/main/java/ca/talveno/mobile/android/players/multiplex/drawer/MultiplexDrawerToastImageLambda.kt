package ca.talveno.mobile.android.players.multiplex.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent

class MultiplexDrawerToastImageLambda {
    companion object {
        @Composable
        fun renderToastImage(
            content: VMDImageContent
        ) {
            // Fills the available height so the toast icon scales with the toast; the tint
            // overrides the image's own colours with the theme's primary image tint.
            Image(
                painter = painterResource(content.image),
                contentDescription = content.contentDescription,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor)
            )
        }
    }
}
