package ca.talveno.mobile.android.betting.slip

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

object PopUpButtonTextLambda {
    /**
     * The receiver is RowScope, so this is only invokable from a Row content slot, such as a
     * button body.
     */
    val instance: @Composable RowScope.(VMDTextContent) -> Unit = { content: VMDTextContent -> renderButtonText(content) }

    // The padding and text sizes are shared with BettingSlipSettingsPopUpView.kt.
    @Composable
    private fun RowScope.renderButtonText(content: VMDTextContent) {
        // No color is set, so the color comes from the style or the enclosing content color.
        Text(
            text = content.text,
            fontSize = bodyTextSize,
            lineHeight = titleTextSize,
            style = SportsTheme.typography.primaryBold,
            modifier = Modifier.padding(edgePadding),
        )
    }
}
