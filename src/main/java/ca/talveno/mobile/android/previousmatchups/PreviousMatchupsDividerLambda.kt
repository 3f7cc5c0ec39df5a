package ca.talveno.mobile.android.previousmatchups

import androidx.compose.foundation.background
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ca.talveno.mobile.android.ui.SportsTheme

class PreviousMatchupsDividerLambda {
    companion object {
        /**
         * One shared instance is kept in the companion, so callers reuse it instead of creating a
         * new divider holder each time.
         */
        val instance: PreviousMatchupsDividerLambda = PreviousMatchupsDividerLambda()
    }
    @Composable
    fun renderDivider() {
        // The theme colour is applied as a background behind the divider rather than as its line
        // colour.
        HorizontalDivider(modifier = Modifier.background(SportsTheme.colors.tertiaryDividerColor))
    }
}
