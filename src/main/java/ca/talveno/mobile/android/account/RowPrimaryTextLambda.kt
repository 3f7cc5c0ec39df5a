package ca.talveno.mobile.android.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import ca.talveno.mobile.android.ui.SportsTheme
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent

/**
 * Extension on RowScope so it can only be placed inside a Row; reached through
 * ComposableSingletons.lambda2.
 */
@Suppress("UNUSED")
internal object RowPrimaryTextLambda {
    @Composable
    fun RowScope.render(content: VMDTextContent) {
        Text(
            text = content.text,
            color = SportsTheme.colors.primaryTextColor,
            style = SportsTheme.typography.accountLinkingButton
        )
    }
}
