package ca.talveno.mobile.android.players.multiplex.drawer

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.ui.SportsTheme

import com.dralanor.trikot.viewmodels.declarative.compose.extensions.painterResource
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent

class MultiplexDrawerTextImagePairLambda {
    companion object {
        @Composable
        fun RowScope.renderTextImagePair(it: VMDTextImagePairContent) {
            // Renders inside the caller's RowScope but builds its own nested Row, so the 8.dp
            // spacing and vertical centring apply only between this icon and its text.
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .padding(8.dp)
            ) {
                // The image gets no content description because the text beside it already
                // describes the pair, so screen readers read the label only once.
                Image(
                    painter = painterResource(it.image),
                    contentDescription = null,
                    modifier = Modifier.size(30.dp),
                    colorFilter = ColorFilter.tint(SportsTheme.colors.primaryImageTintColor)
                )

                // Uses the quaternary text colour while the icon takes the primary image tint, so
                // the two can differ per theme.
                Text(
                    text = it.text,
                    color = SportsTheme.colors.quaternaryTextColor,
                    fontSize = 16.sp
                )
            }
        }
    }
}
