package ca.talveno.mobile.android.debug.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.common.compose.alternateCondensed
import ca.talveno.mobile.android.ui.SportsTheme
import com.evtara.media.sdk.declarativeviewmodel.properties.ColoredTextContent
import java.util.Locale

object DebugButtonTextLambda {

    @Composable
    fun renderButtonText(buttonScope: RowScope, content: ColoredTextContent) {
        Text(
                text = content.text.uppercase(Locale.ROOT),
                color = SportsTheme.colors.quaternaryTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = alternateCondensed,
                textAlign = TextAlign.Center
        )
    }
}
