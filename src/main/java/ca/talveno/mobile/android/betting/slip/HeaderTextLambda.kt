package ca.talveno.mobile.android.betting.slip

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Renders the header text.
 */
object HeaderTextLambda {
    val instance = @Composable { content: VMDTextContent -> renderHeaderText(content) }

    @Composable
    private fun renderHeaderText(content: VMDTextContent) {
        // Header text is 16sp in the primary text color, while the empty row and footer rows use
        // 14sp.
        Text(
            text = content.text,
            fontSize = 16.sp,
            style = SportsTheme.typography.primaryBold,
            color = SportsTheme.colors.primaryTextColor,
        )
    }
}
