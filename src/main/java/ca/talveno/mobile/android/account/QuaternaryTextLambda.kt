package ca.talveno.mobile.android.account

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Used only through ComposableSingletons.lambda1, so the unused-warning suppression covers the
 * lack of direct callers.
 */
@Suppress("UNUSED")
internal object QuaternaryTextLambda {
    @Composable
    fun render(content: VMDTextContent) {
        Text(
            text = content.text,
            color = SportsTheme.colors.quaternaryTextColor,
            style = SportsTheme.typography.accountLinkingButton
        )
    }
}
