package ca.talveno.mobile.android.nativewidget.news.configuration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.ui.SportsTheme

import java.util.Locale

internal object DoneButtonLambda {

    /**
     * The scope parameter is not used, so the label can be rendered from any RowScope slot.
     */
    @Composable
    fun renderDoneButton(textButtonScope: RowScope) {
        // Uppercasing with Locale.ROOT keeps the result independent of the device locale, e.g.
        // avoiding Turkish dotted/dotless i changes.
        Text(
            text = stringResource(id = R.string.news_widget_configuration_done_button).uppercase(Locale.ROOT),
            color = SportsTheme.colors.primaryTextColor,
            fontSize = 16.sp,
        )
    }
}
