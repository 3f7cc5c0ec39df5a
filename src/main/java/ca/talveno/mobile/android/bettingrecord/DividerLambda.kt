package ca.talveno.mobile.android.bettingrecord

import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ca.talveno.mobile.android.ui.SportsTheme

@Suppress("FunctionName")
internal class DividerLambda {
    @Composable
    fun Content() {
        // The theme colour is set as the background behind the divider.
        HorizontalDivider(
            modifier = Modifier.background(SportsTheme.colors.tertiaryDividerColor)
        )
    }

    companion object {
        /**
         * One shared instance; Content keeps no state, so all callers reuse it.
         */
        val instance: DividerLambda = DividerLambda()
    }
}
